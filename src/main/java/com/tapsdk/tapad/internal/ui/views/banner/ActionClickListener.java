/*
 * Banner click handler that resolves interaction info from the ad given at construction and passes
 * it, with the stored activity, to ActivityFlags.launch. onClick runs a loop that picks its branch
 * from BreakpointHelper.hashKey of a state string. Each branch does one step and sets the next
 * state, and only one branch returns. The static getters cast their Object argument, so anything
 * other than an ActionClickListener throws ClassCastException.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class ActionClickListener implements View.OnClickListener {
    final Activity activityRef;
    final AdInfo infoRef;
    final BottomBannerView viewRef;

    public static AdInfo getInfo(Object actionClickListener) {
        return ((ActionClickListener) actionClickListener).infoRef;
    }

    public static Activity getActivity(Object actionClickListener) {
        return ((ActionClickListener) actionClickListener).activityRef;
    }

    ActionClickListener(BottomBannerView bottomBannerView, Activity activity, AdInfo adInfo) {
        this.viewRef = bottomBannerView;
        this.activityRef = activity;
        this.infoRef = adInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // These start null and are filled by separate loop steps; the launch step passes whatever
        // activity and interactionInfo hold when it runs.
        AdInfo adInfo = null;
        Activity activity = null;
        InteractionInfo interactionInfo = null;
        // each step is selected by the key of the current state string
        String str = "\u06e5\u06e0\u06e4";
        // The loop's only exit is the return branch, so every other step must hand over a state
        // string for the loop to end.
        while (true) {
            int hashCode = BreakpointHelper.hashKey(str);
            if (hashCode == 1746967) {
                interactionInfo = ActivityLookup.lookup(adInfo);
                str = "\u06e2\u06e4\u06e4";
            } else if (hashCode == 1749730) {
                ActivityFlags.launch(activity, interactionInfo);
                str = "\u06e2\u06e7\u06e8";
            } else if (hashCode == 1749827) {
                return;
            } else if (hashCode == 1750657) {
                adInfo = getInfo(this);
                str = "\u06df\u06e8\u06e0";
            } else {
                activity = getActivity(this);
                str = "\u06e3\u06e3\u06e1";
            }
        }
    }
}
