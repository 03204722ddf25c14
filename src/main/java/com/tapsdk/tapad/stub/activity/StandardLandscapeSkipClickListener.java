/*
 * Handles a tap on the landscape ad activity by reading the reward presenter's state and running
 * the one action that matches it. The code that CodeResolver returns for the ad's event list
 * chooses between two sets of checks. Within a set, the first matching state acts and returns. The
 * consume path marks the activity's gotoComplete flag and then passes the activity's callbacks to
 * VideoAdHelper.notifySkippedVideo.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.helper.ActivityFinisher;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.kit.core.RewardConsumer;
import com.tapsdk.tapad.internal.logic.extra.CodeResolver;
import com.tapsdk.tapad.internal.logic.general.StateAccess;
import com.tapsdk.tapad.internal.tracker.experiment.entities.RewardTracker;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.VideoAdHelper;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Keeps only the activity and ad references, so every click reads the presenter state and
 * callbacks fresh from the activity.
 */
class StandardLandscapeSkipClickListener implements View.OnClickListener {

    final AdInfo info;
    final Stub_Standard_Landscape_Activity activity;

    StandardLandscapeSkipClickListener(Stub_Standard_Landscape_Activity activity, AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // A zero code treats the pending state as completion; other codes close the reward there instead.
        if (CodeResolver.codeOf(AdEventList.fromInfo(info)) == 0) {
            // The state is fetched again for each comparison rather than cached, so every check
            // sees the presenter's current value. A complete state passes the presenter to
            // RewardTracker and ends the click.
            if (PermissionHelper.getRewardState(
                    Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
            ) == StateAccess.completeState()) {
                RewardTracker.onRewardComplete(
                        Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
                );
                return;
            }
            if (PermissionHelper.getRewardState(
                    Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
            ) == ActivityFlags.pendingState()) {
                // The reward is consumed before gotoComplete is set and before the callbacks are
                // looked up.
                RewardConsumer.consume(
                        Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
                );
                // The flag is set even when no callbacks are registered, so it does not depend on
                // notifySkippedVideo running.
                activity.gotoComplete = true;
                AdCallbacks.RewardBridge callbacks = Stub_Standard_Landscape_Activity.getRewardBridge(activity);
                // With null callbacks only notifySkippedVideo is skipped. The reward stays consumed
                // and the flag stays set.
                if (callbacks != null) {
                    VideoAdHelper.notifySkippedVideo(
                            Stub_Standard_Landscape_Activity.getRewardBridge(activity)
                    );
                }
                return;
            }
            // The close state finishes the activity. Any other state ends the click with no
            // effect.
            if (PermissionHelper.getRewardState(
                    Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
            ) == PermissionHelper.closeState()) {
                ActivityFinisher.finishActivity(activity);
            }
            return;
        }
        // With a non-zero code, the complete state is handled exactly as in the zero-code branch.
        if (PermissionHelper.getRewardState(
                Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
        ) == StateAccess.completeState()) {
            RewardTracker.onRewardComplete(
                    Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
            );
            return;
        }
        if (PermissionHelper.getRewardState(
                Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
        ) == ActivityFlags.pendingState()) {
            Stub_Standard_Landscape_Activity.invokeShowAbortRewardDialog(activity);
            return;
        }
        // The skip state takes the consume, flag and notifySkippedVideo path that the pending state
        // takes when the code is zero.
        if (PermissionHelper.getRewardState(
                Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
        ) == AppInfoHelper.skipState()) {
            RewardConsumer.consume(
                    Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
            );
            activity.gotoComplete = true;
            AdCallbacks.RewardBridge callbacks = Stub_Standard_Landscape_Activity.getRewardBridge(activity);
            if (callbacks != null) {
                VideoAdHelper.notifySkippedVideo(
                        Stub_Standard_Landscape_Activity.getRewardBridge(activity)
                );
            }
            return;
        }
        // The close state finishes the activity, as in the zero-code branch. A state that matches
        // none of the four checks leaves the tap with no effect.
        if (PermissionHelper.getRewardState(
                Stub_Standard_Landscape_Activity.getRewardPresenter(activity)
        ) == PermissionHelper.closeState()) {
            ActivityFinisher.finishActivity(activity);
        }
    }
}
