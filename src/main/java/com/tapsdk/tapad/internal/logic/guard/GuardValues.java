package com.tapsdk.tapad.internal.logic.guard;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class GuardValues {
    private GuardValues() {
    }

    public static int guardValue() {
        return -1;
    }
}
