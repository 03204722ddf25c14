package com.tapsdk.tapad.internal.download.support.bridge;

import com.tapsdk.tapad.TapBannerAd;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BannerListenerBridge {
    private BannerListenerBridge() {
    }

    /**
     * Tells the host that the banner was closed.
     */
    public static void dispatchClick(TapBannerAd.BannerInteractionListener listener) {
        listener.onAdClose();
    }
}
