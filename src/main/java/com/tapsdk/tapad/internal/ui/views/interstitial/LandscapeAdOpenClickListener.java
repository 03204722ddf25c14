/*
 * Forwards every click to ActivityFlags.handle with the stored activity and the interaction info
 * derived from the stored ad. There is no click-type check, tracking or download handling.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

/**
 * 点击事件监听：按广告的交互信息处理
 */
class LandscapeAdOpenClickListener implements View.OnClickListener {

    LandscapeAdOpenClickListener(InterstitialLandscapeView view, Activity activity, AdInfo info) {
        this.view = view;
        this.activity = activity;
        this.info = info;
    }

    final InterstitialLandscapeView view;
    final Activity activity;
    final AdInfo info;

    @Override
    public void onClick(View v) {
        AdInfo adInfo = this.info;
        // The interaction info is derived from info again on each click instead of being kept from
        // construction.
        InteractionInfo interactionInfo = ActivityLookup.toInteractionInfo(adInfo);
        Activity currentActivity = this.activity;
        ActivityFlags.handle(currentActivity, interactionInfo);
    }
}
