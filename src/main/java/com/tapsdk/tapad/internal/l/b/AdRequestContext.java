package com.tapsdk.tapad.internal.l.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The context the call measures are reported in: the app context, for the current network, and
 * the AdEventCallback registered to receive them.
 */
public class AdRequestContext {
    private final Context context;
    private volatile AdEventCallback listener;

    public AdRequestContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(AdEventCallback listener) {
        this.listener = listener;
    }

    public AdEventCallback getListener() {
        return listener;
    }

    /**
     * The active network, or null when there is none.
     */
    public NetworkInfo getNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
