package com.tapsdk.tapad.internal.helper;

import android.app.Activity;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ActivityFinisher {
    private ActivityFinisher() {
    }

    public static void finishActivity(Object activity) {
        ((Activity) activity).finish();
    }
}
