/*
 * Toggles the landscape interstitial's volume on each click. A state of 0 becomes 1 and the video
 * is muted; any other state becomes 0 and the volume is restored. Either way, the volume icon is
 * refreshed afterwards. The static helpers cast their Object argument to the activity and forward
 * to its access methods.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

class LandscapeVolumeClickListener
        implements View.OnClickListener {

    final Stub_Interstitial_Landscape_Activity activity;

    LandscapeVolumeClickListener(Stub_Interstitial_Landscape_Activity activity) {
        this.activity = activity;
    }

    public static Stub_Interstitial_Landscape_Activity getActivity(Object listener) {
        return ((LandscapeVolumeClickListener) listener).activity;
    }

    @Override
    public void onClick(View v) {
        // Any nonzero value, not just 1, takes the restore branch and resets the state to 0.
        if (getVolumeState(getActivity(this)) == 0) {
            setVolumeState(getActivity(this), 1);
            muteVideo(getActivity(this));
        } else {
            setVolumeState(getActivity(this), 0);
            restoreVolume(getActivity(this));
        }
        refreshVolume(getActivity(this));
    }

    public static int getVolumeState(Object activity) {
        return Stub_Interstitial_Landscape_Activity.accessVolumeState((Stub_Interstitial_Landscape_Activity) activity);
    }

    /**
     * Returns the value just assigned, because a Java assignment expression yields it.
     */
    public static int setVolumeState(Object activity, int volumeState) {
        return ((Stub_Interstitial_Landscape_Activity) activity).volumeState = volumeState;
    }

    public static void muteVideo(Object activity) {
        Stub_Interstitial_Landscape_Activity.accessCloseVolume((Stub_Interstitial_Landscape_Activity) activity);
    }

    public static void restoreVolume(Object activity) {
        Stub_Interstitial_Landscape_Activity.accessOpenVolume((Stub_Interstitial_Landscape_Activity) activity);
    }

    public static void refreshVolume(Object activity) {
        Stub_Interstitial_Landscape_Activity.accessUpdateVolumeImage((Stub_Interstitial_Landscape_Activity) activity);
    }
}
