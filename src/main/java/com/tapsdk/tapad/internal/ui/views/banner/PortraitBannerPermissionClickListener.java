/*
 * Handles a tap on the portrait banner's permission element. onClick reads the Activity and AdInfo
 * kept from construction through the two static accessors, converts the AdInfo to an AppInfo,
 * takes that app's package name, and hands the Activity and package name to
 * PermissionsHelper.checkPermissions.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.support.bridge.AppInfoPackages;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionsHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class PortraitBannerPermissionClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor. onClick needs only the Activity and the AdInfo.
     */
    final PortraitBannerView view;
    final Activity activity;
    final AdInfo info;

    PortraitBannerPermissionClickListener(PortraitBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Both reads go through the static accessors. Each one casts this back to the listener
        // type, so the cast cannot fail here.
        final Activity activity = PortraitBannerPermissionClickListener.getActivity(this);
        // The AdInfo is converted to an AppInfo on each click rather than once. The clicked View v
        // is not consulted.
        final AppInfo appInfo = AdInfoConverter.toAppInfo(PortraitBannerPermissionClickListener.getAdInfo(this));
        final String appPkgName = AppInfoPackages.getPackageName(appInfo);
        PermissionsHelper.checkPermissions(activity, appPkgName);
    }

    /**
     * Static helpers cast their argument; anything but a PortraitBannerPermissionClickListener throws
     * ClassCastException.
     */
    public static AdInfo getAdInfo(Object self) {
        return ((PortraitBannerPermissionClickListener) self).info;
    }

    public static Activity getActivity(Object self) {
        return ((PortraitBannerPermissionClickListener) self).activity;
    }
}
