/*
 * Closes a portrait banner on click. It first asks the banner to remove itself, then forwards the
 * event through BannerListenerBridge.dispatchClick if a listener was captured and the banner is
 * standalone.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.view.View;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.download.support.bridge.BannerListenerBridge;

class PortraitBannerCloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Removal happens first and regardless of the listener, so the banner closes even when no
        // listener was given.
        closeView(getView(this));

        TapBannerAd.BannerInteractionListener listener = getListener(this);
        if (listener != null) {
            // Only a standalone banner (isUseAlone) reports its close to the listener.
            if (canShow(getView(this))) {
                BannerListenerBridge.dispatchClick(getListener(this));
            }
        }
    }

    final PortraitBannerView view;

    final TapBannerAd.BannerInteractionListener listener;

    PortraitBannerCloseClickListener(PortraitBannerView view, TapBannerAd.BannerInteractionListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public static void closeView(Object self) {
        PortraitBannerView.callTryToRemoveSelf((PortraitBannerView) self);
    }

    public static boolean canShow(Object self) {
        return PortraitBannerView.isUseAlone((PortraitBannerView) self);
    }

    /**
     * Unlike the guarded accessors in the other listeners, these four static helpers just cast and
     * read, with no fallback to null.
     */
    public static TapBannerAd.BannerInteractionListener getListener(Object self) {
        return ((PortraitBannerCloseClickListener) self).listener;
    }

    public static PortraitBannerView getView(Object self) {
        return ((PortraitBannerCloseClickListener) self).view;
    }


}
