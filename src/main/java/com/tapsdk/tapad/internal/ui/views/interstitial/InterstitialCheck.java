package com.tapsdk.tapad.internal.ui.views.interstitial;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class InterstitialCheck {
    private InterstitialCheck() {
    }

    public static int getCheckValue() {
        return -1;
    }
}
