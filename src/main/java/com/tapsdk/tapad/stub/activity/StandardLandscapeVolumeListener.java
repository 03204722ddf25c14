/*
 * Flips the activity's volume state on each click and applies it: onClick reads the current state,
 * writes the opposite value, calls closeVolume or openVolume, then refreshes the volume image.
 * Every helper is a static accessor that reads a gate value from another class and forwards to the
 * activity only when that value passes, otherwise returning 0 or doing nothing. The activity's
 * volumeState field is the shared state, read by getVolumeState and written by setVolumeState.
 */
package com.tapsdk.tapad.stub.activity;

import android.view.View;

import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;

/**
 * Toggles the volume state of {@link Stub_Standard_Landscape_Activity} on click. Each static accessor
 * only reaches its target when its gate value passes; otherwise it returns 0 or does nothing.
 */
class StandardLandscapeVolumeListener implements View.OnClickListener {
    /**
     * Target of every accessor, read through getActivity on each use; set only by the constructor.
     */
    final Stub_Standard_Landscape_Activity activity;

    StandardLandscapeVolumeListener(Stub_Standard_Landscape_Activity activity) {
        this.activity = activity;
    }

    /**
     * Passes on gate >= 0 from CauseCodeReader. A failed gate returns 0, which onClick cannot tell
     * from a real 0, so it takes the path that sets 1 and closes the volume.
     */
    public static int getVolumeState(Object activity) {
        int gate = CauseCodeReader.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate >= 0 ? 1709 : 1678;
                    break;
                case 204:
                    return Stub_Standard_Landscape_Activity.getVolumeState((Stub_Standard_Landscape_Activity) activity);
                case 239:
                    return 0;
            }
        }
    }

    /**
     * Writes volumeState only when ExperimentConstants' gate is positive and returns the value
     * just written, so setVolumeState(a, 1) returns 1. A failed gate leaves the field unchanged
     * and returns 0.
     */
    public static int setVolumeState(Object activity, int value) {
        int gate = ExperimentConstants.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate > 0 ? 1709 : 1678;
                    break;
                case 204:
                    return ((Stub_Standard_Landscape_Activity) activity).volumeState = value;
                case 239:
                    return 0;
            }
        }
    }

    /**
     * Passes on gate > 0. Otherwise the volume is not opened.
     */
    public static void openVolume(Object activity) {
        int gate = AdInfoConverter.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate > 0 ? 1709 : 1678;
                    break;
                case 204:
                    Stub_Standard_Landscape_Activity.invokeOpenVolume((Stub_Standard_Landscape_Activity) activity);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Forwards on a positive DownloadCheckHelper gate; a failed gate returns null, which the
     * accessors in onClick then receive.
     */
    public static Stub_Standard_Landscape_Activity getActivity(Object listener) {
        int gate = DownloadCheckHelper.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate > 0 ? 1709 : 1678;
                    break;
                case 204:
                    return ((StandardLandscapeVolumeListener) listener).activity;
                case 239:
                    return null;
            }
        }
    }

    /**
     * Refreshes the volume image only when ActivityViewLookup's gate is positive.
     */
    public static void updateVolumeView(Object activity) {
        int gate = ActivityViewLookup.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate > 0 ? 1709 : 1678;
                    break;
                case 204:
                    Stub_Standard_Landscape_Activity.invokeUpdateVolumeImage((Stub_Standard_Landscape_Activity) activity);
                    return;
                case 239:
                    return;
            }
        }
    }

    /**
     * Passes on gate <= 0 from AdIdentifiers, the opposite of openVolume's gate > 0 rule, so a
     * zero gate closes but would not open.
     */
    public static void closeVolume(Object activity) {
        int gate = AdIdentifiers.gateValue();
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = gate <= 0 ? 1709 : 1678;
                    break;
                case 204:
                    Stub_Standard_Landscape_Activity.invokeCloseVolume((Stub_Standard_Landscape_Activity) activity);
                    return;
                case 239:
                    return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A state of 0 switches to 1 and calls closeVolume. Any other value switches to 0 and
        // calls openVolume. Both paths end with updateVolumeView.
        int volumeState = getVolumeState(getActivity(this));
        // Same XOR loop as the accessors, but the test is volumeState == 0: 49 stores 1709, which
        // gives 204 for a zero state; any other state stores 1678, which gives 239.
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    state = 1678;
                    break;
                case 49:
                    state = volumeState == 0 ? 1709 : 1678;
                    break;
                case 204:
                    // getActivity is called again for each step, so each step runs
                    // DownloadCheckHelper's gate check anew.
                    setVolumeState(getActivity(this), 1);
                    closeVolume(getActivity(this));
                    updateVolumeView(getActivity(this));
                    return;
                case 239:
                    setVolumeState(getActivity(this), 0);
                    openVolume(getActivity(this));
                    updateVolumeView(getActivity(this));
                    return;
            }
        }
    }
}
