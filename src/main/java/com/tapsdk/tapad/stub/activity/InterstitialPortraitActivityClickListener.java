/*
 * Handles a tap on a view of the interstitial activity. onClick gets the captured activity through
 * getActivity and marks it complete through setGotoComplete, then gets it again and passes it to
 * ActivityHelper.handleClick. Both static helpers read an outside guard value before they touch an
 * activity field.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;

class InterstitialPortraitActivityClickListener implements View.OnClickListener {

    final Stub_Interstitial_Portrait_Activity activity;

    InterstitialPortraitActivityClickListener(Stub_Interstitial_Portrait_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Stub_Interstitial_Portrait_Activity target = getActivity(this);
        // The gotoComplete flag is written before the click reaches ActivityHelper, and the result of
        // setGotoComplete is not used.
        setGotoComplete(target, true);
        target = getActivity(this);
        ActivityHelper.handleClick(target);
    }

    // Stores the flag on the activity only while the experiment guard is positive; otherwise yields false.
    public static boolean setGotoComplete(Object target, boolean value) {
        if (ExperimentHelper.guardValue() > 0) {
            // The branch returns the value of the assignment, which is value itself, so passing
            // true returns true.
            return ((Stub_Interstitial_Portrait_Activity) target).gotoComplete = value;
        }
        return false;
    }

    // Returns the captured activity unless the download guard is positive.
    public static Stub_Interstitial_Portrait_Activity getActivity(Object listener) {
        if (DownloadGroupCheck.guardValue() <= 0) {
            return ((InterstitialPortraitActivityClickListener) listener).activity;
        }
        return null;
    }
}
