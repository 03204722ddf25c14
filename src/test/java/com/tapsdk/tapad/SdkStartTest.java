/*
 * Exercises TapAdManager and TapAdNative against a local HTTP server that each test starts from a
 * JSON data file, covering ad-native bookkeeping, permission requests, user-action upload, banner
 * load errors and tracking reports. Each test goes through startOn, which starts the server and
 * then the SDK through ExampleHostApp, and stop() runs after each test to shut the server down and
 * restore System.out. Callback results land in one-element arrays that waitFor polls for up to 10
 * seconds. What the server received is checked through StandInLog, which scans the server's
 * prefixed lines on System.out, and dataCopy lets a test change a copy of the data before the
 * server reads it.
 */
package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tapsdk.tapad.example.ExampleHostApp;
import com.tapsdk.tapad.exceptions.AdException;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.standin.AdServiceStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

/**
 * The start jobs of the SDK (ad native, permissions, user actions, tracking) and the error paths they rest on,
 * each through TapAdManager / TapAdNative on the ad service stand-in. The init itself is SdkInitTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    /**
     * The path is relative, so it resolves against the working directory of the test run; dataCopy
     * reads the same file as its base.
     */
    static final File ADS = new File("stubs/ads.json");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final StandInLog log = StandInLog.capture();
    private AdServiceStandIn standIn;

    @After
    public void stop() {
        // standIn stays null when startOn threw before assigning it, and there is then nothing to
        // stop.
        if (standIn != null) {
            standIn.stop();
        }
        log.close();
    }

    private Activity startOn(File data) throws Exception {
        // The field is assigned before the SDK starts, so stop() can still shut the server down if
        // startSdk throws.
        standIn = AdServiceStandIn.start(data);
        return ExampleHostApp.startSdk(standIn);
    }

    @Test
    public void releaseAdNativeReleasesWhatCreateAdNativeMade() throws Exception {
        Activity activity = startOn(ADS);
        TapAdManager manager = TapAdManager.get();
        TapAdNative adNative = manager.createAdNative(activity);
        assertTrue(TapAdManager.getTapAdNativeSet(manager).contains(adNative));
        manager.releaseAdNative(adNative);
        assertFalse(TapAdManager.getTapAdNativeSet(manager).contains(adNative));
    }

    @Test
    public void requestPermissionIfNecessaryAsksOnlyForWhatIsNotGranted() throws Exception {
        Activity activity = startOn(ADS);
        // The expected permissions are read from the SDK's own string data rather than written out
        // here, so the test follows whatever the SDK asks for. assertArrayEquals also checks their
        // order.
        String[] wanted = {AnimationStarter.decode(TapAdManager.getStringData(), 101, 35, 772),
                DownloadCheckHelper.decode(TapAdManager.getStringData(), 136, 39, 2052)};
        TapAdManager.get().requestPermissionIfNecessary(activity);
        assertArrayEquals(wanted, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Once the first permission is granted, the next request must carry only the second.
        // getLastRequestedPermission reports the most recent request.
        shadowOf(activity.getApplication()).grantPermissions(wanted[0]);
        TapAdManager.get().requestPermissionIfNecessary(activity);
        assertArrayEquals(new String[]{wanted[1]}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void uploadUserActionReachesTheServerAndCallsOnSuccess() throws Exception {
        startOn(ADS);
        assertEquals("success", upload());
        // The server logs "POST /user_action : N action(s) -> code C", and upload() sends exactly
        // two actions.
        assertTrue(log.received(line -> line.startsWith("POST /user_action : 2 action(s)")));
    }

    @Test
    public void failedUserActionUploadReachesOnErrorWithTheServersCode() throws Exception {
        // Only the user_action answer changes, so the server replies with code 4001 and "actions
        // refused". upload() joins them as "4001 actions refused".
        startOn(dataCopy(temp.newFolder(), data -> data.put("user_action",
                new JSONObject().put("code", 4001).put("message", "actions refused"))));
        assertEquals("4001 actions refused", upload());
    }

    @Test
    public void unknownSpaceIdReachesTheLoadListenerWithTheServersCode() throws Exception {
        Activity activity = startOn(ADS);
        // The data is expected to have no space 9999. For a missing space the server answers with
        // a bid response whose code is 404, and the listener receives that code.
        assertEquals(404, loadError(activity, 9999));
    }

    @Test
    public void httpErrorAnswerReachesTheLoadListenerWithItsStatus() throws Exception {
        // Space 2001 lacks every field an ad needs, so the stand-in fails on it and answers HTTP 500.
        Activity activity = startOn(dataCopy(temp.newFolder(), data -> data.getJSONObject("spaces").put("2001", new JSONObject())));
        assertEquals(500, loadError(activity, 2001));
    }

    @Test
    public void answerWithoutAdsReachesTheLoadListenerAs19999() throws Exception {
        // The SDK pointed at the stand-in's files/, where "ad" is an empty file: an answer with code 0 and no ad.
        File data = dataCopy(temp.newFolder(), unchanged -> { });
        Files.write(new File(data.getParentFile(), "files/ad").toPath(), new byte[0]);
        Activity activity = startOn(data);
        System.setProperty(NetRequest.BASE_URL_PROPERTY, standIn.baseUrl() + "files/");
        // The base URL is known only after the server starts, so the property is set after
        // startOn. A fresh TapAdImpl.init is then needed for the SDK to pick it up.
        new TapAdImpl().init(activity.getApplicationContext(), TapAdManager.get().tapAdConfig);
        // This gives the same code, 19999, as the unreachable server below, so the listener cannot
        // tell these two cases apart.
        assertEquals(19999, loadError(activity, 1002));
    }

    @Test
    public void unreachableServerReachesTheLoadListenerAs19999() throws Exception {
        Activity activity = startOn(ADS);
        // The server is stopped only after the SDK has started, so init succeeds and only the ad
        // call fails to connect.
        standIn.stop();
        assertEquals(19999, loadError(activity, 1002));
    }

    @Test
    public void trackingReportsReachTheServer() throws Exception {
        Activity activity = startOn(ADS);
        // The slot holds either the loaded ad or the Integer error code. On an error, the cast
        // after the wait fails with a ClassCastException rather than an assertion.
        final Object[] loaded = new Object[1];
        TapAdManager.get().createAdNative(activity).loadRewardVideoAd(new AdRequest.Builder().withSpaceId(1004)
                .withUserId("player-1").withRewordName("coins").withRewordAmount(5).build(), new TapAdNative.AdListener<TapRewardVideoAd>() {
            @Override
            public void onAdLoad(TapRewardVideoAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
                loaded[0] = code;
            }
        });
        assertTrue(waitFor(() -> loaded[0] != null, 10_000));
        ((TapRewardVideoAd) loaded[0]).show(activity, new TapRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
            }
        });
        // Runs the activity that show() started for 2_500. The four reports below are then polled
        // for up to 10 more seconds.
        ExampleHostApp.playStartedActivity(activity, 2_500);

        // The view tracking URLs of the ad, its report messages, and the tracker event of the ad call.
        assertTrue(waitFor(() -> log.received(line -> line.startsWith("GET /track/view/1004"))
                && log.received(line -> line.startsWith("GET /track/video/1004"))
                && log.received(line -> line.startsWith("POST /report : report of 1004-"))
                && log.received(line -> line.startsWith("POST /track : {") && isTrackerEventOfAdCall(line)), 10_000));
    }

    private static boolean isTrackerEventOfAdCall(String line) {
        try {
            return new URL(new JSONObject(line.substring(line.indexOf('{'))).getString("url")).getPath().equals("/ad");
        } catch (Exception e) {
            return false;
        }
    }

    /** Changes a copy of the stand-in data. */
    interface DataChange {
        /**
         * Declared to throw Exception so lambdas can call JSONObject methods that throw
         * JSONException.
         */
        void apply(JSONObject data) throws Exception;
    }

    /**
     * A copy of the stand-in data, changed, written to dir as ads.json with an empty files/ beside it.
     */
    static File dataCopy(File dir, DataChange change) throws Exception {
        // The original file is read again on each call, so a change only ever touches this copy.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(ADS.toPath()), StandardCharsets.UTF_8));
        change.apply(data);
        // mkdir gives true only for a new directory, so dir must be a fresh folder. The server
        // serves files from the "files" directory beside the data file, so that directory starts
        // empty here. Any call that reads a file there, such as an ad's APK, fails unless the test
        // writes the file first.
        assertTrue(new File(dir, "files").mkdir());
        File copy = new File(dir, "ads.json");
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return copy;
    }

    /** Uploads two user actions; gives "success" or the AdException's code and message. */
    private static String upload() {
        // Two actions, which is why the server line reads "2 action(s)".
        UserAction[] actions = {
                new UserAction.Builder().withActionTime(1L).withActionType(1).withAmount(1).withWinStatus(1).build(),
                new UserAction.Builder().withActionTime(2L).withActionType(2).withAmount(5).withWinStatus(0).build(),
        };
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals. null means neither callback has fired yet.
        final String[] answer = new String[1];
        TapAdManager.get().uploadUserAction(actions, new Callback() {
            @Override
            public void onSuccess() {
                answer[0] = "success";
            }

            @Override
            public void onError(AdException e) {
                answer[0] = e.code + " " + e.message;
            }
        });
        // Fails the test if neither onSuccess nor onError runs within 10_000 ms.
        assertTrue(waitFor(() -> answer[0] != null, 10_000));
        return answer[0];
    }

    /** Loads a banner of the space; gives the error code the listener got (fails if an ad loads). */
    private static int loadError(Activity activity, int spaceId) {
        // An Integer array, so null can mean "no error yet" while an error code of 0 still counts
        // as an answer.
        final Integer[] code = new Integer[1];
        final boolean[] loaded = new boolean[1];
        TapAdManager.get().createAdNative(activity).loadBannerAd(new AdRequest.Builder().withSpaceId(spaceId).build(),
                new TapAdNative.AdListener<TapBannerAd>() {
                    @Override
                    public void onAdLoad(TapBannerAd ad) {
                        loaded[0] = true;
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        code[0] = errorCode;
                    }
                });
        // Waits for either outcome, then fails if an ad loaded. The return unboxes the code, which
        // is non-null here because loaded was false.
        assertTrue(waitFor(() -> code[0] != null || loaded[0], 10_000));
        assertFalse(loaded[0]);
        return code[0];
    }

    /**
     * What the stand-in received: the lines it prints, one a call, caught from System.out while the test runs.
     */
    static final class StandInLog implements AutoCloseable {
        /**
         * Has to match the prefix that AdServiceStandIn prints before each call line.
         */
        private static final String PREFIX = "[ad stand-in] ";
        /**
         * System.out is read when the object is built, before capture() replaces it, so close()
         * can put back the stream that was active before.
         */
        private final PrintStream original = System.out;
        private final ByteArrayOutputStream copy = new ByteArrayOutputStream();

        static StandInLog capture() {
            StandInLog log = new StandInLog();
            // Tees the output: each byte goes to the real console and to the buffer. The stream
            // autoflushes.
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    log.original.write(b);
                    // The server prints from its handler threads while the test thread reads in
                    // received(), so writes and reads lock the same buffer.
                    synchronized (log.copy) {
                        log.copy.write(b);
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    log.original.write(b, off, len);
                    synchronized (log.copy) {
                        log.copy.write(b, off, len);
                    }
                }
            }, true));
            return log;
        }

        /** Whether the stand-in printed a call line (without its prefix) that matches. */
        boolean received(Predicate<String> call) {
            String text;
            synchronized (copy) {
                // The whole buffer is decoded on each call. The buffer is never cleared, so lines
                // from earlier in the same test still match.
                text = new String(copy.toByteArray(), StandardCharsets.UTF_8);
            }
            for (String line : text.split("\n")) {
                if (line.startsWith(PREFIX) && call.test(line.substring(PREFIX.length()))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void close() {
            // Only restores the stream. The buffer keeps what was captured, and output printed
            // after this point is no longer copied.
            System.setOut(original);
        }
    }
}
