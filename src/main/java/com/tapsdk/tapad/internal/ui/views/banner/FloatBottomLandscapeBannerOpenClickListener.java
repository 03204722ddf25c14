/*
 * Opens the ad's interaction when the float-bottom landscape banner is clicked, using the activity
 * and ad info captured at construction. onClick runs a loop in which BreakpointHelper.nextState
 * turns a key string into the next step. Each step either stores one value (activity, ad info or
 * interaction info) or calls ActivityFlags.openAd, and then sets the next key. The static
 * accessors return the captured fields only while their guard values are in range, and null
 * otherwise.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class FloatBottomLandscapeBannerOpenClickListener implements View.OnClickListener {
    final Activity activity;
    final AdInfo info;
    final FloatBottomLandscapeBannerView view;

    FloatBottomLandscapeBannerOpenClickListener(FloatBottomLandscapeBannerView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // These locals start as null and persist across loop passes, so a step that reads one sees
        // whatever an earlier pass stored.
        InteractionInfo interaction = null;
        String key = "\u06e1\u06e8\u06e5";
        AdInfo adInfo = null;
        Activity activity = null;
        // Each key maps to the next step of the click handling
        while (true) {
            // The loop leaves only through case 1751778. Every other case, including default for
            // any unlisted state, assigns a new key and continues.
            switch (BreakpointHelper.nextState(key)) {
                case 1749825:
                    interaction = ActivityLookup.getInteraction(adInfo);
                    key = "\u06e5\u06e8\u06e5";
                    continue;
                case 1750686:
                    adInfo = FloatBottomLandscapeBannerOpenClickListener.getInfo(this);
                    key = "\u06e2\u06e7\u06e6";
                    continue;
                case 1751778:
                    return;
                case 1752738:
                    ActivityFlags.openAd(activity, interaction);
                    key = "\u06e4\u06e8\u06e6";
                    continue;
                default:
                    activity = FloatBottomLandscapeBannerOpenClickListener.getActivity(this);
                    key = "\u06e3\u06e4\u06df";
                    continue;
            }
        }
    }

    /**
     * Returns info only while BundleWriter.getBundleFlag() is negative, otherwise null.
     */
    public static AdInfo getInfo(Object object) {
        if (BundleWriter.getBundleFlag() < 0) {
            return ((FloatBottomLandscapeBannerOpenClickListener) object).info;
        }
        return null;
    }

    /**
     * Returns activity only while the parcel flag is positive; otherwise null is what reaches
     * openAd.
     */
    public static Activity getActivity(Object object) {
        if (ParcelStringReader.getParcelFlag() > 0) {
            return ((FloatBottomLandscapeBannerOpenClickListener) object).activity;
        }
        return null;
    }
}
