package com.tapsdk.tapad.internal.download.support.bridge;

import com.tapsdk.tapad.model.entities.AppInfo;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AppInfoPackages {
    private AppInfoPackages() {
    }

    /**
     * The app's permissions link, opened by the permissions text.
     */
    public static String getPackageName(AppInfo appInfo) {
        return appInfo.appPermissionsLink;
    }
}
