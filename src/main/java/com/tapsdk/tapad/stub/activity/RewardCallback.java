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
class RewardCallback implements RewardPresenter.Listener {
    final Stub_Standard_Portrait_Activity activity;
    final AdRequest request;

    RewardCallback(Stub_Standard_Portrait_Activity stub_Standard_Portrait_Activity, AdRequest adRequest) {
        this.activity = stub_Standard_Portrait_Activity;
        this.request = adRequest;
    }

    /**
     * Expects a RewardCallback, whereas the helpers that forward to the activity expect a
     * Stub_Standard_Portrait_Activity.
     */
    public static AdRequest requestOf(Object obj) {
        return ((RewardCallback) obj).request;
    }

    public static void callDismiss(Object obj) {
        Stub_Standard_Portrait_Activity.dismiss((Stub_Standard_Portrait_Activity) obj);
    }

    public static void callRefreshBanner(Object obj) {
        Stub_Standard_Portrait_Activity.refreshBanner((Stub_Standard_Portrait_Activity) obj);
    }

    public static Stub_Standard_Portrait_Activity activityOf(Object obj) {
        return ((RewardCallback) obj).activity;
    }

    public static ImageView closeButtonOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getCloseButton((Stub_Standard_Portrait_Activity) obj);
    }

    public static PortraitBannerView bannerViewOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getBannerView((Stub_Standard_Portrait_Activity) obj);
    }

    public static RelativeLayout bannerLayoutOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getBannerLayout((Stub_Standard_Portrait_Activity) obj);
    }

    public static AdCallbacks.Listener callbackOf(Object obj) {
        return Stub_Standard_Portrait_Activity.getCallback((Stub_Standard_Portrait_Activity) obj);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.Listener
    public void onPlayFinished() {
        // Every playback event calls dismiss first. On finish, refreshBanner runs before the
        // visibility changes: 8 is View.GONE for the banner view, 0 is View.VISIBLE for its
        // layout, and the close button is also set to GONE.
        callDismiss(activityOf(this));
        callRefreshBanner(activityOf(this));
        BuilderReader.setVisibility(bannerViewOf(activityOf(this)), 8);
        BuilderReader.setVisibility(bannerLayoutOf(activityOf(this)), 0);
        ViewVisibilityHelper.setVisibility(closeButtonOf(activityOf(this)), 8);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.Listener
    public void onPlayProgress(long j) {
        callDismiss(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.Listener
    public void onPlayResumed(long j) {
        callDismiss(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.Listener
    public void onPlayStarted() {
        callDismiss(activityOf(this));
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.Listener
    public void onAdClicked() {
        Stub_Standard_Portrait_Activity stub_Standard_Portrait_Activity = activityOf(this);
        AdCallbacks.Listener listener = callbackOf(stub_Standard_Portrait_Activity);
        AdRequest adRequest = requestOf(this);
        // The action code, permissions text and package name are all gathered before show; true
        // and 0 are passed as fixed values on every click.
        int i = ActionNameResolver.resolveAction(adRequest);
        String permissionsOf = PermissionHelper.permissionsOf(adRequest);
        String str = AppPackageExtractor.extract();
        ApkUrlInfoAccessor.show(listener, true, i, permissionsOf, 0, str);
    }

    @Override // com.tapsdk.tapad.internal.RewardPresenter.Listener
    public void onError(int i, String str) {
    }
}
