package com.tapsdk.tapad.internal.logic.general;

import com.tapsdk.tapad.internal.RewardPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class StateAccess {
    private StateAccess() {
    }

    public static RewardPresenter.RewardState completeState() {
        return RewardPresenter.RewardState.COMPLETE;
    }
}
