package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class InterstitialPortraitPresenterCallback implements InterstitialPresenter.Callback {
    final Stub_Interstitial_Portrait_Activity activity;

    InterstitialPortraitPresenterCallback(Stub_Interstitial_Portrait_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // The same three steps run for onClose, onComplete and onSkip: updateCountDownTime, then
        // releaseMediaPlayer, then cancel the timer last. The activity is fetched again for each step.
        updateCountDownTime(getActivity(this));
        releaseMediaPlayer(getActivity(this));
        ActivityHelper.finish(getActivity(this));
    }

    @Override
    public void onProgress(long millisUntilFinished) {
        // Progress updates only update the countdown. They never release the player or cancel
        // the timer.
        updateCountDownTime(getActivity(this));
    }

    @Override
    public void onComplete() {
        updateCountDownTime(getActivity(this));
        releaseMediaPlayer(getActivity(this));
        ActivityHelper.finish(getActivity(this));
    }

    @Override
    public void onSkip(long millisUntilFinished) {
        updateCountDownTime(getActivity(this));
        releaseMediaPlayer(getActivity(this));
        ActivityHelper.finish(getActivity(this));
    }

    @Override
    public void onError(int code, String message) {
    }

    // Each helper only acts when its guard value passes the check.
    public static void releaseMediaPlayer(Object activity) {

        // The check is strict, so a guard value of zero skips the release.
        if (PresenterBinder.guard() < 0) {
            Stub_Interstitial_Portrait_Activity.releaseMediaPlayerOn((Stub_Interstitial_Portrait_Activity) activity);
        }

    }

    public static void updateCountDownTime(Object activity) {

        if (PermissionHelper.guard() < 0) {
            Stub_Interstitial_Portrait_Activity.updateCountDownTimeOn((Stub_Interstitial_Portrait_Activity) activity);
        }

    }

    public static Stub_Interstitial_Portrait_Activity getActivity(Object callback) {

        // This yields null when the guard value is positive, and the helpers above then receive
        // null.
        if (StringAppender.guard() <= 0) {
            return ((InterstitialPortraitPresenterCallback) callback).activity;
        }
        return null;

    }
}
