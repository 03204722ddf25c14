/*
 * Shows a loaded interstitial in one of two ways, chosen by whether its material contains videos.
 * A video ad registers a bridge with AdCallbacks and starts a landscape or portrait activity,
 * handing it the ad info, the request and the callback id. An image ad renders a landscape or
 * portrait view into a Dialog over the host activity. The ad's orientation picks the variant on
 * both paths. The listener is reached through the bridge on the video path, and called directly on
 * the dialog path.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialLandscapeView;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialProtraitView;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Interstitial_Landscape_Activity;
import com.tapsdk.tapad.stub.activity.Stub_Interstitial_Portrait_Activity;

/**
 * 插屏广告: an image ad shows over the host activity in a dialog, a video ad in its own activity.
 */
public class TapInterstitialAd {

    /**
     * 插屏广告交互回调
     */
    public interface InterstitialAdInteractionListener {

        void onAdShow();

        void onAdClose();

        /**
         * Only a video interstitial calls this.
         */
        void onVideoComplete();
    }

    private final AdInfo adInfo;
    /**
     * The request is used only on the video path, where it goes into the activity's extras.
     */
    private final AdRequest adRequest;

    public TapInterstitialAd(AdInfo adInfo, AdRequest adRequest) {
        this.adInfo = adInfo;
        this.adRequest = adRequest;
    }

    public void show(Activity activity, final InterstitialAdInteractionListener listener) {
        boolean landscape = adInfo.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // A non-empty video list takes the activity path; an empty list falls through to the
        // dialog.
        if (!adInfo.materialInfo.videoInfoList.isEmpty()) {
            // Only the returned id goes into the intent. The activity uses it to find this bridge,
            // and so reach the host's listener.
            int callbackId = AdCallbacks.register(new AdCallbacks.RewardBridge() {
                @Override
                public void onAdShow() {
                    listener.onAdShow();
                }

                @Override
                public void onAdClose() {
                    listener.onAdClose();
                }

                @Override
                public void onVideoComplete() {
                    listener.onVideoComplete();
                }

                /**
                 * An interstitial has no skip callback.
                 */
                @Override
                public void onSkippedVideo() {
                }

                /**
                 * An interstitial has no reward.
                 */
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                }
            });
            Intent intent;
            if (landscape) {
                intent = new Intent(activity, Stub_Interstitial_Landscape_Activity.class)
                        .putExtra(Stub_Interstitial_Landscape_Activity.EXTRA_PARAMS_DATA, adInfo)
                        .putExtra(Stub_Interstitial_Landscape_Activity.EXTRA_PARAMS_AD_REQUEST, adRequest)
                        .putExtra(Stub_Interstitial_Landscape_Activity.EXTRA_PARAMS_CALLBACK_ID, callbackId);
            } else {
                intent = new Intent(activity, Stub_Interstitial_Portrait_Activity.class)
                        .putExtra(Stub_Interstitial_Portrait_Activity.EXTRA_PARAMS_DATA, adInfo)
                        .putExtra(Stub_Interstitial_Portrait_Activity.EXTRA_PARAMS_AD_REQUEST, adRequest)
                        .putExtra(Stub_Interstitial_Portrait_Activity.EXTRA_PARAMS_CALLBACK_ID, callbackId);
            }
            // The return keeps the dialog path from running after the activity has been started.
            activity.startActivity(intent);
            return;
        }
        View interstitialView;
        if (landscape) {
            InterstitialLandscapeView landscapeView = new InterstitialLandscapeView(activity);
            landscapeView.render(activity, adInfo, null, listener);
            interstitialView = landscapeView;
        } else {
            InterstitialProtraitView portraitView = new InterstitialProtraitView(activity);
            portraitView.render(activity, adInfo, null, listener);
            interstitialView = portraitView;
        }
        // Back or a touch outside dismisses the dialog, which closes the ad.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(interstitialView);
        // Any dismissal fires onAdClose, including a dismiss made in code, such as the host's call
        // to dismiss the latest dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onAdClose();
            }
        });
        dialog.show();
        // View-monitor URLs are reported once the dialog is showing, and only then is onAdShow
        // called.
        TrackReporter.getInstance().report(adInfo.viewMonitorUrls);
        listener.onAdShow();
    }
}
