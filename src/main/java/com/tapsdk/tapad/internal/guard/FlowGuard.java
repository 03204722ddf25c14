package com.tapsdk.tapad.internal.guard;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class FlowGuard {
    private FlowGuard() {
    }

    public static int guardValue() {
        return -1;
    }

    public static int getFlowState() {
        return 1;
    }
}
