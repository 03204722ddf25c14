package com.tapsdk.tapad.internal.app.info;

import com.tapsdk.tapad.model.entities.AppInfo;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AppInfoAccess {
    private AppInfoAccess() {
    }

    /**
     * The app's privacy policy link, opened by the privacy text.
     */
    public static String getAppPackage(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }
}
