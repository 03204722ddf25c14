package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * Click handler that shows the page for the advertised app's package. It uses the activity
 * and ad captured at construction.
 */
class FloatBottomLandscapeBannerAppInfoClickListener implements View.OnClickListener {

    final FloatBottomLandscapeBannerView view;

    final Activity activity;

    final AdInfo info;


    FloatBottomLandscapeBannerAppInfoClickListener(FloatBottomLandscapeBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Activity targetActivity = getActivity(this);
        AdInfo adInfo = getAdInfo(this);
        AppInfo appInfo = AdInfoConverter.toAppInfo(adInfo);
        String packageName = AppInfoHelper.getPackageName(appInfo);
        PermissionHelper.showPage(targetActivity, packageName);
    }

    /**
     * Returns the stored activity only while ActivityViewLookup.lookupCount() is positive,
     * otherwise null. That value goes straight to showPage.
     */
    public static Activity getActivity(Object obj) {
        if (ActivityViewLookup.lookupCount() > 0) {
            return ((FloatBottomLandscapeBannerAppInfoClickListener) obj).activity;
        }
        return null;
    }

    /**
     * Same gate pattern for the ad, returned only while BannerViewUtils.slot() is positive.
     */
    public static AdInfo getAdInfo(Object obj) {
        if (BannerViewUtils.slot() > 0) {
            return ((FloatBottomLandscapeBannerAppInfoClickListener) obj).info;
        }
        return null;
    }

}
