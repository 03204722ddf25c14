/*
 * Turns a failed user-action upload into a callback report. accept forwards the throwable to
 * onError, which wraps it in an AdException and passes that, with the callback read through
 * getCallback, to JsonStringReader.report.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.exceptions.AdException;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {

    final TapAdManager manager;
    final Callback callback;

    ErrorConsumer(TapAdManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onError(Throwable throwable) throws Exception {
        AdException adException = new AdException(throwable);
        JsonStringReader.report(getCallback(this), adException);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        onError(throwable);
    }

    /**
     * Casts its argument, so passing any other type throws ClassCastException.
     */
    public static Callback getCallback(Object consumer) {
        return ((ErrorConsumer) consumer).callback;
    }

}
