package com.tapsdk.tapad.internal.download.core.breakpoint;

import android.util.Log;
import com.tapsdk.tapad.TapAdManager;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BreakpointBridge {
    private BreakpointBridge() {
    }

    /**
     * Logs a debug message of the SDK.
     */
    public static void recycle(String message) {
        Log.d(TapAdManager.class.getSimpleName(), message);
    }
}
