package com.tapsdk.tapad.internal.l.d;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class SeedProvider {
    private SeedProvider() {
    }

    public static int seed() {
        return -1;
    }
}
