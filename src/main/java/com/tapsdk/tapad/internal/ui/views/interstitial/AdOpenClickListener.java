/*
 * Opens the ad's interaction when the portrait interstitial view is clicked. onClick reads the
 * info through getInfo and turns it into an InteractionInfo. It launches that interaction with
 * ActivityFlags, using the activity from getActivity. A null interaction makes the click do
 * nothing.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

/**
 * Click handler of the portrait interstitial view that opens the ad's
 * interaction target when one is present.
 */
class AdOpenClickListener implements View.OnClickListener {

    final AdInfo info;

    final Activity activity;

    final InterstitialProtraitView view;


    /**
     * Returns info when ContextHelper.seed() is positive, and null otherwise.
     */
    public static AdInfo getInfo(Object l) {
        if (ContextHelper.seed() > 0) {
            return ((AdOpenClickListener)l).info;
        }
        return null;
    }

    /**
     * Returns the activity when DownloadGroupCheck.seed() is negative, and null otherwise.
     */
    public static Activity getActivity(Object l) {
        if (DownloadGroupCheck.seed() < 0) {
            return ((AdOpenClickListener)l).activity;
        }
        return null;
    }

    AdOpenClickListener(InterstitialProtraitView view, AdInfo info, Activity activity) {
        this.view = view;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InteractionInfo interactionInfo = ActivityLookup.getInteraction(getInfo(this));
        // The body returns on its first pass, so it runs at most once and acts as a null check.
        while (interactionInfo != null) {
            ActivityFlags.launch(getActivity(this), interactionInfo);
            return;
        }
    }
}
