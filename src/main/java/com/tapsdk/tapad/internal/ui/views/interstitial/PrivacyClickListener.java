/*
 * Handles a click by looking up the ad's package name and opening a page for it through
 * PermissionHelper. The click handler runs a step loop driven by BreakpointHelper.nextStep. The ad
 * is converted to an AppInfo, then to a package name, and that name is passed with the activity to
 * showPage, before the loop exits at case 1753542. The three final fields are set once and read
 * back only through static getters that apply a seed sign check.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * On click, turns the stored ad into a package name and passes it, with the stored activity, to
 * PermissionHelper.showPage.
 */
class PrivacyClickListener implements View.OnClickListener {
    final InterstitialProtraitView view;

    final Activity activity;

    final AdInfo info;

    /**
     * Stores all three arguments unchecked. Of the three, onClick only reads the activity and the
     * ad info, both through the getters.
     */
    PrivacyClickListener(InterstitialProtraitView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Activity activity = null;
        AdInfo adInfo = null;
        String packageName = null;
        AppInfo appInfo = null;
        // The loop ends only when nextStep maps a state to 1753542, and each case names the state
        // that follows it.
        String state = "\u06e4\u06e0\u06e5";
        // Each step picks the next one through the state string
        while (true) {
            switch (BreakpointHelper.nextStep(state)) {
                case 1748679:
                    // Takes the ad fetched in the default step, so that step must run first. A
                    // null from a failed check is passed on as is.
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    state = "\u06e7\u06e0\u06e7";
                    break;
                case 1751529:
                    activity = getActivity(this);
                    state = "\u06e4\u06e2\u06e6";
                    break;
                case 1751559:
                    // Needs both activity and packageName, and each stays null until its own step has run.
                    PermissionHelper.showPage(activity, packageName);
                    state = "\u06e6\u06e3\u06e3";
                    break;
                case 1753542:
                    return;
                case 1754414:
                    // Reads the AppInfo produced at step 1748679, so a package name exists only
                    // after that conversion.
                    packageName = AppInfoHelper.getPackageName(appInfo);
                    state = "\u06e4\u06e1\u06e4";
                    break;
                default:
                    // Any unmatched step number fetches the ad info here.
                    adInfo = getInfo(this);
                    state = "\u06e1\u06e1\u06e7";
                    break;
            }
        }
    }

    // Returns the field when the seed check passes, otherwise null
    public static AdInfo getInfo(Object o) {
        // Uses the same XOR path as the other getters (1616^0x661=49, then 204 or 239). Here a
        // seed of zero or below returns the field, and a positive seed returns null.
        int seed = PermissionHelper.guardValue();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (seed <= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    return ((PrivacyClickListener) o).info;
                case 239: {
                    AdInfo result = null;
                    int inner = 1740;
                    while (true) {
                        inner ^= 0x6dd;
                        switch (inner) {
                            case 17:
                                inner = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }

    // Returns the field when the seed check passes, otherwise null
    public static Activity getActivity(Object o) {
        // Only a negative seed yields null here. Zero and positive seeds reach case 204 and return
        // the activity, so zero passes both this check and getInfo's.
        int seed = BannerViewUtils.nextSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (seed >= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    return ((PrivacyClickListener) o).activity;
                case 239: {
                    Activity result = null;
                    int inner = 1740;
                    while (true) {
                        inner ^= 0x6dd;
                        switch (inner) {
                            case 17:
                                inner = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }
}
