package com.tapsdk.tapad.internal.control.flow;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class StateGuard {
    private StateGuard() {
    }

    public static int guard() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }
}
