package com.tapsdk.tapad.internal.l.d;

import com.tapsdk.tapad.internal.DownloadPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class DownloadStateHelper {
    private DownloadStateHelper() {
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState getRestartState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The state of a failed download.
     */
    public static DownloadPresenter.DownloadState getTargetState() {
        return DownloadPresenter.DownloadState.FAILED;
    }
}
