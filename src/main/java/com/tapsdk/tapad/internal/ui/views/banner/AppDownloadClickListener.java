/*
 * Click listener for a banner view that holds an ad and the activity it was created with, and on
 * each click passes a string derived from that ad, together with the activity, to
 * PermissionHelper.showPage.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class AppDownloadClickListener implements View.OnClickListener {
    /**
     * The constructor stores this reference, but onClick never reads it.
     */
    final RightBannerView view;
    final Activity activity;
    final AdInfo info;

    AppDownloadClickListener(RightBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }
    /**
     * Both static accessors cast their argument, so anything other than an
     * AppDownloadClickListener throws ClassCastException; onClick always passes this.
     */
    public static AdInfo getAdInfo(Object obj) {
        return ((AppDownloadClickListener) obj).info;
    }

    public static Activity getActivity(Object obj) {
        return ((AppDownloadClickListener) obj).activity;
    }

    @Override
    public void onClick(View v) {
        // The ad is converted to app info and formatted as text, and that text goes to
        // showPage.
        AppInfo appInfo = AdInfoConverter.toAppInfo(getAdInfo(this));
        String appInfoStr = AppInfoHelper.formatInfo(appInfo);
        PermissionHelper.showPage(getActivity(this), appInfoStr);
    }
}
