/*
 * Shows a permission dialog for the advertised app when a banner element is clicked, using as the
 * detail the string AppPackageExtractor.extract returns for the ad's AppInfo. The click handler is
 * a loop in which BreakpointHelper.stateCode maps the current state string to a number that picks
 * the next step. The steps are: read the stored AdInfo, convert it, extract the string, read the
 * stored Activity, show PermissionHelper, then return. Field reads pass through guarded static
 * accessors that return null when the check fails.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * 横幅click - listener
 */
class BannerAppClickListener implements View.OnClickListener {
    final LandscapeBannerView view;

    final Activity activity;

    final AdInfo adInfo;

    BannerAppClickListener(LandscapeBannerView view, Activity activity, AdInfo adInfo) {
        this.view = view;
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        // The state codes decide the order in which the steps run.
        String state = "\u06e7\u06e7\u06e6";
        Activity activity = null;
        String detail = null;

        AppInfo appInfo = null;
        // These locals start as null and each step fills one, so a step that runs before its input
        // is set passes null on to the next call.
        AdInfo adInfo = null;
        while (true) {
            switch (BreakpointHelper.stateCode(state)) {
                case 1754630:
                    state = "\u06e0\u06e5\u06e5";
                    activity = getActivity(this);
                    break;
                case 1753603:
                    // This is the only exit from the loop.
                    return;
                case 1753632:
                    state = "\u06e6\u06e5\u06e2";
                    PermissionHelper.show(activity, detail);
                    break;
                case 56293:
                    state = "\u06e6\u06e6\u06e0";
                    detail = AppPackageExtractor.extract(appInfo);
                    break;
                case 1747840:
                    state = "\u06e3\u06e5\u06e0";
                    adInfo = getAdInfo(this);
                    break;
                // Every code not listed lands here. The AdInfo read so far is converted to the
                // AppInfo that the extraction step then uses.
                default:
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    state = "\u06df\u06e4";
                    break;
            }

        }
    }

    // Each accessor only reads its field when its guard value passes the check.
    public static Activity getActivity(Object target) {
        // These guard checks run the other way from the ones in the neighbouring listeners. The
        // activity is returned only when the guard is negative, and the ad info only when it is
        // zero or negative. For a guard of 0, getActivity yields null while getAdInfo yields the
        // field.
        int objectCount = ParcelWriter.guardValue();
        if (objectCount < 0) {
            return ((BannerAppClickListener) target).activity;
        }
        return null;
    }

    public static AdInfo getAdInfo(Object target) {
        int objectCount = AdIdentifiers.guardValue();
        if (objectCount <= 0) {
            return ((BannerAppClickListener) target).adInfo;
        }
        return null;
    }

}
