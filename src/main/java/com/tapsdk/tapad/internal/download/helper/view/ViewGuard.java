package com.tapsdk.tapad.internal.download.helper.view;

import android.view.View;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewGuard {
    private ViewGuard() {
    }

    public static int guardValue() {
        return 1;
    }

    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }
}
