/*
 * Static helpers that return a background image view id, set a view's visibility, and cast five
 * Object arguments into a LandscapeBannerView.render call.
 */
package com.tapsdk.tapad.internal.layout.binder;

import android.app.Activity;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.ui.views.banner.LandscapeBannerView;
import com.tapsdk.tapad.model.entities.AdInfo;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static int getBackgroundImageId() {
        return R.id.actl_background_image;
    }

    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }

    /**
     * Each argument is cast to its expected type before render, so a wrong type throws
     * ClassCastException and render never runs.
     */
    public static void bindLandscapeBanner(Object view, Object activity, Object adInfo, Object presenter, Object listener) {
        ((LandscapeBannerView) view).render((Activity) activity, (AdInfo) adInfo, (DownloadPresenter) presenter, (TapBannerAd.BannerInteractionListener) listener);
    }
}
