/*
 * Handles a click on a right-side banner by fetching the stored activity and ad, deriving
 * interaction details from the ad, and passing both to ActivityFlags.startDetail. The click
 * handler keeps its working values in locals and moves between steps by replacing a key string,
 * which BreakpointHelper.getSwitchKey maps to a case number.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

class OpenDetailClickListener implements View.OnClickListener {

    final RightBannerView view;
    final Activity activity;
    final AdInfo info;

    OpenDetailClickListener(RightBannerView rightBannerView, Activity activity, AdInfo adInfo) {
        view = rightBannerView;
        this.activity = activity;
        info = adInfo;
    }
    // Each accessor yields null when its flow state check fails
    public static AdInfo getInfo(Object obj) {
        // A flow state of zero or below exposes the ad, so a state of 1 yields null.
        if (ParcelWriter.getFlowState() <= 0) {
            return ((OpenDetailClickListener)obj).info;
        }
        return null;
    }
    public static Activity getActivity(Object obj) {
        // This check is stricter than the one in getInfo: a flow state of exactly zero already
        // yields null here.
        if (ApkUrlInfoAccessor.getFlowState() < 0) {
            return ((OpenDetailClickListener)obj).activity;
        }
        return null;
    }
    @Override
    public void onClick(View v) {
        // Handed to the static accessors, which cast it back to this listener type to read its
        // fields.
        Object tempObject = this;
        String tempString = "\u06e2\u06e8\u06e0";
        Activity tempActivity = null;

        InteractionInfo interactionInfo = null;
        AdInfo info = null;

        // Steps run in the order given by the key strings
        while (true) {
            // Each pass maps the current key string to a case number, and any number not listed
            // falls through to default.
            switch (BreakpointHelper.getSwitchKey(tempString)) {
                case 1750628:
                    // Either argument may be null if an accessor's flow-state check failed, and
                    // neither is checked before the call.
                    ActivityFlags.startDetail(tempActivity, interactionInfo);
                    tempString = "\u06e3\u06e3\u06e5";
                    break;
                case 1750661:
                    // Returning here is the only way out of the loop.
                    return;
                case 1750695:
                    interactionInfo = ActivityLookup.getInteraction(info);
                    tempString = "\u06e3\u06e2\u06e3";
                    break;
                case 1755560:
                    info = getInfo(tempObject);
                    tempString = "\u06e3\u06e4\u06e8";
                    break;
                default:
                    tempObject = this;
                    tempActivity = getActivity(tempObject);
                    tempString = "\u06e8\u06e6\u06e6";
                    break;
            }

        }
    }
}
