/*
 * Handles a tap on the banner by converting its ad into app info, turning that into text with
 * AppInfoHelper.toText and passing the text with the host activity to PermissionHelper.show. A
 * loop dispatches on the codes of state strings. Each step stores its result in a local variable
 * for a later step and sets the next state, until the returning case ends the click. The static
 * getters gate their fields on outside check values and return null when the check fails.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class BannerClickListener implements View.OnClickListener {
    final FloatBottomPortraitBannerView view;
    final Activity activity;
    final AdInfo info;

    /**
     * The view, activity and ad are set once here and stay fixed, since the fields are final.
     */
    BannerClickListener(FloatBottomPortraitBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    // Returns the captured ad info only while the check value is negative, otherwise null.
    public static AdInfo getAdInfo(Object listener) {
        int check = StringAppender.count();
        if (check < 0) {
            // When the check passes, the cast throws ClassCastException if the argument is not a
            // BannerClickListener.
            return ((BannerClickListener) listener).info;
        }
        return null;
    }

    // Returns the captured activity only while the check value is not negative, otherwise null.
    public static Activity getActivity(Object listener) {
        int check = ActivityFlags.value();
        if (check >= 0) {
            return ((BannerClickListener) listener).activity;
        }
        return null;
    }

    @Override
    public void onClick(View clicked) {
        String text = null;
        AdInfo adInfo = null;
        Activity hostActivity = null;
        String state = "\u06e4\u06e6\u06e6";
        AppInfo appInfo = null;
        // Each step picks the next one through the code of its state string.
        while (true) {
            // Any code that is not matched falls to the default branch, which calls
            // PermissionHelper.show with the current activity and text, so only the returning case
            // ends the loop.
            switch (BreakpointHelper.codeOf(state)) {
                case 1748609:
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    state = "\u06e2\u06e2\u06e5";
                    continue;
                case 1749609:
                    return;
                case 1749669:
                    text = AppInfoHelper.toText(appInfo);
                    state = "\u06e8\u06e5\u06e7";
                    continue;
                case 1751716:
                    hostActivity = getActivity(this);
                    state = "\u06e6\u06e6\u06e4";
                    continue;
                case 1753636:
                    adInfo = getAdInfo(this);
                    state = "\u06e1\u06df\u06df";
                    continue;
                default:
                    PermissionHelper.show(hostActivity, text);
                    state = "\u06e2\u06e0\u06e7";
                    continue;
            }
        }
    }
}
