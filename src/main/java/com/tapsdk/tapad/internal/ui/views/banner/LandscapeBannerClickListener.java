/*
 * Launches the ad's target from the captured activity when the landscape banner is clicked. It
 * then notifies the banner's interaction listener if one is set and shouldNotifyClick allows it.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.d.ActivityFlags;

class LandscapeBannerClickListener implements View.OnClickListener {
    final LandscapeBannerView bannerView;
    final Activity activity;
    final AdInfo adInfo;
    LandscapeBannerClickListener(LandscapeBannerView bannerView, Activity activity, AdInfo adInfo) {
        this.bannerView = bannerView;
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        ActivityFlags.launch(activity, ActivityLookup.targetOf(adInfo));

        // The listener is read from the banner's field at click time rather than captured here, so
        // one set after construction is still seen.
        TapBannerAd.BannerInteractionListener listener = bannerView.bannerInteractionListener;
        if (listener != null && LandscapeBannerView.shouldNotifyClick(bannerView)) {
            AdEventList.notifyListener(bannerView.bannerInteractionListener);
        }
    }
}
