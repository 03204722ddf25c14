/*
 * Handles a click on the interstitial's open action by passing the stored activity and an open URL
 * to PermissionHelper.startAction. The URL comes from AppInfoHelper, reading the app info that
 * AdInfoConverter builds from the stored ad. As in the download listener, a loop picks each step
 * from a hash of a state string, and the steps hand results to each other through locals. The
 * activity and the ad come through static getters that yield null when their check values fail.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class AppOpenClickListener implements View.OnClickListener {
    final Activity activity;
    final AdInfo info;
    final InterstitialLandscapeView view;

    AppOpenClickListener(final InterstitialLandscapeView view, final Activity activity, final AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(final View v) {
        Activity activity = null;
        AppInfo appInfo = null;
        AdInfo adInfo = null;
        String openUrl = null;
        // The next step is picked by the hash of the current state string.
        String state = "\u06e4\u06e1\u06e1";
        while (true) {
            // Here the roles are reversed from the download listener: one listed case returns, and
            // every unlisted hash runs startAction in default and then moves to a new state.
            switch (BreakpointHelper.hash(state)) {
                case 1748703:
                    return;
                case 1746975:
                    adInfo = getAdInfo(this);
                    state = "\u06e0\u06e7";
                    break;
                case 56327:
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    state = "\u06e0\u06e2\u06df";
                    break;
                case 1747741:
                    openUrl = AppInfoHelper.getOpenUrl(appInfo);
                    state = "\u06e3\u06e3";
                    break;
                case 1751556:
                    activity = getActivity(this);
                    state = "\u06df\u06e8\u06e8";
                    break;
                default:
                    // The open URL goes where the download listener passes a package name; both
                    // listeners call the same PermissionHelper.startAction.
                    PermissionHelper.startAction(activity, openUrl);
                    state = "\u06e1\u06e2\u06e0";
                    break;
            }
        }
    }

    // Yields null when the check value is out of range.
    public static Activity getActivity(final Object object) {
        if (PermissionChecker.getCheckValue() <= 0)
            return ((AppOpenClickListener) object).activity;
        return null;
    }

    /**
     * Returns the stored ad only when ActivityHelper reports a non-negative check value, otherwise
     * null.
     */
    public static AdInfo getAdInfo(final Object object) {
        if (ActivityHelper.getCheckValue() >= 0)
            return ((AppOpenClickListener) object).info;
        return null;
    }
}
