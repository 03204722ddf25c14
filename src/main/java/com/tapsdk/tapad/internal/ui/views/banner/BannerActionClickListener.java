/*
 * Handles a tap on a banner's action by turning its ad into text and passing that text, with the
 * host activity, to PermissionHelper.show. The click runs a loop of steps chosen by the codes of
 * state strings. These steps fetch the ad info and activity through the static getters, convert
 * the ad info to app info, extract the text from it and show it, and a returning case stops the
 * loop. The getters may yield null depending on outside check values, so later steps can receive
 * null.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class BannerActionClickListener implements View.OnClickListener {
    final FloatBottomPortraitBannerView view;
    final Activity activity;
    final AdInfo info;

    /**
     * The view, activity and ad are captured once here and stay fixed, since the fields are final.
     */
    BannerActionClickListener(FloatBottomPortraitBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    // Returns the captured activity only while the check value is negative, otherwise null.
    public static Activity getActivity(Object listener) {
        int check = ActivityLookupHelper.lookupCount();
        if (check < 0) {
            // When the check passes, the cast throws ClassCastException if the argument is not a
            // BannerActionClickListener.
            return ((BannerActionClickListener) listener).activity;
        }
        return null;
    }

    // Returns the captured ad info only while the check value is not negative, otherwise null.
    public static AdInfo getAdInfo(Object listener) {
        int check = AdInfoConverter.state();
        if (check >= 0) {
            return ((BannerActionClickListener) listener).info;
        }
        return null;
    }

    @Override
    public void onClick(View clicked) {
        String text = null;
        AdInfo adInfo = null;
        Activity hostActivity = null;
        String state = "\u06e6\u06e0\u06e0";
        AppInfo appInfo = null;
        // Each step picks the next one through the code of its state string.
        while (true) {
            // The loop exits only through the returning case, and any code not matched runs the
            // conversion step in the default branch.
            switch (BreakpointHelper.codeOf(state)) {
                case 1746971:
                    adInfo = getAdInfo(this);
                    state = "\u06e5\u06e1\u06e6";
                    continue;
                case 1752648:
                    text = AppPackageExtractor.extract(appInfo);
                    state = "\u06e5\u06e7\u06e7";
                    continue;
                case 1752709:
                    PermissionHelper.show(hostActivity, text);
                    state = "\u06e7\u06e7\u06e4";
                    continue;
                case 1753446:
                    hostActivity = getActivity(this);
                    state = "\u06df\u06e8\u06e4";
                    continue;
                case 1754628:
                    return;
                default:
                    // This converts whatever adInfo holds at that moment, which stays null until
                    // the getter step has assigned it.
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    state = "\u06e5\u06e5\u06e8";
                    continue;
            }
        }
    }
}
