/*
 * Handles a tap on the bottom banner by turning the stored ad data into app data, taking a package
 * name from it with AppInfoHelper, and asking PermissionHelper to open that target from the stored
 * activity. The click reads its own fields through the static accessors below rather than
 * directly.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class BannerClickHandler implements View.OnClickListener {

    final BottomBannerView view;
    final Activity activity;
    final AdInfo info;

    BannerClickHandler(BottomBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {

        // Both accessors can return null, and any null passes unchanged into the conversion and
        // the open call.
        Activity activity = activityOf(this);
        AdInfo adInfo = infoOf(this);

        AppInfo appInfo = AdInfoConverter.toAppInfo(adInfo);

        String packageName = AppInfoHelper.appPackage(appInfo);
        PermissionHelper.openTarget(activity, packageName);
    }

    /**
     * Casts the argument to this handler, so it must be a BannerClickHandler. It yields the ad
     * info only when the InterstitialHelper guard is negative, otherwise null.
     */
    public static AdInfo infoOf(Object obj) {
        AdInfo info = null;
        if (InterstitialHelper.guardValue() < 0) {
            info = ((BannerClickHandler) obj).info;
        }
        return info;
    }

    public static Activity activityOf(Object obj) {
        Activity activity = null;
        if (AdInfoAccessor.guardValue() < 0) {
            activity = ((BannerClickHandler) obj).activity;
        }
        return activity;
    }
}
