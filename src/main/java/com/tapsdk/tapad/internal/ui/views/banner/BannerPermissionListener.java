/*
 * Handles a click on a portrait banner. It converts the stored ad into app info, takes that app's
 * package name, and passes it with the stored activity to the permissions helper.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.app.info.AppInfoAccess;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionsHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class BannerPermissionListener implements View.OnClickListener {

    final PortraitBannerView view;
    final Activity activity;
    final AdInfo info;

    BannerPermissionListener(PortraitBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Activity activity = BannerPermissionListener.getActivity(this);
        // The package name is read from the converted AppInfo, so the AdInfo must convert into one
        // that carries it.
        AppInfo appInfo = AdInfoConverter.toAppInfo(BannerPermissionListener.getAdInfo(this));
        String appPackage = AppInfoAccess.getAppPackage(appInfo);
        PermissionsHelper.checkPermissions(activity, appPackage);
    }

    /**
     * Both static accessors cast their argument, so passing anything other than a
     * BannerPermissionListener throws ClassCastException.
     */
    public static Activity getActivity(Object self) {
        return ((BannerPermissionListener) self).activity;
    }

    public static AdInfo getAdInfo(Object self) {
        return ((BannerPermissionListener) self).info;
    }


}
