/*
 * Opens a permission page for the app the banner advertises. onClick takes the captured activity
 * and ad info through the static guarded accessors, converts the ad info to AppInfo, extracts a
 * package name from it and passes both to PermissionHelper.showPage.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * Same flow as FloatBottomLandscapeBannerAppInfoClickListener, but the package name comes from
 * AppPackageExtractor instead of AppInfoHelper.
 */
class FloatBottomLandscapeBannerPermissionClickListener implements View.OnClickListener {

    final FloatBottomLandscapeBannerView view;
    final Activity activity;
    final AdInfo info;


    FloatBottomLandscapeBannerPermissionClickListener(FloatBottomLandscapeBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Neither value is null-checked here, so a failed guard passes null on to toAppInfo and
        // showPage.
        Activity targetActivity = getActivity(this);
        AdInfo adInfo = getAdInfo(this);
        AppInfo appInfo = AdInfoConverter.toAppInfo(adInfo);
        String packageName = AppPackageExtractor.extractPackageName(appInfo);
        PermissionHelper.showPage(targetActivity, packageName);
    }

    /**
     * Yields activity only when CauseCodeReader.readCode() is positive, else null.
     */
    public static Activity getActivity(Object paramObject) {
        if (CauseCodeReader.readCode() > 0) {
            return ((FloatBottomLandscapeBannerPermissionClickListener) paramObject).activity;
        }
        return null;
    }

    /**
     * Yields info when the experiment value is zero or more, else null.
     */
    public static AdInfo getAdInfo(Object paramObject) {
        if (ExperimentHelper.getExperimentValue() >= 0) {
            return ((FloatBottomLandscapeBannerPermissionClickListener) paramObject).info;
        }
        return null;
    }

}
