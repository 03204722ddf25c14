/*
 * Toggles the standard portrait activity's volume state between 0 and 1 on each click of the
 * volume icon, muting or restoring the player and then refreshing the icon. Every static helper
 * takes Object and casts it: activityOf expects this listener, and the rest expect the activity.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

class StandardPortraitVolumeClickListener implements View.OnClickListener {
    final Stub_Standard_Portrait_Activity activity;

    StandardPortraitVolumeClickListener(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only 0 becomes 1 and triggers closeVolume. Any other value, not just 1, becomes 0
        // and triggers openVolume, so one click always leaves 0 or 1. Both branches write the
        // field before calling updateVolumeView.
        if (volumeStateOf(activityOf(this)) == 0) {
            setVolumeState(activityOf(this), 1);
            callCloseVolume(activityOf(this));
            callUpdateVolumeView(activityOf(this));
            return;
        }
        setVolumeState(activityOf(this), 0);
        callOpenVolume(activityOf(this));
        callUpdateVolumeView(activityOf(this));
    }

    public static int setVolumeState(Object obj, int volumeState) {
        // Writes the package-visible field directly and returns the value written, without going
        // through any accessor.
        return ((Stub_Standard_Portrait_Activity) obj).volumeState = volumeState;
    }

    public static int volumeStateOf(Object obj) {
        // Read once per click; the branch in onClick decides from this single value.
        return Stub_Standard_Portrait_Activity.getVolumeState((Stub_Standard_Portrait_Activity) obj);
    }

    public static Stub_Standard_Portrait_Activity activityOf(Object obj) {
        return ((StandardPortraitVolumeClickListener) obj).activity;
    }

    public static void callCloseVolume(Object obj) {
        Stub_Standard_Portrait_Activity.closeVolumeOn((Stub_Standard_Portrait_Activity) obj);
    }

    public static void callOpenVolume(Object obj) {
        // Forwards to invokeOpenVolume, the activity's second entry point for the same volume
        // restore.
        Stub_Standard_Portrait_Activity.invokeOpenVolume((Stub_Standard_Portrait_Activity) obj);
    }

    public static void callUpdateVolumeView(Object obj) {
        Stub_Standard_Portrait_Activity.updateVolumeImageOn((Stub_Standard_Portrait_Activity) obj);
    }
}
