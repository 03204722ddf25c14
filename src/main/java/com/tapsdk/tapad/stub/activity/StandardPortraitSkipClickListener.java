/*
 * Handles a click on the skip control of the standard portrait activity by choosing an action from
 * the presenter's state and a code derived from the ad info. With a code of zero, a rewarded state
 * logs an exposure, a playing state marks playback complete, sets gotoComplete and notifies the
 * bridge of a skipped video, and a default state finishes the activity. With any other code, a
 * playing state shows the abort-reward dialog instead, and a finished state takes the
 * complete-and-notify path. Every access to the activity and presenter goes through a static
 * helper gated by its own guard value, which returns null or false, or skips its call, when the
 * guard rules it out.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;

class StandardPortraitSkipClickListener implements View.OnClickListener {

    /**
     * Both fields are set once at construction and read back through getActivity and getInfo.
     */
    final Stub_Standard_Portrait_Activity activity;
    final AdInfo adInfo;

    StandardPortraitSkipClickListener(Stub_Standard_Portrait_Activity activity, AdInfo info) {
        this.activity = activity;
        this.adInfo = info;
    }

    // Each accessor below only does its work while its guard value allows it.
    public static AdInfo getInfo(Object o) {
        // A guard of zero or above yields null, and that null is what onClick then passes to
        // AdEventList.buildEventKey.
        if (BannerViewHelper.guardValue() < 0) {
            return ((StandardPortraitSkipClickListener) o).adInfo;
        }
        return null;
    }

    public static void showAbortRewardDialog(Object o) {
        // Unlike most helpers here, this one lets a zero guard through; a positive guard skips the
        // dialog without any other effect.
        if (ClickUtils.guardValue() <= 0) {
            Stub_Standard_Portrait_Activity.showAbortRewardDialogOn((Stub_Standard_Portrait_Activity) o);
        }
    }

    public static Stub_Standard_Portrait_Activity getActivity(Object o) {
        if (InterstitialHelper.guardValue() < 0) {
            return ((StandardPortraitSkipClickListener) o).activity;
        }
        return null;
    }

    public static boolean setGotoComplete(Object o, boolean value) {
        if (ActivityHelper.guardValue() >= 0) {
            // Returns the assigned value, so a true argument gives true; a negative guard leaves
            // gotoComplete unchanged and returns false.
            return ((Stub_Standard_Portrait_Activity) o).gotoComplete = value;
        }
        return false;
    }

    public static AdCallbacks.RewardBridge getCallback(Object o) {
        // Shares its guard with getActivity, so both either reach the activity or return null
        // together.
        if (InterstitialHelper.guardValue() < 0) {
            return Stub_Standard_Portrait_Activity.getRewardBridge((Stub_Standard_Portrait_Activity) o);
        }
        return null;
    }

    public static RewardPresenter getPresenter(Object o) {
        if (PermissionChecker.guardValue() < 0) {
            return Stub_Standard_Portrait_Activity.getRewardPresenter((Stub_Standard_Portrait_Activity) o);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // A code of zero takes the first branch and any other code the second, where the completed
        // state shows the abort dialog instead of completing.
        int code = BuilderAppender.getCode(AdEventList.buildEventKey(getInfo(this)));
        // The state is read again through the full helper chain for each comparison, so each
        // branch tests the presenter's state as it stands at that test.
        if (code == 0) {
            if (PermissionHelper.getState(getPresenter(getActivity(this))) == ClickUtils.rewardedState()) {
                ExperimentConstants.logExposure(getPresenter(getActivity(this)));
            } else if (PermissionHelper.getState(getPresenter(getActivity(this))) == ActivityFlags.playingState()) {
                // Completion is marked before gotoComplete is set, and both happen before the
                // bridge is told about the skip.
                ParcelableReader.markComplete(getPresenter(getActivity(this)));
                setGotoComplete(getActivity(this), true);
                AdCallbacks.RewardBridge listener = getCallback(getActivity(this));
                // The local is used only for the null test; the bridge is fetched again for the
                // call itself.
                if (listener != null) {
                    AdInfoAccessor.notifySkippedVideo(getCallback(getActivity(this)));
                }
            } else if (PermissionHelper.getState(getPresenter(getActivity(this))) == PermissionHelper.defaultState()) {
                // In the default state a skip click simply closes the activity.
                ActivityHelper.finish(getActivity(this));
            }
        } else {
            // This branch checks the finished state, which the zero-code branch does not, and
            // completion here follows the finished state rather than the playing state.
            if (PermissionHelper.getState(getPresenter(getActivity(this))) == ClickUtils.rewardedState()) {
                ExperimentConstants.logExposure(getPresenter(getActivity(this)));
            } else if (PermissionHelper.getState(getPresenter(getActivity(this))) == ActivityFlags.playingState()) {
                // During playback this branch only shows the dialog; it does not change the
                // presenter's state or gotoComplete.
                showAbortRewardDialog(getActivity(this));
            } else if (PermissionHelper.getState(getPresenter(getActivity(this))) == AppInfoHelper.finishedState()) {
                ParcelableReader.markComplete(getPresenter(getActivity(this)));
                setGotoComplete(getActivity(this), true);
                AdCallbacks.RewardBridge listener = getCallback(getActivity(this));
                if (listener != null) {
                    AdInfoAccessor.notifySkippedVideo(getCallback(getActivity(this)));
                }
            } else if (PermissionHelper.getState(getPresenter(getActivity(this))) == PermissionHelper.defaultState()) {
                ActivityHelper.finish(getActivity(this));
            }
        }
    }
}
