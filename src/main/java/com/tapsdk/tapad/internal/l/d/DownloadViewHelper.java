package com.tapsdk.tapad.internal.l.d;

import android.view.View;
import com.tapsdk.tapad.internal.DownloadPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class DownloadViewHelper {
    private DownloadViewHelper() {
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState getCompleteState() {
        return DownloadPresenter.DownloadState.INSTALLING;
    }

    /**
     * Sets the view's visibility.
     */
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The state while the installer has the file.
     */
    public static DownloadPresenter.DownloadState getInstallingState() {
        return DownloadPresenter.DownloadState.INSTALLING;
    }
}
