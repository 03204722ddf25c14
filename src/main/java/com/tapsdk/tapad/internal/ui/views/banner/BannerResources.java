package com.tapsdk.tapad.internal.ui.views.banner;

import com.tapsdk.tapad.R;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BannerResources {
    private BannerResources() {
    }

    /**
     * The banner layouts' id of the master column.
     */
    public static int getMasterLayoutId() {
        return R.id.tapad_banner_master;
    }

    /**
     * The banner layouts' id of the master column.
     */
    public static int getMasterLinearLayoutId() {
        return R.id.tapad_banner_master;
    }
}
