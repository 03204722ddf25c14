package com.tapsdk.tapad.internal.l.b;

import android.net.NetworkInfo;

import com.tapsdk.tapad.internal.l.d.AdResponse;

/**
 * Told of each call AdCache measures, with the network the device was on.
 */
public interface AdEventCallback {
    void reportSuccess(NetworkInfo networkInfo, AdResponse response);

    void reportFailure(NetworkInfo networkInfo, AdResponse response, Exception e);
}
