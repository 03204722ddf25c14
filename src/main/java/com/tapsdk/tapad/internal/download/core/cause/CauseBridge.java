package com.tapsdk.tapad.internal.download.core.cause;

import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class CauseBridge {
    private CauseBridge() {
    }

    /**
     * Refreshes the banner's interaction layout.
     */
    public static void read(Object banner) {
        ((BottomBannerView) banner).updateInteractionLayout();
    }
}
