/*
 * Tests each ad type end to end the way a host app drives it: load() builds an AdRequest, asks
 * TapAdManager for a TapAdNative, waits for the listener's answer and casts it to the wanted ad
 * class, then each test shows the ad and records listener callbacks as strings in calls. Time is
 * advanced with idle and idleUntil, and the recorded sequence is compared with what the ad should
 * report. Reward videos run in a separate activity, so the started Intent is pushed through a
 * Parcel by delivered() and the activity is built from it. The static helpers are also called from
 * AdControlsTest.
 */
package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.idle;
import static com.tapsdk.tapad.example.ExampleHostApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tapsdk.tapad.example.ExampleHostApp;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.standin.AdServiceStandIn;
import com.tapsdk.tapad.stub.activity.Stub_Standard_Landscape_Activity;
import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad types as a host app uses them: load through TapAdManager.createAdNative(...).load*Ad
 * against the ad service stand-in, then show.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTypesTest {

    private AdServiceStandIn standIn;
    private Activity host;
    /**
     * The host's android.R.id.content frame, into which splash and banner ads are shown.
     */
    private ViewGroup container;
    /** The listener calls, in order, as "name" or "name args". */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startSdk() throws Exception {
        standIn = AdServiceStandIn.start(new File("stubs/ads.json"));
        // Every test needs the SDK started against this server, so it runs before each one;
        // stopStandIn pairs with it.
        host = ExampleHostApp.startSdk(standIn);
        container = (ViewGroup) host.findViewById(android.R.id.content);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /** Splash 1001: shown in the host's container, counts the 3 s splash time down, then time over. */
    @Test
    public void splashShowsInContainerCountsDownAndTimesOver() {
        TapSplashAd splash = load(host, 1001, TapSplashAd.class);
        splash.show(host, container, splashListener());
        idle(100);
        View splashView = container.findViewById(R.id.tapad_views_splash_skip);
        assertNotNull("splash view in the host's container", splashView);
        TextView countDown = container.findViewById(R.id.tapad_views_splash_countdown);
        // Worked timeline: "3" at 100 ms, "2" after another 1000 ms, and time over once the 3 s
        // run out, checked at 3100 ms.
        assertEquals("3", countDown.getText().toString());
        idle(1000);
        assertEquals("2", countDown.getText().toString());
        // Nothing may be reported mid-countdown; an early timeOver or skip would fail here.
        assertTrue(calls.isEmpty());
        idle(2000);
        assertEquals(List.of("timeOver"), calls);
        assertNull("splash view removed", container.findViewById(R.id.tapad_views_splash_skip));
    }

    /** Splash 1001: its skip area removes it and tells the host onAdSkip (and no time over). */
    @Test
    public void splashSkipCallsOnAdSkip() {
        TapSplashAd splash = load(host, 1001, TapSplashAd.class);
        splash.show(host, container, splashListener());
        idle(100);
        container.findViewById(R.id.tapad_views_splash_skip).performClick();
        // Idling 5 s, past the 3 s splash time, shows that a skipped splash does not also report
        // timeOver.
        idle(5000);
        assertEquals(List.of("skip"), calls);
        assertNull("splash view removed", container.findViewById(R.id.tapad_views_splash_skip));
    }

    /** Banner 1002: onAdShow when shown, onAdClick on its ads area, onAdClose and removed on its close button. */
    @Test
    public void bannerShowsClicksAndCloses() {
        TapBannerAd banner = load(host, 1002, TapBannerAd.class);
        banner.show(host, container, new TapBannerAd.BannerInteractionListener() {
            @Override
            public void onAdShow() {
                calls.add("show");
            }

            @Override
            public void onAdClick() {
                calls.add("click");
            }

            @Override
            public void onAdClose() {
                calls.add("close");
            }
        });
        idle(100);
        assertEquals(List.of("show"), calls);
        container.findViewById(R.id.tapad_banner_ads).performClick();
        idle(100);
        assertEquals(List.of("show", "click"), calls);
        container.findViewById(R.id.tapad_banner_close).performClick();
        idle(100);
        assertEquals(List.of("show", "click", "close"), calls);
        assertNull("banner view removed", container.findViewById(R.id.tapad_banner_close));
    }

    /** Interstitial image ad 1003: shown over the host in a dialog; closing it (back) tells onAdClose. */
    @Test
    public void interstitialImageShowsAndCloses() {
        TapInterstitialAd interstitial = load(host, 1003, TapInterstitialAd.class);
        interstitial.show(host, interstitialListener(calls));
        idle(100);
        // The interstitial image is a dialog over the host rather than a view in the container, so
        // the latest shown dialog is inspected.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tapad_views_interstitial_cover));
        assertEquals(List.of("show"), calls);
        dialog.onBackPressed();
        idle(100);
        assertEquals(List.of("show", "close"), calls);
    }

    /**
     * Reward videos 1004 (portrait) and 1005 (landscape): the activity starts with the ad, the request and
     * the callback id; the video plays to its end with the reward of the request's amount and name; the
     * close button closes the ad.
     */
    @Test
    public void portraitRewardVideoPlaysRewardsAndCloses() {
        rewardJob(1004, Stub_Standard_Portrait_Activity.class, Stub_Standard_Portrait_Activity.EXTRA_PARAMS_DATA,
                Stub_Standard_Portrait_Activity.EXTRA_PARAMS_AD_REQUEST, Stub_Standard_Portrait_Activity.EXTRA_PARAMS_CALLBACK_ID);
    }

    @Test
    public void landscapeRewardVideoPlaysRewardsAndCloses() {
        rewardJob(1005, Stub_Standard_Landscape_Activity.class, Stub_Standard_Landscape_Activity.EXTRA_PARAMS_DATA,
                Stub_Standard_Landscape_Activity.EXTRA_PARAMS_AD_REQUEST, Stub_Standard_Landscape_Activity.EXTRA_PARAMS_CALLBACK_ID);
    }

    /**
     * The reward of 1004 (a 15 s video, reward point at 10 s in stubs/ads.json) is asked of the server
     * once, from 90 % of the point on, and granted once, when the video reaches the point (the countdown
     * looks one tick, a second, ahead): not before, and not again when the player leaves and comes back.
     */
    @Test
    public void rewardIsVerifiedOnceAndOnlyAtItsPointOfTheVideo() {
        // A concurrent list, so lines printed on whatever thread handles the request can be added
        // while the test thread reads the size.
        final List<String> standInRewardCalls = new CopyOnWriteArrayList<>();
        PrintStream out = System.out;
        // Server requests are seen by intercepting System.out: only println(String) is overridden,
        // and only lines starting with the POST /reward prefix are kept; autoflush keeps the real
        // output in order.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                if (line.startsWith("[ad stand-in] POST /reward")) {
                    standInRewardCalls.add(line);
                }
                super.println(line);
            }
        });
        try {
            load(host, 1004, TapRewardVideoAd.class).show(host, rewardListener(calls));
            // Taken right after show, so every later check is an offset from the start of
            // playback.
            long start = SystemClock.uptimeMillis();
            ActivityController<Stub_Standard_Portrait_Activity> controller = Robolectric.buildActivity(
                    Stub_Standard_Portrait_Activity.class, delivered(shadowOf(host).getNextStartedActivity())).setup();
            // At 7.9 s, just short of 8 s, no reward request may have reached the server yet.
            idleUntil(start + 7_900);
            assertEquals("asked of the server before 90 % of the point", 0, standInRewardCalls.size());
            assertEquals("granted before its point", 0, rewardsVerified());
            // At 8.95 s the reward is still not granted, even though the countdown runs one second
            // ahead.
            idleUntil(start + 8_950);
            assertEquals("granted before its point", 0, rewardsVerified());
            idleUntil(start + 10_500);
            assertEquals("granted at its point", 1, rewardsVerified());
            // Pausing for 2 s and resuming imitates leaving and coming back, which must not ask or
            // grant the reward again.
            controller.pause();
            idle(2_000);
            controller.resume();
            idleUntil(start + 25_000);
            // Gives a late second request up to 1 s to show up; the result is ignored because the
            // asserts below check the counts.
            waitFor(() -> standInRewardCalls.size() > 1, 1_000);
            assertEquals("granted once", 1, rewardsVerified());
            assertEquals("asked of the server once", 1, standInRewardCalls.size());
        } finally {
            // Restored in finally so a failed assert does not leave the wrapper in place for later
            // tests.
            System.setOut(out);
        }
    }

    private void rewardJob(int spaceId, Class<? extends Activity> activityClass, String dataKey, String requestKey,
                           String callbackKey) {
        load(host, spaceId, TapRewardVideoAd.class).show(host, rewardListener(calls));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getParcelableExtra(dataKey) instanceof AdInfo);
        assertTrue(intent.getParcelableExtra(requestKey) instanceof AdRequest);
        // Integer.MIN_VALUE is the default returned when the extra is absent, so any other value
        // proves a callback id was passed.
        assertTrue(intent.getIntExtra(callbackKey, Integer.MIN_VALUE) != Integer.MIN_VALUE);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, delivered(intent)).setup();
        // 20 s outlasts the video, so show, the reward with the request's 7 "gems", and
        // videoComplete have all arrived by this point.
        idle(20_000);
        assertEquals(List.of("show", "reward true 7 gems", "videoComplete"), calls);
        // After the end of the video the skip layout acts as the close button and finishes the
        // activity.
        controller.get().findViewById(R.id.actl_reward_skip_layout).performClick();
        assertTrue("the close button finishes the ad", controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Checked after the full pause, stop and destroy, so close is expected by the time the
        // activity is gone.
        assertEquals(List.of("show", "reward true 7 gems", "videoComplete", "close"), calls);
    }

    private int rewardsVerified() {
        int count = 0;
        for (String call : calls) {
            // Only onRewardVerify entries begin with "reward " including the space, so no other
            // call name is counted.
            if (call.startsWith("reward ")) {
                count++;
            }
        }
        return count;
    }

    private static void idleUntil(long uptimeMillis) {
        // Converts an absolute uptime target into a duration to idle, keeping checkpoints tied to
        // the recorded start rather than to drift from earlier idles.
        idle(uptimeMillis - SystemClock.uptimeMillis());
    }

    /** The Intent as Android hands it to the started activity: through a Parcel. */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The position must be rewound to 0 after writing, or createFromParcel would read from
            // the end of the data.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Lets the copy's Parcelable extras, such as AdInfo and AdRequest, be unmarshalled
            // with the test's class loader when they are read.
            copy.setExtrasClassLoader(AdTypesTest.class.getClassLoader());
            return copy;
        } finally {
            // Recycled in finally so the Parcel goes back to the pool even if reading throws.
            parcel.recycle();
        }
    }

    private TapSplashAd.AdInteractionListener splashListener() {
        return new TapSplashAd.AdInteractionListener() {
            @Override
            public void onAdSkip() {
                calls.add("skip");
            }

            @Override
            public void onAdTimeOver() {
                calls.add("timeOver");
            }
        };
    }

    static TapInterstitialAd.InterstitialAdInteractionListener interstitialListener(final List<String> calls) {
        return new TapInterstitialAd.InterstitialAdInteractionListener() {
            @Override
            public void onAdShow() {
                calls.add("show");
            }

            @Override
            public void onAdClose() {
                calls.add("close");
            }

            @Override
            public void onVideoComplete() {
                calls.add("videoComplete");
            }
        };
    }

    static TapRewardVideoAd.RewardAdInteractionListener rewardListener(final List<String> calls) {
        return new TapRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                calls.add("show");
            }

            @Override
            public void onAdClose() {
                calls.add("close");
            }

            @Override
            public void onVideoComplete() {
                calls.add("videoComplete");
            }

            @Override
            public void onSkippedVideo() {
                calls.add("skipped");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                calls.add("reward " + rewardVerify + " " + rewardAmount + " " + rewardName);
            }
        };
    }

    /** Loads the space's ad through the SDK's API as a host app does. */
    static <T> T load(Activity host, int spaceId, Class<T> type) {
        // The same request serves every ad type; the reward name and amount only show up in reward
        // callbacks, as "reward true 7 gems".
        AdRequest request = new AdRequest.Builder().withSpaceId(spaceId).withUserId("player-2")
                .withRewordName("gems").withRewordAmount(7).build();
        TapAdNative adNative = TapAdManager.get().createAdNative(host);
        // A one-element array gives the anonymous listener a slot to write into from an
        // effectively final local.
        final Object[] answer = new Object[1];
        TapAdNative.AdListener<Object> listener = new TapAdNative.AdListener<Object>() {
            @Override
            public void onAdLoad(Object ad) {
                answer[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
                // An error is stored as a "code message" string, which fails the isInstance check
                // below and appears in its message.
                answer[0] = code + " " + message;
            }
        };
        // Dispatch is by the requested class; any class other than the first three loads a reward
        // video.
        if (type == TapSplashAd.class) {
            adNative.loadSplashAd(request, cast(listener));
        } else if (type == TapBannerAd.class) {
            adNative.loadBannerAd(request, cast(listener));
        } else if (type == TapInterstitialAd.class) {
            adNative.loadInterstitialAd(request, cast(listener));
        } else {
            adNative.loadRewardVideoAd(request, cast(listener));
        }
        // Waits up to 10 s for either callback; no answer at all fails with "load answered".
        assertTrue("load answered", waitFor(() -> answer[0] != null, 10_000));
        assertTrue("loaded, not " + answer[0], type.isInstance(answer[0]));
        return type.cast(answer[0]);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <A> TapAdNative.AdListener<A> cast(TapAdNative.AdListener listener) {
        return listener;
    }
}
