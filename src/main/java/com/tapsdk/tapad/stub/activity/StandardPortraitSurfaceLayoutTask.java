package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.logic.guard.GuardValues;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class StandardPortraitSurfaceLayoutTask implements Runnable {

    final Stub_Standard_Portrait_Activity activity;

    StandardPortraitSurfaceLayoutTask(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
    }

    // Yields the activity only while the guard value is negative.
    public static Stub_Standard_Portrait_Activity getActivity(Object o) {
        // A guard of zero or above yields null, which run then passes to surfaceViewOf.
        if (GuardValues.guardValue() < 0) {
            return ((StandardPortraitSurfaceLayoutTask) o).activity;
        }
        return null;
    }

    /**
     * Asks the held activity's surface view for a new layout.
     */
    @Override
    public void run() {
        ActivityFlags.relayout(PermissionHelper.surfaceViewOf(getActivity(this)));
    }
}
