/*
 * Receives reward-video callbacks from RewardPresenter and turns them into calls on
 * Stub_Standard_Landscape_Activity through static accessors. Each accessor reads a gate value from
 * another class, then either forwards to the activity or returns null or does nothing.
 * onVideoComplete runs a dispatch loop whose steps fetch the activity, release the media player,
 * give the banner and volume icon visibility 8, give the reward-complete layout visibility 0 and
 * update the countdown. The tick and state callbacks only update the countdown. onRewardVerified
 * gathers the request, reward name, amount, package name and callback and hands them to
 * ApkUrlInfoAccessor.sendReport; the two fields set in the constructor are the only state the
 * listener holds.
 */
package com.tapsdk.tapad.stub.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.LandscapeBannerView;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

/**
 * Reward callbacks of {@link Stub_Standard_Landscape_Activity}. Each static accessor only reaches
 * its target when its gate value passes; otherwise it returns a default value or does nothing.
 */
class StandardLandscapeRewardListener implements RewardPresenter.RewardCallback {
    /**
     * Activity that every accessor below targets; set only by the constructor and read through
     * getActivity.
     */
    final Stub_Standard_Landscape_Activity activity;
    /**
     * Ad request that onRewardVerified reads through getRequest to derive the reward name and
     * amount.
     */
    final AdRequest request;

    /**
     * Both references are stored as passed, and nothing later replaces them, so one listener
     * serves one activity and one request.
     */
    StandardLandscapeRewardListener(Stub_Standard_Landscape_Activity activity, AdRequest adRequest) {
        this.activity = activity;
        this.request = adRequest;
    }

