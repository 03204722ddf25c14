/*
 * Handles a tap on the portrait interstitial's permission element by passing the Activity and the
 * ad's app package name to PermissionHelper.showPage, which shows that string as the URL of a
 * WebViewDialogFragment. onClick runs a loop in which BreakpointHelper.nextStep maps a state
 * string to a step. Each numbered step fills one local and sets the next state string. The AppInfo
 * is built from the AdInfo, and the package name from the AppInfo. The two static accessors return
 * this listener's fields only when a seed check passes, and null otherwise; a small XOR-driven
 * state loop decides which.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class InterstitialProtraitPermissionClickListener implements View.OnClickListener {

    final InterstitialProtraitView view;

    final Activity activity;

    final AdInfo info;

    InterstitialProtraitPermissionClickListener(InterstitialProtraitView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The locals are declared outside the loop so that values set in one pass remain for later
        // passes. Each stays null until its step runs.
        Activity activity = null;
        AdInfo adInfo = null;
        String packageName = null;
        AppInfo appInfo = null;
        String state = "\u06e0\u06e4\u06e8";
        // Each step picks the next one through the state string
        while (true) {
            // Returns only when nextStep yields 1746878. Unmatched values run the default step,
            // which shows the page.
            switch (BreakpointHelper.nextStep(state)) {
                case 1746878:
                    return;
                case 1747812:
                    // This goes through the static accessor, so a failed seed check leaves
                    // activity null.
                    activity = getActivity(this);
                    state = "\u06e0\u06e5\u06e1";
                    break;
                case 1747836:
                    // This is likewise null when AdConstants.nextSeed() is not positive, and the
                    // conversion step then receives null.
                    adInfo = getInfo(this);
                    state = "\u06e3\u06e0\u06e1";
                    break;
                case 1750564:
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    state = "\u06e3\u06e3\u06e0";
                    break;
                case 1750656:
                    // Reads appInfo, so the result depends on the conversion step having run in an
                    // earlier pass.
                    packageName = AppPackageExtractor.getPackageName(appInfo);
                    state = "\u06e7\u06e2\u06e6";
                    break;
                default:
                    // Because this is the fallback, an unknown step value shows the page
                    // with whatever activity and packageName hold at that point, possibly null.
                    PermissionHelper.showPage(activity, packageName);
                    state = "\u06df\u06e5\u06e4";
                    break;
            }
        }
    }

    // Returns the field when the seed check passes, otherwise null
    public static Activity getActivity(Object o) {
        // The seed is read once, before the loop, and alone decides whether the field or null is
        // returned.
        int seed = ActivityViewLookup.nextSeed();
        int state = 1616;
        while (true) {
            // A trace from the start: 1616 XOR 0x661 is 49, the seed test. 1709 XOR 0x661 is 204,
            // which returns the field. 1678 XOR 0x661 is 239, which returns null.
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    // A seed of 0 passes here, unlike getInfo, which needs a positive seed.
                    if (seed >= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    // o must be an InterstitialProtraitPermissionClickListener, or the cast
                    // throws ClassCastException.
                    return ((InterstitialProtraitPermissionClickListener) o).activity;
                case 239: {
                    Activity result = null;
                    // This inner loop always ends in null. 1740 XOR 0x6DD is 17, which sets 1771,
                    // and 1771 XOR 0x6DD is 54, which returns result.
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
    public static AdInfo getInfo(Object o) {
        // This is the same loop as in getActivity, using AdConstants.nextSeed(). A seed of 5
        // reaches case 204 and returns info. A seed of 0 or below takes the 239 path and returns
        // null.
        int seed = AdConstants.nextSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (seed > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    return ((InterstitialProtraitPermissionClickListener) o).info;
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
}
