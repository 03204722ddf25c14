/*
 * Shows a permission dialog for the advertised app when a banner element is clicked. onClick runs
 * a loop in which BreakpointHelper.stateCode turns the current state string into a number that
 * selects one step per pass. The steps are: read the stored AdInfo, convert it to AppInfo, derive
 * a detail string with AppInfoHelper, read the stored Activity, call PermissionHelper.show with
 * the activity and detail, then return. Each step sets the state string for the next pass.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * BannerView Click - listener
 */
class BannerPermissionClickListener implements View.OnClickListener {
    final LandscapeBannerView view;

    final Activity activity;

    final AdInfo adInfo;

    BannerPermissionClickListener(LandscapeBannerView view, Activity activity, AdInfo adInfo) {
        this.view = view;
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        // The state codes decide the order in which the steps run.
        String state = "\u06e1\u06e5\u06df";
        // These locals shadow the fields and start as null. Each step fills one of them, so adInfo
        // must be read before the conversion, appInfo must exist before the detail step, and both
        // activity and detail must be set before the dialog; a step run too early passes null
        // onward.
        AdInfo adInfo = null;
        Activity activity = null;
        AppInfo appInfo = null;
        String detail = null;
        while (true) {
            switch (BreakpointHelper.stateCode(state)) {
                case 1746816:
                    state = "\u06e0\u06df\u06e4";
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    break;
                case 1747653:
                    state = "\u06e4\u06e0";
                    detail = AppInfoHelper.getDetail(appInfo);
                    break;
                case 1751648:
                    state = "\u06df\u06e3\u06e4";
                    adInfo = getAdInfo(this);
                    break;
                // Every code not listed lands here, and this branch reads the stored activity.
                default:
                    state = "\u06e4\u06e4\u06e0";
                    activity = getActivity(this);
                    break;
                case 56444:
                    state = "\u06e4\u06df";
                    PermissionHelper.show(activity, detail);
                    break;
                // This is the only exit from the loop.
                case 56443:
                    return;
            }
        }
    }

    // Each accessor only reads its field when its guard value passes the check.
    public static AdInfo getAdInfo(Object target) {
        // getAdInfo returns the field only for a positive guard, while getActivity also accepts
        // zero. With a guard of 0, the ad info read yields null but the activity read still yields
        // the field.
        int objectCount = ActivityFlags.guardValue();
        if (objectCount > 0) {
            return ((BannerPermissionClickListener) target).adInfo;
        }
        return null;
    }

    public static Activity getActivity(Object target) {
        int objectCount = CauseCodeReader.guardValue();
        if (objectCount >= 0) {
            return ((BannerPermissionClickListener) target).activity;
        }
        return null;
    }

}
