package com.tapsdk.tapad;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.tapsdk.tapad.internal.ui.views.banner.LandscapeBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Banner 广告
 */
public class TapBannerAd {

    /**
     * Banner 广告交互回调, called by the banner view
     */
    public interface BannerInteractionListener {

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    private final AdInfo adInfo;

    public TapBannerAd(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Puts the standalone banner view (its own download presenter and close button) into the host's layout.
     */
    public void show(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        if (adInfo.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LandscapeBannerView bannerView = new LandscapeBannerView(activity);
            bannerView.render(activity, adInfo, null, listener);
            container.addView(bannerView);
        } else {
            PortraitBannerView bannerView = new PortraitBannerView(activity);
            bannerView.render(activity, adInfo, null, listener);
            container.addView(bannerView);
        }
    }
}
