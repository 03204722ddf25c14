package com.tapsdk.tapad.internal.layout.display;

import android.view.View;
import android.view.ViewGroup;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewParentHelper {
    private ViewParentHelper() {
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * Removes the child from the group.
     */
    public static void removeView(ViewGroup group, View child) {
        group.removeView(child);
    }
}
