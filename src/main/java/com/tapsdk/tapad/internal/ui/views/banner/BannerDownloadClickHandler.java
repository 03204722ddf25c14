/*
 * Handles a tap on the banner's download control with the same steps as the plain banner click:
 * convert the stored ad info to app info, extract a package name, and open it through
 * PermissionHelper from the stored activity. It takes the name from AppPackageExtractor instead of
 * AppInfoHelper, and its field accessors check different guard values.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class BannerDownloadClickHandler implements View.OnClickListener{

    final BottomBannerView view;
    final Activity activity;
    final AdInfo info;

    BannerDownloadClickHandler(BottomBannerView view, Activity activity, AdInfo adInfo) {
        this.view = view;
        this.activity = activity;
        this.info = adInfo;
    }

    @Override
    public void onClick(View v) {

        Activity activity = activityOf(this);
        AdInfo adInfo = infoOf(this);
        AppInfo appInfo = AdInfoConverter.toAppInfo(adInfo);

        // The package name comes from AppPackageExtractor here, so the two banner click handlers
        // can resolve different names for the same ad.
        String packageName = AppPackageExtractor.extractPackage(appInfo);

        PermissionHelper.openTarget(activity, packageName);

    }

    /**
     * The argument must be a BannerDownloadClickHandler. Its activity is returned only for a
     * negative PresenterBinder guard, otherwise null.
     */
    public static Activity activityOf(Object obj) {
        Activity activity = null;
        if (PresenterBinder.guardValue() < 0) {
            activity = ((BannerDownloadClickHandler) obj).activity;
        }
        return activity;
    }

    /**
     * Returns the stored ad info only when the ActivityLookup guard is negative, otherwise null.
     */
    public static AdInfo infoOf(Object o) {
        AdInfo info = null;
        if (ActivityLookup.guardValue() < 0) {
            info = ((BannerDownloadClickHandler) o).info;
        }
        return info;
    }

}
