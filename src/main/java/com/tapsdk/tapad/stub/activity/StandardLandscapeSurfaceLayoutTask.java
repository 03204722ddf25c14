/*
 * Holds just the activity, so it can be posted to run later. When run, it passes the value that
 * PermissionHelper derives from that activity to ActivityFlags.requestViewLayout.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class StandardLandscapeSurfaceLayoutTask implements Runnable {

    final Stub_Standard_Landscape_Activity activity;

    StandardLandscapeSurfaceLayoutTask(Stub_Standard_Landscape_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityFlags.requestViewLayout(PermissionHelper.fromActivity(activity));
    }
}
