package com.tapsdk.tapad.internal.general;

import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BannerBridge {
    private BannerBridge() {
    }

    /**
     * Refreshes the banner's interaction layout.
     */
    public static void recycle(Object banner) {
        ((PortraitBannerView) banner).updateInteractionLayout();
    }
}
