/*
 * Handles a click on the interstitial's download action by passing the stored activity and a
 * package name to PermissionHelper.startAction. The package name is derived from the stored ad:
 * the ad is converted to app info, and AppPackageExtractor reads the name from that. Each step
 * runs as one case of a loop. A hash of a state string picks the case, and each case stores its
 * result in a local and sets the next state. The stored activity and ad are read through static
 * getters that return null unless an outside check value passes.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

class AppDownloadClickListener implements View.OnClickListener {
    final Activity activity;
    final AdInfo info;
    final InterstitialLandscapeView view;

    AppDownloadClickListener(final InterstitialLandscapeView view, final Activity activity, final AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(final View v) {
        // These locals carry values between the loop's steps and start as null; a step that reads
        // one gets null if its producing step has not run or its getter's check failed.
        AppInfo appInfo = null;
        AdInfo adInfo = null;
        String packageName = null;
        Activity activity = null;
        // The next step is picked by the hash of the current state string.
        String state = "\u06e4\u06e6\u06e8";
        while (true) {
            // Any hash not listed falls to default, which returns, so default is the only way out
            // of this loop.
            switch (BreakpointHelper.hash(state)) {
                case 1747811:
                    // Needs both the activity and the package name, and passes them on even if
                    // either is still null.
                    PermissionHelper.startAction(activity, packageName);
                    state = "\u06e2\u06e8\u06e5";
                    break;
                case 1747841:
                    adInfo = getAdInfo(this);
                    state = "\u06e6\u06e5\u06e6";
                    break;
                case 1751718:
                    activity = getActivity(this);
                    state = "\u06e0\u06e5\u06e6";
                    break;
                case 1753607:
                    // adInfo is passed as is, including a null from a failed getAdInfo check.
                    appInfo = AdInfoConverter.toAppInfo(adInfo);
                    state = "\u06df\u06e2\u06e6";
                    break;
                case 1746787:
                    packageName = AppPackageExtractor.getPackageName(appInfo);
                    state = "\u06e0\u06e4\u06e7";
                    break;
                default:
                    return;
            }
        }
    }

    // Yields null when the check value is out of range.
    public static Activity getActivity(final Object object) {
        if (BuilderAppender.getCheckValue() <= 0)
            return ((AppDownloadClickListener) object).activity;
        return null;
    }

    /**
     * Returns the stored ad only when ExperimentConstants reports a non-negative check value,
     * otherwise null.
     */
    public static AdInfo getAdInfo(final Object object) {
        if (ExperimentConstants.getCheckValue() >= 0)
            return ((AppDownloadClickListener) object).info;
        return null;
    }
}
