/*
 * Receives events from a RewardPresenter for one Stub_Standard_Portrait_Activity and turns them
 * into view and listener updates on that activity. Countdown ticks, close ticks, state changes and
 * video completion all refresh the countdown texts. Completion also releases the player and swaps
 * the banner and volume icon for the completed layout. Reward verification reads the amount and
 * name from the held AdRequest and passes them, with a message, to the activity's reward bridge.
 * Every helper takes Object and casts it: activityOf and requestOf expect this callback, and the
 * others expect the activity.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

/**
 * Holds the activity and request set at construction; the event methods read them back only
 * through activityOf and requestOf.
 */
class StandardPortraitRewardCallback implements RewardPresenter.RewardCallback {
    final Stub_Standard_Portrait_Activity activity;
    final AdRequest request;

    StandardPortraitRewardCallback(Stub_Standard_Portrait_Activity activity, AdRequest adRequest) {
        this.activity = activity;
        this.request = adRequest;
    }

    /**
     * Expects a StandardPortraitRewardCallback, whereas the helpers that forward to the activity expect a
     * Stub_Standard_Portrait_Activity.
     */
    public static AdRequest requestOf(Object obj) {
        return ((StandardPortraitRewardCallback) obj).request;
    }

    public static void callUpdateCountDownTime(Object obj) {
        // Callers pass activityOf(this); passing the callback itself would fail this cast with a
        // ClassCastException.
        Stub_Standard_Portrait_Activity.updateCountDownTimeOn((Stub_Standard_Portrait_Activity) obj);
    }

    public static void callReleaseMediaPlayer(Object obj) {
        Stub_Standard_Portrait_Activity.releaseMediaPlayerOn((Stub_Standard_Portrait_Activity) obj);
    }

    public static Stub_Standard_Portrait_Activity activityOf(Object obj) {
        // Each event method calls this afresh instead of caching the activity in a local, except
        // onRewardVerified.
        return ((StandardPortraitRewardCallback) obj).activity;
    }

    public static ImageView volumeImageOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getVolumeImageView((Stub_Standard_Portrait_Activity) obj);
    }

    public static PortraitBannerView bannerViewOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getPortraitBannerView((Stub_Standard_Portrait_Activity) obj);
    }

    public static RelativeLayout rewardCompleteLayoutOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getVerticalRewardCompleteRelativeLayout((Stub_Standard_Portrait_Activity) obj);
    }

    public static AdCallbacks.RewardBridge callbackOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getRewardBridge((Stub_Standard_Portrait_Activity) obj);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onVideoComplete() {
        // Every playback event updates the count-down first. On finish, the player is released
        // before the visibility changes: the banner view and the volume image are hidden and the
        // reward-complete layout is shown.
        callUpdateCountDownTime(activityOf(this));
        callReleaseMediaPlayer(activityOf(this));
        BuilderReader.setVisibility(bannerViewOf(activityOf(this)), View.GONE);
        BuilderReader.setVisibility(rewardCompleteLayoutOf(activityOf(this)), View.VISIBLE);
        ViewVisibilityHelper.setVisibility(volumeImageOf(activityOf(this)), View.GONE);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onCountdownTick(long millisUntilFinished) {
        // The remaining time is not passed on; the countdown view is refreshed from the activity
        // alone, so a tick with 3000 ms left and one with 0 ms left do the same work.
        callUpdateCountDownTime(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onCloseTick(long millisUntilFinished) {
        // The close countdown is handled the same way as the playback countdown: only the refresh
        // runs.
        callUpdateCountDownTime(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onStateChanged() {
        // A state change carries no data of its own, so the only reaction is the same countdown
        // refresh.
        callUpdateCountDownTime(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onRewardVerified() {
        Stub_Standard_Portrait_Activity activity = activityOf(this);
        // The bridge is fetched from the activity at verification time, so whatever bridge the
        // activity holds at that moment receives the reward.
        AdCallbacks.RewardBridge listener = callbackOf(activity);
        AdRequest adRequest = requestOf(this);
        // The reward amount, reward name and message are all gathered before show; true
        // and 0 are passed as fixed values every time.
        int rewardAmount = ActionNameResolver.resolveAction(adRequest);
        String rewardName = PermissionHelper.rewardNameOf(adRequest);
        String message = AppPackageExtractor.extract();
        // Arguments go in this order: listener, the fixed true flag, amount, name, the fixed 0,
        // then the message.
        ApkUrlInfoAccessor.notifyRewardVerify(listener, true, rewardAmount, rewardName, 0, message);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onError(int code, String message) {
    }
}
