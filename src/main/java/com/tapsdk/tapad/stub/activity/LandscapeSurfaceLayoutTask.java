/*
 * A task that, when run, takes its host activity, converts it with PermissionHelper.fromActivity
 * and passes the result to ActivityFlags.update. The activity is read through a guarded state loop
 * that returns the field only when the guard level is zero or below.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

class LandscapeSurfaceLayoutTask implements Runnable {
    /**
     * Activity given at construction; run reads it through getActivity.
     */
    final Stub_Interstitial_Landscape_Activity activity;

    LandscapeSurfaceLayoutTask(Stub_Interstitial_Landscape_Activity activity) {
        this.activity = activity;
    }

    // Returns the owning activity when the guard level is not positive, otherwise null.
    public static Stub_Interstitial_Landscape_Activity getActivity(Object task) {
        int guard = JsonStringReader.getGuardLevel();
        // Trace: 1616 XOR 0x661 gives 49, the guard check. Passing sets 1709, which XORs to 204
        // and reads the field. Failing sets 1678, which XORs to 239, and the inner loop steps 1740
        // to 17 to 1771 to 54 before it returns null.
        int state = 1616;
        while (true) {
            state ^= 0x661;
            stateBlock: {
                Stub_Interstitial_Landscape_Activity result;
                switch (state) {
                    case 14:
                        break stateBlock;
                    case 49:
                        // Zero or a negative value reaches the field, and a positive value yields
                        // null.
                        if (guard <= 0) {
                            state = 1709;
                            continue;
                        }
                        break stateBlock;
                    case 204:
                        result = ((LandscapeSurfaceLayoutTask) task).activity;
                        break;
                    case 239:
                        {
                            result = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return result;
            }
            state = 1678;
        }
    }

    @Override
    public void run() {
        // If the guard level is positive, null is what goes into PermissionHelper.fromActivity.
        ActivityFlags.update(PermissionHelper.fromActivity(getActivity(this)));
    }
}
