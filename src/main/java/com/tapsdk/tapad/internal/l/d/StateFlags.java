package com.tapsdk.tapad.internal.l.d;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class StateFlags {
    private StateFlags() {
    }

    public static int guardValue() {
        return -1;
    }
}
