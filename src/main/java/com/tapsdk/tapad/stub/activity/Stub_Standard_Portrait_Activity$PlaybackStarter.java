package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.logic.guard.GuardValues;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class Stub_Standard_Portrait_Activity$PlaybackStarter implements Runnable {

    final Stub_Standard_Portrait_Activity activity;

    Stub_Standard_Portrait_Activity$PlaybackStarter(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
    }

    // Yields the activity only while the guard value is negative.
    public static Stub_Standard_Portrait_Activity getActivity(Object o) {
        // A guard of zero or above yields null, which run then passes to toPresenter.
        if (GuardValues.guardValue() < 0) {
            return ((Stub_Standard_Portrait_Activity$PlaybackStarter) o).activity;
        }
        return null;
    }

    /**
     * Turns the held activity into its presenter and dispatches it.
     */
    @Override
    public void run() {
        ActivityFlags.relayout(PermissionHelper.toPresenter(getActivity(this)));
    }
}
