/*
 * Handles a click by passing the stored activity and the ad's interaction info to
 * ActivityFlags.openInteraction. onClick reads the activity and ad info back through the static
 * accessors, then looks up the interaction info from that ad info.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class PromptClickListener implements View.OnClickListener {

    /**
     * Returns the stored activity only while ParcelableReader.guardValue() is zero or below,
     * otherwise null; an argument that is not a PromptClickListener makes the cast throw
     * ClassCastException.
     */
    public static Activity activityOf(Object object) {
        if (ParcelableReader.guardValue() <= 0) {
            return ((PromptClickListener) object).activity;
        }
        return null;
    }

    /**
     * Same pattern as activityOf, gated on BuilderReader.guardValue() and returning the stored ad
     * info.
     */
    public static AdInfo adInfoOf(Object object) {
        if (BuilderReader.guardValue() <= 0) {
            return ((PromptClickListener) object).info;
        }
        return null;
    }

    final FloatBottomPortraitBannerView view;
    final Activity activity;
    final AdInfo info;

    PromptClickListener(FloatBottomPortraitBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View view) {

        AdInfo adInfo = null;
        Activity currentActivity = null;
        InteractionInfo interactionInfo = null;

        String step;

        step = "\u06e1\u06e1\u06e2";

        // Each pass hashes the current step string and runs the matching case, which sets the next
        // step; a hash with no case falls to default, and the loop ends only through the return
        // case.
        while (true) {
            switch (BreakpointHelper.hashOf(step)) {
                case 1750535:
                    return;
                default:
                    adInfo = adInfoOf(this);
                    step = "\u06e1\u06e3\u06e5";
                    continue;
                case 1748739:
                    // adInfo is null here if the guard in adInfoOf was above zero.
                    interactionInfo = ActivityLookup.interactionInfoOf(adInfo);
                    step = "\u06e5\u06e8\u06e2";
                    continue;
                case 1748674:
                    currentActivity = activityOf(this);
                    step = "\u06e4\u06e4\u06df";
                    continue;
                case 1752735:

                    // Either argument may be null when an accessor's guard check returned null.
                    ActivityFlags.openInteraction(currentActivity, interactionInfo);
                    step = "\u06e3\u06df\u06e3";
                    continue;
            }
        }
    }
}
