package com.tapsdk.tapad.internal.logic.states;

import com.tapsdk.tapad.internal.DownloadPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class DownloadStateProvider {
    private DownloadStateProvider() {
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState getTargetState() {
        return DownloadPresenter.DownloadState.FAILED;
    }
}
