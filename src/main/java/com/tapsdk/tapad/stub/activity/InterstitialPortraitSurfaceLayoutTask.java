/*
 * Runs a deferred step for the interstitial activity: it looks up the captured activity through
 * PermissionHelper and passes the result to ActivityFlags.apply.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class InterstitialPortraitSurfaceLayoutTask implements Runnable {

    final Stub_Interstitial_Portrait_Activity activity;

    InterstitialPortraitSurfaceLayoutTask(Stub_Interstitial_Portrait_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityFlags.apply(PermissionHelper.lookup(getActivity(this)));
    }

    // Returns the captured activity only while the download guard is negative.
    public static Stub_Interstitial_Portrait_Activity getActivity(Object runnable) {
        // This check needs a strictly negative guard, while the click listener's check also
        // accepts zero, so a guard of 0 returns null here.
        if (DownloadGroupCheck.guardValue() < 0) {
            return ((InterstitialPortraitSurfaceLayoutTask) runnable).activity;
        }
        return null;
    }
}
