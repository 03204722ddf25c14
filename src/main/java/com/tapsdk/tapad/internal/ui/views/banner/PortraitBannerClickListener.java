/*
 * Handles a tap on a portrait banner. Each click first passes the stored activity and a code
 * derived from the ad info to ActivityFlags.recordClick, then may forward the click to the
 * banner's interaction listener through AdEventList.dispatchClick. The four constructor values are
 * fixed per instance and are read back only through static accessors. Each accessor takes the
 * listener as an Object, casts it, and returns the field only when a flag from another class
 * passes its test.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;

class PortraitBannerClickListener implements View.OnClickListener {

    /**
     * The banner view, host activity, ad data and caller's listener are captured at construction
     * and are all final, so one instance serves a single banner and ad.
     */
    final PortraitBannerView view;
    final Activity activity;
    final AdInfo info;
    final TapBannerAd.BannerInteractionListener listener;

    PortraitBannerClickListener(PortraitBannerView portraitBannerView, Activity activity, AdInfo adInfo, TapBannerAd.BannerInteractionListener bannerInteractionListener) {
        this.view = portraitBannerView;
        this.activity = activity;
        this.info = adInfo;
        this.listener = bannerInteractionListener;
    }

    // Each accessor yields its value only while its guard flag allows it, otherwise null or false.
    public static TapBannerAd.BannerInteractionListener getListener(Object portraitBannerClickListener) {
        if (ParcelableReader.flag() < 0) {
            return ((PortraitBannerClickListener) portraitBannerClickListener).listener;
        }
        return null;
    }

    /**
     * Unlike the other accessors, this one takes the banner view rather than the listener and
     * forwards to PortraitBannerView.isUseAlone.
     */
    public static boolean isDownloading(Object portraitBannerView) {
        if (AnimationStarter.flag() > 0) {
            return PortraitBannerView.isUseAlone((PortraitBannerView) portraitBannerView);
        }
        return false;
    }

    public static PortraitBannerView getView(Object portraitBannerClickListener) {
        // The same object can yield some fields and null for others, because each accessor tests a
        // different class's flag with its own comparison: below zero, above zero, or at most zero.
        if (ActionNameResolver.flag() <= 0) {
            return ((PortraitBannerClickListener) portraitBannerClickListener).view;
        }
        return null;
    }

    public static AdInfo getInfo(Object portraitBannerClickListener) {
        if (ClickUtils.flag() <= 0) {
            return ((PortraitBannerClickListener) portraitBannerClickListener).info;
        }
        return null;
    }

    public static Activity getActivity(Object portraitBannerClickListener) {
        if (PermissionHelper.flag() <= 0) {
            return ((PortraitBannerClickListener) portraitBannerClickListener).activity;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Every click opens the ad's interaction (ActivityFlags.recordClick) before the listener is
        // checked.
        ActivityFlags.recordClick(getActivity(this), ActivityLookup.codeOf(getInfo(this)));
        TapBannerAd.BannerInteractionListener listener = getListener(this);
        // The click reaches the listener only when a listener is present and the view is
        // standalone. Otherwise the click only opens the ad.
        if (listener != null && isDownloading(getView(this))) {
            // Dispatch reads the listener again through getListener instead of using the local
            // copy checked above.
            AdEventList.dispatchClick(getListener(this));
        }
    }
}
