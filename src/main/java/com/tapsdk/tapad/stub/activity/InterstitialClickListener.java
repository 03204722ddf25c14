/*
 * Toggles the interstitial ad's media between playing and paused when the ad view is tapped.
 * onClick returns early if the presenter's mode matches either of two reference values. Otherwise
 * it inverts the activity's mediaOpened flag and resumes or pauses based on the new value. Each
 * static helper reaches the activity only when an external state check passes, and otherwise
 * returns null, false or nothing.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

/**
 * 插屏广告视图点击事件
 */
class InterstitialClickListener implements View.OnClickListener {

    /**
     * Activity whose presenter, media flag and playback this listener drives; set once in the
     * constructor.
     */
    final Stub_Interstitial_Portrait_Activity activity;

    InterstitialClickListener(Stub_Interstitial_Portrait_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The presenter mode is fetched again for each check; a match with the click mode ignores
        // the tap and leaves the flag unchanged.
        if (DownloadCheckHelper.matches(ViewRecycler.modeOf(getPresenter(getActivity(this))), ClickUtils.clickMode())) {
            return;
        }
        // A mode equal to the completed state also leaves playback as it is.
        if (DownloadCheckHelper.matches(ViewRecycler.modeOf(getPresenter(getActivity(this))), PermissionHelper.completeState())) {
            return;
        }
        Stub_Interstitial_Portrait_Activity activity = getActivity(this);
        // This flips the mediaOpened flag and then reads it back. True resumes playback and false
        // pauses it. Because isMediaOpened returns false whenever animationState() is not positive,
        // that case always takes the pause branch.
        setMediaOpened(activity, !isMediaOpened(activity));
        if (isMediaOpened(getActivity(this))) {
            resumeMedia(getActivity(this));
        } else {
            pauseMedia(getActivity(this));
        }
    }

    public static void resumeMedia(Object instance) {
        // Resumes only when bannerState() is zero or negative; otherwise nothing happens.
        if (BannerViewHelper.bannerState() <= 0) {
            Stub_Interstitial_Portrait_Activity.resumeMediaOn((Stub_Interstitial_Portrait_Activity) instance);
        }
    }

    public static Stub_Interstitial_Portrait_Activity getActivity(Object instance) {
        // Returns the stored activity only when accessorState() is zero or negative, else null.
        if (AdInfoAccessor.accessorState() <= 0) {
            return ((InterstitialClickListener) instance).activity;
        }
        return null;
    }

    public static boolean setMediaOpened(Object instance, boolean newValue) {
        // Writes the flag and returns the written value only when textState() is positive;
        // otherwise nothing is written and false is returned.
        if (AdTextHelper.textState() > 0) {
            return ((Stub_Interstitial_Portrait_Activity) instance).mediaOpened = newValue;
        }
        return false;
    }

    public static boolean isMediaOpened(Object instance) {
        if (AnimationStarter.animationState() > 0) {
            return Stub_Interstitial_Portrait_Activity.isMediaOpened((Stub_Interstitial_Portrait_Activity) instance);
        }
        return false;
    }

    public static InterstitialPresenter getPresenter(Object instance) {
        if (PermissionHelper.permissionState() <= 0) {
            return Stub_Interstitial_Portrait_Activity.presenterOf((Stub_Interstitial_Portrait_Activity) instance);
        }
        return null;
    }

    public static void pauseMedia(Object instance) {
        // Unlike resumeMedia, this acts only when utilsState() is positive.
        if (BannerViewUtils.utilsState() > 0) {
            Stub_Interstitial_Portrait_Activity.pauseMediaOn((Stub_Interstitial_Portrait_Activity) instance);
        }
    }
}
