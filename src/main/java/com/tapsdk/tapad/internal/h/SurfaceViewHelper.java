package com.tapsdk.tapad.internal.h;

import android.view.View;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class SurfaceViewHelper {
    private SurfaceViewHelper() {
    }

    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }
}
