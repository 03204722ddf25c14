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
        // The same three steps run for onClose, onComplete and onSkip: handleClose, then
        // finish, then cancel the timer last. The activity is fetched again for each step.
        handleClose(getActivity(this));
        finishActivity(getActivity(this));
        ActivityHelper.cancelTimer(getActivity(this));
    }

    @Override
    public void onProgress(long l) {
        // Progress updates only run the close handling. They never finish the activity or cancel
        // the timer.
        handleClose(getActivity(this));
    }

    @Override
    public void onComplete() {
        handleClose(getActivity(this));
        finishActivity(getActivity(this));
        ActivityHelper.cancelTimer(getActivity(this));
    }

    @Override
    public void onSkip(long l) {
        handleClose(getActivity(this));
        finishActivity(getActivity(this));
        ActivityHelper.cancelTimer(getActivity(this));
    }

    @Override
    public void onError(int i, String s) {
    }

    // Each helper only acts when its guard value passes the check.
    public static void finishActivity(Object a) {

        // The check is strict, so a guard value of zero skips finish.
        if (PresenterBinder.guard() < 0) {
            Stub_Interstitial_Portrait_Activity.finish((Stub_Interstitial_Portrait_Activity) a);
        }

    }

    public static void handleClose(Object a) {

        if (PermissionHelper.guard() < 0) {
            Stub_Interstitial_Portrait_Activity.handleClose((Stub_Interstitial_Portrait_Activity) a);
        }

    }

    public static Stub_Interstitial_Portrait_Activity getActivity(Object p) {

        // This yields null when the guard value is positive, and the helpers above then receive
        // null.
        if (StringAppender.guard() <= 0) {
            return ((InterstitialPortraitPresenterCallback) p).activity;
        }
        return null;

    }
}