    /**
     * Gate loop shared by every accessor: state starts at 1616, and 1616 ^ 1633 = 49, so the first
     * pass tests the gate. A pass stores 1709, and 1709 ^ 1633 = 204 reaches the target case; a
     * fail stores 1678, and 1678 ^ 1633 = 239 returns the default. Here the test is gate < 0 on
     * ActionNameResolver's value, so the stored request comes back only for a negative gate, else
     * null.
     */
    public static AdRequest getRequest(Object listener) {
        int gate = ActionNameResolver.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate < 0 ? 1709 : 1678;
                    break;
                case 204:
                    // The cast throws ClassCastException if listener is another type; a null
                    // listener throws NullPointerException on the field read.
                    return ((StandardLandscapeRewardListener) listener).request;
                case 239:
                    return null;
            }
        }
    }

    /**
     * Passes on gate < 0. Otherwise the player is not released and the call returns without
     * effect.
     */
    public static void releaseMediaPlayer(Object activity) {
        int gate = ParcelableReader.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate < 0 ? 1709 : 1678;
                    break;
                case 204:
                    Stub_Standard_Landscape_Activity.invokeReleaseMediaPlayer((Stub_Standard_Landscape_Activity) activity);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Forwards only when ExperimentConstants' gate is strictly positive, so a zero gate returns
     * null here, unlike the gate >= 0 rule of getVolumeImageView.
     */
    public static LandscapeBannerView getBannerView(Object activity) {
        int gate = ExperimentConstants.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate > 0 ? 1709 : 1678;
                    break;
                case 204:
                    return Stub_Standard_Landscape_Activity.getLandscapeBannerView((Stub_Standard_Landscape_Activity) activity);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Forwards on gate >= 0 from AnimationStarter, so zero passes; a negative gate returns null,
     * which onVideoComplete then passes on to ViewVisibilityHelper.setVisibility.
     */
    public static ImageView getVolumeImageView(Object activity) {
        int gate = AnimationStarter.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate >= 0 ? 1709 : 1678;
                    break;
                case 204:
                    return Stub_Standard_Landscape_Activity.getVolumeImageView((Stub_Standard_Landscape_Activity) activity);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Same rule as getVolumeImageView (gate >= 0), but it reads AdTextHelper's gate value.
     */
    public static RelativeLayout getLayout(Object activity) {
        int gate = AdTextHelper.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate >= 0 ? 1709 : 1678;
                    break;
                case 204:
                    return Stub_Standard_Landscape_Activity.getHorizontalRewardCompleteLayout((Stub_Standard_Landscape_Activity) activity);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Passes on gate < 0. Otherwise the countdown is not updated.
     */
    public static void updateCountDownTime(Object activity) {
        int gate = DownloadGroupCheck.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate < 0 ? 1709 : 1678;
                    break;
                case 204:
                    Stub_Standard_Landscape_Activity.invokeUpdateCountDownTime((Stub_Standard_Landscape_Activity) activity);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Passes only on gate > 0. Otherwise it returns null, and onRewardVerified still hands that null to
     * sendReport.
     */
    public static AdCallbacks.RewardBridge getAdCallback(Object activity) {
        int gate = ActivityFlags.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate > 0 ? 1709 : 1678;
                    break;
                case 204:
                    return Stub_Standard_Landscape_Activity.getRewardBridge((Stub_Standard_Landscape_Activity) activity);
                case 239:
                    return null;
            }
        }
    }

    /**
     * Forwards on gate <= 0 from JsonStringReader, the inverse of getBannerView's rule. A call
     * made while the gate is positive returns null, and onVideoComplete, the tick callbacks and
     * onRewardVerified hand that null on to the next accessor.
     */
    public static Stub_Standard_Landscape_Activity getActivity(Object listener) {
        int gate = JsonStringReader.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate <= 0 ? 1709 : 1678;
                    break;
                case 204:
                    return ((StandardLandscapeRewardListener) listener).activity;
                case 239:
                    return null;
            }
        }
    }

    @Override
    public void onVideoComplete() {
        // Locals start null and are filled by the dispatch steps; a step that runs before the step
        // that sets its input passes that null on.
        ImageView imageView = null;
        String state = "\u06e7\u06e5\u06e5";
        RelativeLayout layout = null;
        LandscapeBannerView bannerView = null;
        Stub_Standard_Landscape_Activity activity = null;
        // Each step is picked by the dispatch value of the current state key.
        while (true) {
            // The case value comes from BreakpointHelper.dispatchState applied to the key string.
            // Only 1748802 returns, and any value without a case falls to default, which fetches
            // the activity again and moves to a new key, so the loop ends only when a key maps to
            // 1748802.
            switch (BreakpointHelper.dispatchState(state)) {
                case 1746881:
                    // A null activity from a failed getActivity gate reaches the release accessor
                    // unchanged.
                    releaseMediaPlayer(activity);
                    state = "\u06e3\u06e4\u06e6";
                    continue;
                case 1747804:
                    imageView = getVolumeImageView(activity);
                    state = "\u06e8\u06e5\u06e2";
                    continue;
                case 1747838:
                    // 0 is the value of View.VISIBLE, given to the layout returned by getLayout,
                    // which is null if AdTextHelper's gate was negative.
                    BuilderReader.setVisibility(layout, 0);
                    state = "\u06e1\u06e3\u06e3";
                    continue;
                case 1748737:
                    // Several steps fetch the activity again, so each later accessor sees the
                    // result of the most recent getActivity gate check.
                    activity = getActivity(this);
                    state = "\u06e0\u06e4\u06e0";
                    continue;
                case 1748802:
                    return;
                case 1749699:
                    layout = getLayout(activity);
                    state = "\u06e0\u06e5\u06e3";
                    continue;
                case 1749701:
                    activity = getActivity(this);
                    state = "\u06e2\u06e3\u06e4";
                    continue;
                case 1750693:
                    activity = getActivity(this);
                    state = "\u06e7\u06e5\u06e6";
                    continue;
                case 1751560:
                    // 8 is the value of View.GONE, given here to the banner from getBannerView.
                    BuilderReader.setVisibility(bannerView, 8);
                    state = "\u06e2\u06e3\u06e6";
                    continue;
                case 1754472:
                    // Same countdown accessor that the close tick, state change and countdown tick
                    // callbacks use.
                    updateCountDownTime(activity);
                    state = "\u06e4\u06e6";
                    continue;
                case 1754567:
                    activity = getActivity(this);
                    state = "\u06e7\u06e2\u06e3";
                    continue;
                case 1754568:
                    bannerView = getBannerView(activity);
                    state = "\u06e4\u06e1\u06e5";
                    continue;
                case 1755525:
                    // Also 8 (View.GONE), for the volume icon from getVolumeImageView.
                    ViewVisibilityHelper.setVisibility(imageView, 8);
                    state = "\u06e1\u06e5\u06e6";
                    continue;
                default:
                    activity = getActivity(this);
                    state = "\u06df\u06e5\u06e7";
                    continue;
            }
        }
    }

    /**
     * The time argument is ignored. The close tick, the state change and the countdown tick all
     * only hand the activity to updateCountDownTime.
     */
    @Override
    public void onCloseTick(long time) {
        updateCountDownTime(getActivity(this));
    }

    @Override
    public void onStateChanged() {
        updateCountDownTime(getActivity(this));
    }

    @Override
    public void onCountdownTick(long time) {
        updateCountDownTime(getActivity(this));
    }

    @Override
    public void onRewardVerified() {
        // Values never set reach the report as they are: null strings, reward amount 0, and a null
        // callback when getAdCallback's gate fails.
        String message = null;
        String state = "\u06e2\u06e6\u06e5";
        String rewardName = null;
        int rewardAmount = 0;
        AdRequest request = null;
        Stub_Standard_Landscape_Activity activity = null;
        AdCallbacks.RewardBridge callback = null;
        // Each step is picked by the dispatch value of the current state key.
        while (true) {
            switch (BreakpointHelper.dispatchState(state)) {
                case 1747804:
                    // Request source for the reward name and amount; it is null whenever
                    // getRequest's gate is not negative.
                    request = getRequest(this);
                    state = "\u06e6\u06e5\u06e3";
                    continue;
                case 1748888:
                    // PermissionHelper derives the reward name from the request; it becomes the
                    // fourth argument of sendReport.
                    rewardName = PermissionHelper.getRewardName(request);
                    state = "\u06e8\u06e4\u06e8";
                    continue;
                case 1749793:
                    activity = getActivity(this);
                    state = "\u06e8\u06e7\u06e1";
                    continue;
                case 1750719:
                    // The only exit from this loop.
                    return;
                case 1753604:
                    // The int from ActionNameResolver.getActionType becomes the reward amount
                    // argument of sendReport.
                    rewardAmount = ActionNameResolver.getActionType(request);
                    state = "\u06e1\u06e8\u06df";
                    continue;
                case 1755500:
                    // The package name string from AppPackageExtractor is passed to the report as
                    // its last argument.
                    message = AppPackageExtractor.getPackageName();
                    state = "\u06e0\u06e7\u06e2";
                    continue;
                case 1755586:
                    // Looks up the callback through the activity fetched earlier; a null activity
                    // or a gate that is not positive gives a null callback.
                    callback = getAdCallback(activity);
                    state = "\u06e0\u06e4\u06e0";
                    continue;
                default:
                    // Arguments go in the order callback, true, amount, name, 0, message; the true
                    // and the 0 are fixed literals for every report sent from here.
                    ApkUrlInfoAccessor.sendReport(callback, true, rewardAmount, rewardName, 0, message);
                    state = "\u06e3\u06e5\u06e1";
                    continue;
            }
        }
    }

    @Override
    public void onError(int code, String message) {
    }
}
