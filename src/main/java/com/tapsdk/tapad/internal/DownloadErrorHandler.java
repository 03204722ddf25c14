package com.tapsdk.tapad.internal;

import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.n.StringAppender;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for a download stream: it reports the error, logs it, moves the presenter to the
 * failed state, then releases the callback.
 */
class DownloadErrorHandler implements Consumer<Throwable> {
    // Encoded text, decoded at runtime
    private static final short[] keys = new short[]{2348, 2349, 2309, 2338, 2346, 2351, 2425};

    final DownloadPresenter presenter;
    final DownloadCallback callback;

    DownloadErrorHandler(DownloadPresenter downloadPresenter, DownloadCallback downloadCallback) {
        this.presenter = downloadPresenter;
        this.callback = downloadCallback;
    }

    public void handleError(Throwable throwable) {
        ContextHelper.reportError(throwable);
        StringBuilder builder = new StringBuilder();
        StringAppender.append(builder, BannerViewUtils.decodeString(keys, 0, 7, 2371));
        StringAppender.append(builder, ActivityHelper.describeError(throwable));
        BuilderAppender.logDownloadError(BuilderReader.readString(builder));
        DownloadPresenter presenter = this.presenter;
        // Move the presenter from its current state to the failed state
        DownloadPresenter.changeState(presenter, DownloadPresenter.getCurrentState(presenter), ActivityHelper.loadFailedState());
        // The callback runs only after the state reset, so it already sees the presenter in its
        // failed state.
        AdTextHelper.releaseDownload(this.callback);
    }

    /**
     * Lets the handler be passed straight to a stream subscription as its error consumer.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        handleError(throwable);
    }
}
