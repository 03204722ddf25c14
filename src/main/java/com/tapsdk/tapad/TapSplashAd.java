package com.tapsdk.tapad;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.tapsdk.tapad.internal.ui.views.splash.LandscapeSplashView;
import com.tapsdk.tapad.internal.ui.views.splash.PortraitSplashView;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * 开屏广告
 */
public class TapSplashAd {

    /**
     * 开屏广告交互回调, called by the splash view
     */
    public interface AdInteractionListener {

        void onAdSkip();

        void onAdTimeOver();
    }

    private final AdInfo adInfo;

    public TapSplashAd(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Puts the splash view into the host's layout; the view removes itself on skip or time over.
     */
    public void show(Activity activity, ViewGroup container, AdInteractionListener listener) {
        if (adInfo.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LandscapeSplashView splashView = new LandscapeSplashView(activity);
            splashView.config(adInfo, listener);
            container.addView(splashView);
        } else {
            PortraitSplashView splashView = new PortraitSplashView(activity);
            splashView.config(adInfo, listener);
            container.addView(splashView);
        }
    }
}
