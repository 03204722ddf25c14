/*
 * Drives the SDK the way a host game would, under Robolectric, against an AdServiceStandIn started
 * from a JSON data file. It points the SDK at that service and initializes it, then loads and
 * shows each ad space named in example.spaces, pressing banner buttons, dismissing dialogs,
 * following a download and playing video activities. After the ads it shows a popup, requests
 * permissions, uploads user actions and releases the ad native. Work only moves forward when idle
 * or waitFor pumps the main looper, and waitFor also gives background Rx threads time to post
 * back. Every result is printed with a [host] prefix.
 */
package com.tapsdk.tapad.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.Callback;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdImpl;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.TapInterstitialAd;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.tapsdk.tapad.TapSplashAd;
import com.tapsdk.tapad.UserAction;
import com.tapsdk.tapad.exceptions.AdException;
import com.tapsdk.tapad.popup.core.DialogFragmentConfig;
import com.tapsdk.tapad.popup.core.Popup;
import com.tapsdk.tapad.standin.AdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The example host app: does a game app's part, and no more, under Robolectric (the Android host here)
 * against the ad service stand-in of stubs/. Its inputs come from the command line:
 * <pre>
 * mvn -B test -Dtest=ExampleHostApp -Dexample.data=stubs/ads.json \
 *     -Dexample.spaces=splash:1001,banner:1002,interstitial:1003,interstitial:1006,interstitial:1007,reward:1004,reward:1005,splash:9999
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostApp {

    @Test
    public void run() throws Exception {
        // The data file defaults to stubs/ads.json. The finally block stops the service even when
        // a step throws.
        AdServiceStandIn standIn = AdServiceStandIn.start(new File(System.getProperty("example.data", "stubs/ads.json")));
        try {
            // startSdk must run before createAdNative, because it sets tapad.baseUrl and waits
            // until the manager reports it is initialized.
            Activity activity = startSdk(standIn);
            TapAdNative adNative = TapAdManager.get().createAdNative(activity);
            // Each entry is "type:id". For example, "reward:1004" gives type "reward" and space
            // 1004. Any type other than splash, banner or interstitial takes showAd's reward
            // branch. An entry without a colon fails at typeAndId[1], and a non-numeric id fails
            // in parseInt.
            for (String space : System.getProperty("example.spaces",
                    "splash:1001,banner:1002,interstitial:1003,interstitial:1006,interstitial:1007,reward:1004,reward:1005,splash:9999").split(",")) {
                String[] typeAndId = space.split(":");
                showAd(activity, adNative, typeAndId[0], Integer.parseInt(typeAndId[1]));
            }
            showPopup(activity);
            // The idle gives the permission request time to reach Robolectric before its recorded
            // permission list is read.
            TapAdManager.get().requestPermissionIfNecessary(activity);
            idle(1000);
            print("permissions: requested " + shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
            uploadUserActions();
            // The ad native is released only after every space has been shown, because each showAd
            // call uses it.
            TapAdManager.get().releaseAdNative(adNative);
            print("ad native released");
        } finally {
            standIn.stop();
        }
    }

    /**
     * Points the SDK at the stand-in, inits it as a host app does, and gives the host activity it shows ads in.
     */
    public static Activity startSdk(AdServiceStandIn standIn) {
        // The base URL is set as a system property before init, so the SDK is aimed at the local
        // service from its first request.
        System.setProperty("tapad.baseUrl", standIn.baseUrl());
        // Registers the video as 15000 ms long. The 20000 ms that showAd passes to
        // playStartedActivity covers the whole clip.
        addVideo(standIn.baseUrl() + "files/video.mp4", 15_000);
        // setup() takes the activity through create, start and resume. The FrameLayout then
        // becomes the child of android.R.id.content, which showAd uses as its container.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        TapAdConfig config = new TapAdConfig.Builder()
                .withMediaId(1001L)
                .withMediaName("example game")
                .withMediaKey("example-media-key-0123456789abcdef")
                .withMediaVersion("1")
                .withTapClientId("example-client")
                .enableDebug(true)
                .build();
        // Init is given the application context. The following waitFor pumps the looper for up to
        // 10 s of wall time until the manager reports it is initialized.
        new TapAdImpl().init(activity.getApplicationContext(), config);
        waitFor(() -> TapAdManager.get().isInitialized(), 10_000);
        print("init: initialized=" + TapAdManager.get().isInitialized());
        return activity;
    }

    /**
     * Loads one ad and, only if an ad object arrived, shows it. After a load error or a 10 s
     * timeout, await returns null, the instanceof check fails and nothing is shown.
     */
    private static void showAd(Activity activity, TapAdNative adNative, String type, int spaceId) {
        AdRequest request = new AdRequest.Builder().withSpaceId(spaceId).withUserId("player-1")
                .withRewordName("coins").withRewordAmount(50).build();
        ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
        // A fresh Loaded for every call keeps an earlier space's answer from being read as this
        // one's.
        Loaded<Object> loaded = new Loaded<>();
        switch (type) {
            case "splash":
                adNative.loadSplashAd(request, loaded.listener(type, spaceId));
                if (loaded.await() instanceof TapSplashAd) {
                    ((TapSplashAd) loaded.ad).show(activity, container, new TapSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdSkip() {
                            print("splash: skip");
                        }

                        @Override
                        public void onAdTimeOver() {
                            print("splash: time over");
                        }
                    });
                    // Advances the looper's clock by 6 s so the splash can run and report a skip
                    // or a time-over.
                    idle(6000);
                }
                break;
            case "banner":
                adNative.loadBannerAd(request, loaded.listener(type, spaceId));
                if (loaded.await() instanceof TapBannerAd) {
                    ((TapBannerAd) loaded.ad).show(activity, container, new TapBannerAd.BannerInteractionListener() {
                        @Override
                        public void onAdShow() {
                            print("banner: show");
                        }

                        @Override
                        public void onAdClick() {
                            print("banner: click");
                        }

                        @Override
                        public void onAdClose() {
                            print("banner: close");
                        }
                    });
                    // Each printStarted call takes the started intent off the queue, so each later
                    // check sees only intents started after it.
                    idle(500);
                    click(container, R.id.tapad_banner_ads);
                    printStarted(activity, "banner: opened");
                    click(container, R.id.tapad_banner_privacy);
                    printDialogs(activity);
                    click(container, R.id.tapad_banner_permission);
                    printDialogs(activity);
                    followDownload(activity, container);
                    click(container, R.id.tapad_banner_close);
                }
                break;
            case "interstitial":
                adNative.loadInterstitialAd(request, loaded.listener(type, spaceId));
                if (loaded.await() instanceof TapInterstitialAd) {
                    ((TapInterstitialAd) loaded.ad).show(activity, new TapInterstitialAd.InterstitialAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            print("interstitial: show");
                        }

                        @Override
                        public void onAdClose() {
                            print("interstitial: close");
                        }

                        @Override
                        public void onVideoComplete() {
                            print("interstitial: video complete");
                        }
                    });
                    // Peeking leaves the intent queued for playStartedActivity. A video
                    // interstitial starts an activity; an image interstitial opens a dialog
                    // instead.
                    if (shadowOf(activity).peekNextStartedActivity() != null) {
                        playStartedActivity(activity, 20_000);
                    } else {
                        idle(500);
                        // Dismissing the dialog fires its dismiss listener, which is what reports
                        // onAdClose.
                        ShadowDialog.getLatestDialog().dismiss();
                        idle(500);
                    }
                }
                break;
            default:
                adNative.loadRewardVideoAd(request, loaded.listener(type, spaceId));
                if (loaded.await() instanceof TapRewardVideoAd) {
                    ((TapRewardVideoAd) loaded.ad).show(activity, new TapRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            print("reward: show");
                        }

                        @Override
                        public void onAdClose() {
                            print("reward: close");
                        }

                        @Override
                        public void onVideoComplete() {
                            print("reward: video complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            print("reward: skipped");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            print("reward: verified=" + rewardVerify + " amount=" + rewardAmount + " name=" + rewardName);
                        }
                    });
                    // A reward ad is always expected to start an activity, so no dialog branch is
                    // needed here.
                    playStartedActivity(activity, 20_000);
                }
                break;
        }
    }

    /**
     * Starts the activity the SDK asked for, as Android would, and plays its video to the end.
     */
    public static Activity playStartedActivity(Activity host, long playMillis) {
        // getNextStartedActivity removes the intent from the queue. Its extras reach the built
        // activity unchanged.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(intentClass(intent), intent).setup();
        // 500 ms lets the activity start its video, then playMillis moves the clock past the
        // clip's length (for example 20000 ms against 15000 ms).
        idle(500);
        idle(playMillis);
        // The user taps close once the video is over, and Android destroys the finished activity.
        click(controller.get().getWindow().getDecorView(), R.id.actl_reward_skip_layout);
        // The activity is destroyed only when the close tap made it finish, as Android would do.
        if (controller.get().isFinishing()) {
            controller.pause().stop().destroy();
        }
        return controller.get();
    }

    /**
     * Taps the download button of the ad shown in the container and follows the download the SDK starts
     * to the installer it hands the file to.
     */
    private static void followDownload(Activity activity, View adView) {
        // Install permission is granted first, so the SDK can hand the downloaded file to the
        // installer.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        click(adView, R.id.tapad_banner_interaction);
        // The started intent is looked for on both the activity and the application, the same two
        // places printStarted checks.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || shadowOf(activity.getApplication()).peekNextStartedActivity() != null, 10_000);
        printStarted(activity, "download: installer");
        // The system installs the app (the stand-in's APK names this package); the button then opens it.
        String packageName = "com.tapsdk.standin.game";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        // Installing the package and registering a launcher resolve for it lets the second tap on
        // the same button find a launch intent and open the app.
        shadowOf(activity.getPackageManager()).installPackage(packageInfo);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".MainActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);
        click(adView, R.id.tapad_banner_interaction);
        printStarted(activity, "download: installed app opened");
    }

    private static void printStarted(Activity activity, String what) {
        // The activity is checked first and the application second. Whichever holds the intent, it
        // is removed from the queue.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        // Prints the action followed by the data URI, or the component when the intent has no
        // data.
        print(what + " " + (intent == null ? "not started"
                : intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getComponent())));
    }

    private static void click(View root, int id) {
        View view = root.findViewById(id);
        // isShown is true only when the view and all of its ancestors are visible and attached.
        // waitFor with a condition that never holds simply pumps the looper for about 300 ms.
        if (view != null && view.isShown()) {
            view.performClick();
            waitFor(() -> false, 300);
        } else {
            // Prints the id's resource entry name, so a missing button can be identified in the
            // output.
            print("no visible view " + root.getResources().getResourceEntryName(id));
        }
    }

    private static void printDialogs(Activity activity) {
        // Only framework fragments are listed. dismiss only schedules a transaction, and
        // executePendingTransactions then applies every dismissal at once.
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof android.app.DialogFragment) {
                print("dialog: " + fragment.getClass().getSimpleName() + " " + fragment.getArguments());
                ((android.app.DialogFragment) fragment).dismiss();
            }
        }
        activity.getFragmentManager().executePendingTransactions();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The intent must name a component. Its class is loaded by name and cast to an
            // Activity type.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void showPopup(Activity activity) {
        Popup<?> popup = DialogFragmentConfig.create(activity).createPopup();
        // Pending transactions are run first so that isAdded reflects whether the popup's fragment
        // was really added.
        activity.getFragmentManager().executePendingTransactions();
        print("popup: " + popup.getDelegate().getClass().getSimpleName() + " shown=" + popup.getPopupView().isAdded());
        popup.dismiss();
    }

    private static void uploadUserActions() {
        // Two actions with different type, amount and win values are sent in a single upload.
        UserAction[] actions = {
                new UserAction.Builder().withActionTime(System.currentTimeMillis()).withActionType(1).withAmount(1).withWinStatus(1).build(),
                new UserAction.Builder().withActionTime(System.currentTimeMillis()).withActionType(2).withAmount(5).withWinStatus(0).build(),
        };
        // A one-element array lets the anonymous callback hand back its answer. waitFor polls it
        // for up to 10 s and prints null if no answer arrives.
        final String[] answer = new String[1];
        TapAdManager.get().uploadUserAction(actions, new Callback() {
            @Override
            public void onSuccess() {
                answer[0] = "success";
            }

            @Override
            public void onError(AdException e) {
                answer[0] = "error " + e.code + " " + e.message;
            }
        });
        waitFor(() -> answer[0] != null, 10_000);
        print("user actions: " + answer[0]);
    }

    /**
     * Tells Robolectric's MediaPlayer how long a video of the given URL plays.
     */
    public static void addVideo(String url, int durationMillis) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMillis, 0));
    }

    /**
     * Runs the main looper for the given time of the app's clock.
     */
    public static void idle(long millis) {
        // Advances the main looper's clock by the given time, running any tasks that fall due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets background work (network, Rx io) reach the main thread until the condition holds.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time. Each round drains the main looper, then sleeps 20 ms so
        // background threads can post back. An interrupt restores the thread's flag and returns
        // false.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    static void print(String line) {
        // Every line gets the [host] prefix so the example's output stands apart from the SDK's
        // own logging.
        System.out.println("[host] " + line);
    }

    /**
     * Waits for one load answer and prints it.
     */
    static class Loaded<T> {
        /**
         * ad stays null after an error, while done is set on both answers. The listener fires on
         * the main thread, which is the same thread that await pumps.
         */
        Object ad;
        boolean done;

        @SuppressWarnings("unchecked")
        <A> TapAdNative.AdListener<A> listener(final String type, final int spaceId) {
            return new TapAdNative.AdListener<A>() {
                @Override
                public void onAdLoad(A loadedAd) {
                    print(type + " " + spaceId + ": loaded");
                    ad = loadedAd;
                    done = true;
                }

                @Override
                public void onError(int code, String message) {
                    print(type + " " + spaceId + ": load error " + code + " " + message);
                    done = true;
                }
            };
        }

        Object await() {
            // Returns null when no answer arrives within 10 s.
            waitFor(() -> done, 10_000);
            return ad;
        }
    }
}
