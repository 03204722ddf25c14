/*
 * On each click, converts the stored ad to app information, pulls a package name out of it with
 * AppPackageExtractor and passes that name with the stored activity to PermissionHelper.showPage.
 * It matches the download listener except that it sends the package name instead of formatted
 * info.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class AppOpenClickListener implements View.OnClickListener {
    final RightBannerView view;
    final Activity activity;
    final AdInfo info;

    AppOpenClickListener(RightBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }
    /**
     * The static accessors cast their argument, so any object other than an AppOpenClickListener
     * throws ClassCastException.
     */
    public static AdInfo getAdInfo(Object obj) {
        return ((AppOpenClickListener) obj).info;
    }

    public static Activity getActivity(Object obj) {
        return ((AppOpenClickListener) obj).activity;
    }

    @Override
    public void onClick(View v) {
        AppInfo appInfo = AdInfoConverter.toAppInfo(getAdInfo(this));
        String packageName = AppPackageExtractor.extractPackage(appInfo);
        PermissionHelper.showPage(getActivity(this), packageName);
    }
}
