package com.tapsdk.tapad.internal.l.e;

import com.tapsdk.tapad.internal.l.b.AdEventCallback;
import com.tapsdk.tapad.internal.l.b.AdRequestContext;
import com.tapsdk.tapad.internal.l.d.AdResponse;

/**
 * Hands each measured call to the listener of its AdRequestContext, with the current network.
 */
public class AdRequestSource {
    private final AdRequestContext requestContext;

    public AdRequestSource(AdRequestContext requestContext) {
        this.requestContext = requestContext;
    }

    /**
     * A null error reports a success, any other a failure; with no listener nothing is reported.
     */
    public void dispatch(AdResponse response, Exception error) {
        AdEventCallback listener = requestContext.getListener();
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.reportSuccess(requestContext.getNetworkInfo(), response);
        } else {
            listener.reportFailure(requestContext.getNetworkInfo(), response, error);
        }
    }
}
