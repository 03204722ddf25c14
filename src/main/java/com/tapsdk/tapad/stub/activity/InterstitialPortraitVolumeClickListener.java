/*
 * Handles clicks on the portrait interstitial's volume control by flipping the activity's volume
 * state, then muting or unmuting and refreshing the icon. onClick routes each step through static
 * helpers that take Object arguments, cast them, and forward to
 * Stub_Interstitial_Portrait_Activity, each gated by its own guard() value. The only shared state
 * is the activity's volumeState field.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.control.flow.StateGuard;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class InterstitialPortraitVolumeClickListener implements View.OnClickListener {
    /**
     * Activity whose volume this listener controls; set once at construction and read back only
     * through getActivity.
     */
    final Stub_Interstitial_Portrait_Activity activity;

    InterstitialPortraitVolumeClickListener(Stub_Interstitial_Portrait_Activity activity) {
        this.activity = activity;
    }

    // Toggles the volume state between 0 and 1.
    @Override
    public void onClick(View v) {
        // On a click with volume state 0, the state is set to 1 and the volume closed. On the next
        // click it is reset to 0 and the volume opened. updateVolumeImage runs after either branch.
        if (getVolumeState(getActivity(this)) == 0) {
            setVolumeState(getActivity(this), 1);
            closeVolume(getActivity(this));
            updateVolumeImage(getActivity(this));
        } else {
            setVolumeState(getActivity(this), 0);
            openVolume(getActivity(this));
            updateVolumeImage(getActivity(this));
        }
    }

    // Each helper only acts when its guard value passes the check.
    public static void updateVolumeImage(Object activity) {

        if (CauseCodeReader.guard() >= 0) {
            Stub_Interstitial_Portrait_Activity.updateVolumeImageOn((Stub_Interstitial_Portrait_Activity) activity);
        }

    }

    public static void closeVolume(Object activity) {

        if (ActivityLookupHelper.guard() <= 0) {
            Stub_Interstitial_Portrait_Activity.closeVolumeOn((Stub_Interstitial_Portrait_Activity) activity);
        }

    }

    public static void openVolume(Object activity) {

        if (InterstitialHelper.guard() < 0) {
            Stub_Interstitial_Portrait_Activity.openVolumeOn((Stub_Interstitial_Portrait_Activity) activity);
        }

    }

    /**
     * Yields null instead of the stored activity when StateGuard.guard() is positive, and that
     * null is then passed on to the other helpers.
     */
    public static Stub_Interstitial_Portrait_Activity getActivity(Object listener) {

        if (StateGuard.guard() <= 0) {
            return ((InterstitialPortraitVolumeClickListener) listener).activity;
        }
        return null;

    }

    /**
     * When PermissionHelper.guard() is zero or more, this returns 0 without reading the activity,
     * so onClick takes its first branch on every click.
     */
    public static int getVolumeState(Object activity) {

        if (PermissionHelper.guard() < 0) {
            return Stub_Interstitial_Portrait_Activity.getVolumeState((Stub_Interstitial_Portrait_Activity) activity);
        }
        return 0;

    }

    /**
     * Writes volumeState directly on the activity and returns the assigned value; when
     * ActivityViewLookup.guard() is zero or negative, nothing is written and 0 is returned.
     */
    public static int setVolumeState(Object activity, int volumeState) {

        if (ActivityViewLookup.guard() > 0) {
            return ((Stub_Interstitial_Portrait_Activity) activity).volumeState = volumeState;
        }
        return 0;

    }
}
