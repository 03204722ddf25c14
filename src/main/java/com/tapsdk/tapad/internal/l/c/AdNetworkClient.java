/*
 * Passes each AdCache measure on to AdRequestSource.dispatch.
 */
package com.tapsdk.tapad.internal.l.c;

import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.e.AdRequestSource;

/**
 * What AdCache reports its measures to.
 */
public class AdNetworkClient {
    private final AdRequestSource source;

    public AdNetworkClient(AdRequestSource source) {
        this.source = source;
    }

    public void onSuccess(AdResponse response) {
        // A null exception marks the measure as a success for dispatch.
        source.dispatch(response, null);
    }

    public void onFailure(AdResponse response, Exception e) {
        source.dispatch(response, e);
    }
}
