package com.tapsdk.tapad.internal.tracker.experiment.entities;

import com.tapsdk.tapad.internal.RewardPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class RewardTracker {
    private RewardTracker() {
    }

    public static void onRewardComplete(Object presenter) {
        ((RewardPresenter) presenter).close();
    }
}
