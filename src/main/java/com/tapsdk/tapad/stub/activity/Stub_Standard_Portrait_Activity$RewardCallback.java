package com.tapsdk.tapad.stub.activity;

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
 * Bridges presenter playback events to the portrait activity and its ad request. The static
 * helpers take Object and cast it, so passing the wrong type fails with ClassCastException at the
 * call.
 */
class Stub_Standard_Portrait_Activity$RewardCallback implements RewardPresenter.RewardCallback {
    final Stub_Standard_Portrait_Activity activity;
    final AdRequest request;

    Stub_Standard_Portrait_Activity$RewardCallback(Stub_Standard_Portrait_Activity stub_Standard_Portrait_Activity, AdRequest adRequest) {
        this.activity = stub_Standard_Portrait_Activity;
        this.request = adRequest;
    }

    /**
     * Expects a Stub_Standard_Portrait_Activity$RewardCallback, whereas the helpers that forward to the activity expect a
     * Stub_Standard_Portrait_Activity.
     */
    public static AdRequest requestOf(Object obj) {
        return ((Stub_Standard_Portrait_Activity$RewardCallback) obj).request;
    }

    public static void callDismiss(Object obj) {
        Stub_Standard_Portrait_Activity.updateCountDownTimeOn((Stub_Standard_Portrait_Activity) obj);
    }

    public static void callRefreshBanner(Object obj) {
        Stub_Standard_Portrait_Activity.releaseMediaPlayerOn((Stub_Standard_Portrait_Activity) obj);
    }

    public static Stub_Standard_Portrait_Activity activityOf(Object obj) {
        return ((Stub_Standard_Portrait_Activity$RewardCallback) obj).activity;
    }

    public static ImageView closeButtonOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getVolumeImageView((Stub_Standard_Portrait_Activity) obj);
    }

    public static PortraitBannerView bannerViewOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getPortraitBannerView((Stub_Standard_Portrait_Activity) obj);
    }

    public static RelativeLayout bannerLayoutOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getVerticalRewardCompleteRelativeLayout((Stub_Standard_Portrait_Activity) obj);
    }

    public static AdCallbacks.RewardBridge callbackOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getRewardBridge((Stub_Standard_Portrait_Activity) obj);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onVideoComplete() {
        // Every playback event calls dismiss first. On finish, refreshBanner runs before the
        // visibility changes: 8 is View.GONE for the banner view, 0 is View.VISIBLE for its
        // layout, and the close button is also set to GONE.
        callDismiss(activityOf(this));
        callRefreshBanner(activityOf(this));
        BuilderReader.setVisibility(bannerViewOf(activityOf(this)), 8);
        BuilderReader.setVisibility(bannerLayoutOf(activityOf(this)), 0);
        ViewVisibilityHelper.setVisibility(closeButtonOf(activityOf(this)), 8);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onCountdownTick(long j) {
        callDismiss(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onCloseTick(long j) {
        callDismiss(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onStateChanged() {
        callDismiss(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onRewardVerified() {
        Stub_Standard_Portrait_Activity stub_Standard_Portrait_Activity = activityOf(this);
        AdCallbacks.RewardBridge listener = callbackOf(stub_Standard_Portrait_Activity);
        AdRequest adRequest = requestOf(this);
        // The action code, permissions text and package name are all gathered before show; true
        // and 0 are passed as fixed values on every click.
        int i = ActionNameResolver.resolveAction(adRequest);
        String permissionsOf = PermissionHelper.permissionsOf(adRequest);
        String str = AppPackageExtractor.extract();
        ApkUrlInfoAccessor.notifyRewardVerify(listener, true, i, permissionsOf, 0, str);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.RewardCallback
    public void onError(int i, String str) {
    }
}
