package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.tapsdk.tapad.example.ExampleHostApp;
import com.tapsdk.tapad.internal.modal.action.ActionDialog;
import com.tapsdk.tapad.standin.AdServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The controls of the ad screens the jobs rest on: the skip control of a reward video before its
 * reward point and of a video interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControlsTest {

    private AdServiceStandIn standIn;
    private Activity host;
    /** The listener calls, in order. */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startSdk() throws Exception {
        standIn = AdServiceStandIn.start(new File("stubs/ads.json"));
        host = ExampleHostApp.startSdk(standIn);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * Reward videos 1004 (portrait) and 1005 (landscape), skipped at 3 s of 10 s to the reward: the
     * skip control asks first (the abort dialog, which holds the video); "exit" closes the ad
     * unrewarded, and no reward follows.
     */
    @Test
    public void rewardSkippedBeforeItsPointAsksAndExitClosesUnrewarded() {
        for (int spaceId : new int[] {1004, 1005}) {
            calls.clear();
            ActivityController<? extends Activity> controller = skipRewardAt3s(spaceId);
            tap(abortDialogButton(controller.get(), DialogInterface.BUTTON_NEGATIVE));
            idle(100);
            assertTrue(spaceId + ": exit finishes the ad", controller.get().isFinishing());
            controller.pause().stop().destroy();
            idle(20_000);
            assertEquals(spaceId + "", List.of("show", "close"), calls);
        }
    }

    /**
     * The same skip, then "continue": the dialog goes, the video goes on from where it was held and
     * rewards at its point, and plays to its end; the ad stays open.
     */
    @Test
    public void rewardSkippedBeforeItsPointContinuesAndRewardsLater() {
        for (int spaceId : new int[] {1004, 1005}) {
            calls.clear();
            ActivityController<? extends Activity> controller = skipRewardAt3s(spaceId);
            tap(abortDialogButton(controller.get(), DialogInterface.BUTTON_POSITIVE));
            idle(100);
            assertNull(spaceId + ": dialog gone", abortDialog(controller.get()));
            idle(4_000);
            assertEquals(spaceId + ": no reward at 7 s of play", List.of("show"), calls);
            idle(20_000);
            assertEquals(spaceId + "", List.of("show", "reward true 7 gems", "videoComplete"), calls);
            assertFalse(spaceId + ": the ad stays open", controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
    }

    /**
     * Video interstitials 1006 (portrait) and 1007 (landscape), 15 s of video: their skip control at
     * 3 s ends the ad at once (the activity finishes, the host gets onAdClose) and the video does not
     * go on to its end.
     */
    @Test
    public void videoInterstitialSkipControlEndsTheAdBeforeTheVideoEnds() {
        for (int spaceId : new int[] {1006, 1007}) {
            calls.clear();
            AdTypesTest.load(host, spaceId, TapInterstitialAd.class).show(host, AdTypesTest.interstitialListener(calls));
            ActivityController<? extends Activity> controller = started(host);
            idle(3_000);
            assertFalse(spaceId + ": plays", controller.get().isFinishing());
            tap(controller.get().findViewById(R.id.actl_reward_skip_layout));
            idle(100);
            assertTrue(spaceId + ": the skip control ends the ad", controller.get().isFinishing());
            controller.pause().stop().destroy();
            idle(20_000);
            assertEquals(spaceId + "", List.of("show", "close"), calls);
        }
    }

    /**
     * Shows the reward video of the space, plays it 3 s, taps its skip control, and checks the abort
     * dialog is up and holds the video (no reward while it waits 10 s).
     */
    private ActivityController<? extends Activity> skipRewardAt3s(int spaceId) {
        AdTypesTest.load(host, spaceId, TapRewardVideoAd.class).show(host, AdTypesTest.rewardListener(calls));
        ActivityController<? extends Activity> controller = started(host);
        idle(3_000);
        tap(controller.get().findViewById(R.id.actl_reward_skip_layout));
        idle(100);
        assertNotNull(spaceId + ": the skip control asks first", abortDialog(controller.get()));
        assertFalse(spaceId + ": asking does not close", controller.get().isFinishing());
        idle(10_000);
        assertEquals(spaceId + ": the dialog holds the video", List.of("show"), calls);
        return controller;
    }

    /** A user's tap: only on a control that is shown. */
    private static void tap(View control) {
        assertTrue(control.getResources().getResourceEntryName(control.getId()) + " not shown", control.isShown());
        control.performClick();
    }

    private static ActionDialog abortDialog(Activity activity) {
        activity.getFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof ActionDialog && ((ActionDialog) fragment).getDialog() != null
                    && ((ActionDialog) fragment).getDialog().isShowing()) {
                return (ActionDialog) fragment;
            }
        }
        return null;
    }

    private static android.widget.Button abortDialogButton(Activity activity, int which) {
        return ((AlertDialog) abortDialog(activity).getDialog()).getButton(which);
    }

    /** Starts the activity the SDK asked the host for, as Android would (the Intent through a Parcel). */
    private static ActivityController<? extends Activity> started(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        intent = AdTypesTest.delivered(intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
