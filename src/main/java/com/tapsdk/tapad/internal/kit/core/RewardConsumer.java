package com.tapsdk.tapad.internal.kit.core;

import com.tapsdk.tapad.internal.RewardPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class RewardConsumer {
    private RewardConsumer() {
    }

    public static void consume(Object presenter) {
        ((RewardPresenter) presenter).skip();
    }
}
