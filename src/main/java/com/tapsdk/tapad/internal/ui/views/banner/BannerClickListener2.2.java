package com.tapsdk.tapad.internal.ui.views.banner;

import android.view.View;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.download.support.bridge.BannerListenerBridge;

class BannerClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Hides the banner before anything else, so it is hidden on every click, even when no
        // listener is set.
        closeView(getView(this));

        TapBannerAd.BannerInteractionListener listener = getListener(this);
        if (listener != null) {
            // Runs after the hide above, so dispatch depends on what isBannerShown reports for the
            // just-hidden view.
            if (canShow(getView(this))) {
                BannerListenerBridge.dispatchClick(getListener(this));
            }
        }
    }

    final PortraitBannerView view;

    final TapBannerAd.BannerInteractionListener listener;

    BannerClickListener2(PortraitBannerView view, TapBannerAd.BannerInteractionListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Static helpers take Object and cast; any other type throws ClassCastException.
     */
    public static void closeView(Object self) {
        PortraitBannerView.hideBanner((PortraitBannerView) self);
    }

    public static boolean canShow(Object self) {
        return PortraitBannerView.isBannerShown((PortraitBannerView) self);
    }

    public static TapBannerAd.BannerInteractionListener getListener(Object self) {
        return ((BannerClickListener2) self).listener;
    }

    public static PortraitBannerView getView(Object self) {
        return ((BannerClickListener2) self).view;
    }


}
