package com.tapsdk.tapad.internal.ui.views.banner;

import com.tapsdk.tapad.R;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BannerViewIds {
    private BannerViewIds() {
    }

    /**
     * The banner layouts' id of the ads area.
     */
    public static int getContainerLayoutId() {
        return R.id.tapad_banner_ads;
    }
}
