package com.tapsdk.tapad.internal.ui.views.banner;

import com.tapsdk.tapad.R;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BannerViewResources {
    private BannerViewResources() {
    }

    /**
     * The button background while the app is not installed.
     */
    public static int getEnabledBackground() {
        return R.drawable.tapad_banner_button_download;
    }
}
