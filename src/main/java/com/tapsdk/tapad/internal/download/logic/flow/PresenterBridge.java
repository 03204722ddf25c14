package com.tapsdk.tapad.internal.download.logic.flow;

import com.tapsdk.tapad.internal.DownloadPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class PresenterBridge {
    private PresenterBridge() {
    }

    public static void bind(Object presenter, Object action) {
        ((DownloadPresenter) presenter).post(action);
    }
}
