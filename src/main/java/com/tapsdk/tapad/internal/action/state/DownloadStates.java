package com.tapsdk.tapad.internal.action.state;

import com.tapsdk.tapad.internal.DownloadPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class DownloadStates {
    private DownloadStates() {
    }

    /**
     * The state of a failed download: a click starts it again.
     */
    public static DownloadPresenter.DownloadState getDoneState() {
        return DownloadPresenter.DownloadState.FAILED;
    }
}
