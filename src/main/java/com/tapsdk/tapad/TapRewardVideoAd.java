/*
 * Launches a reward video ad in a full-screen activity. show registers the listener with
 * AdCallbacks to get an int id, picks the landscape or portrait stub activity by the ad's
 * orientation, and passes the ad info, the request and that id as intent extras. An Intent carries
 * only parcelable or serializable data, so the listener stays in AdCallbacks and only its id
 * reaches the activity.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Standard_Landscape_Activity;
import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity;

/**
 * 激励视频广告: plays in its own activity.
 */
public class TapRewardVideoAd {

    /**
     * 激励视频广告交互回调: show, close, video complete, skipped and the reward verification, as the
     * activity reports them ({@link AdCallbacks.RewardBridge}).
     */
    public interface RewardAdInteractionListener extends AdCallbacks.RewardBridge {
    }

    /**
     * Both fields go into the intent as extras, so their types must stay parcelable or
     * serializable.
     */
    private final AdInfo adInfo;
    private final AdRequest adRequest;

    public TapRewardVideoAd(AdInfo adInfo, AdRequest adRequest) {
        this.adInfo = adInfo;
        this.adRequest = adRequest;
    }

    public void show(Activity activity, RewardAdInteractionListener listener) {
        // Registration comes first because the id it returns is written into the intent.
        int callbackId = AdCallbacks.register(listener);
        Intent intent;
        // Any value other than landscape, including an undefined orientation (0), starts the
        // portrait activity.
        if (adInfo.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            intent = new Intent(activity, Stub_Standard_Landscape_Activity.class)
                    .putExtra(Stub_Standard_Landscape_Activity.EXTRA_PARAMS_DATA, adInfo)
                    .putExtra(Stub_Standard_Landscape_Activity.EXTRA_PARAMS_AD_REQUEST, adRequest)
                    .putExtra(Stub_Standard_Landscape_Activity.EXTRA_PARAMS_CALLBACK_ID, callbackId);
        } else {
            intent = new Intent(activity, Stub_Standard_Portrait_Activity.class)
                    .putExtra(Stub_Standard_Portrait_Activity.EXTRA_PARAMS_DATA, adInfo)
                    .putExtra(Stub_Standard_Portrait_Activity.EXTRA_PARAMS_AD_REQUEST, adRequest)
                    .putExtra(Stub_Standard_Portrait_Activity.EXTRA_PARAMS_CALLBACK_ID, callbackId);
        }
        // show returns as soon as the activity is started; all later events reach the listener
        // through AdCallbacks.
        activity.startActivity(intent);
    }
}
