package com.tapsdk.tapad.d;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.data.AdConfigRepository;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.popup.core.Popup;
import com.tapsdk.tapad.popup.core.view.PopupView;
import java.util.List;
import org.json.JSONException;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ActivityFlags {
    private ActivityFlags() {
    }

    public static int viewHeightOf(Object view) {
        return ((View) view).getHeight();
    }

    public static void apply(View view) {
        view.requestLayout();
    }

    public static int gateValue() {
        return 1;
    }

    public static int getActiveVolumeIcon() {
        return R.drawable.actl_volume_muted;
    }

    public static int volumeMutedIconId() {
        return R.drawable.actl_volume_muted;
    }

    public static int getSkipTextId() {
        return R.id.actl_skip_text;
    }

    public static int skipTextViewId() {
        return R.id.actl_skip_text;
    }

    public static void addSurfaceCallback(Object holder, Object callback) {
        ((SurfaceHolder) holder).addCallback((SurfaceHolder.Callback) callback);
    }

    public static void setSurfaceCallback(Object holder, Object callback) {
        ((SurfaceHolder) holder).addCallback((SurfaceHolder.Callback) callback);
    }

    public static Integer bridgeKey(int callbackId) {
        return callbackId;
    }

    public static Integer getBridgeId(int callbackId) {
        return callbackId;
    }

    public static void requestViewLayout(Object view) {
        ((View) view).requestLayout();
    }

    public static void update(Object view) {
        ((View) view).requestLayout();
    }

    public static int getHeight(Object view) {
        return ((View) view).getHeight();
    }

    public static int getViewHeight(Object view) {
        return ((View) view).getHeight();
    }

    public static void setOutlineProvider(Object view, Object provider) {
        ((View) view).setOutlineProvider((ViewOutlineProvider) provider);
    }

    public static RewardPresenter.RewardState pendingState() {
        return RewardPresenter.RewardState.PLAYING;
    }

    public static TapAdConfig getConfig(Object manager) {
        return ((TapAdManager) manager).tapAdConfig;
    }

    public static AdConfiguration getAdConfig() {
        try {
            return AdConfigRepository.getConfiguration();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AdConfiguration getSettings() {
        try {
            return AdConfigRepository.getConfiguration();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int readFlags() {
        return 1;
    }

    /**
     * Skip text of the reward-video activity.
     */
    public static int skipTextId() {
        return R.id.actp_skip_text;
    }

    /**
     * Volume icon of volume state 1 (muted).
     */
    public static int volumeIconActive() {
        return R.drawable.actp_volume_muted;
    }

    /**
     * Gives the view its outline provider (the rounded banner corners).
     */
    public static void setBannerOutline(Object view, Object provider) {
        ((View) view).setOutlineProvider((ViewOutlineProvider) provider);
    }

    /**
     * Adds the callback to the surface holder.
     */
    public static void addHolderCallback(Object holder, Object callback) {
        ((SurfaceHolder) holder).addCallback((SurfaceHolder.Callback) callback);
    }

    /**
     * The callback id under which AdCallbacks holds the bridge.
     */
    public static Integer toBridge(int callbackId) {
        return callbackId;
    }

    /**
     * Lays the view out again.
     */
    public static void relayout(Object view) {
        ((View) view).requestLayout();
    }

    /**
     * The state in which the skip area skips, or asks first.
     */
    public static RewardPresenter.RewardState playingState() {
        return RewardPresenter.RewardState.PLAYING;
    }

    public static AdConfiguration currentConfig() {
        try {
            return AdConfigRepository.getConfiguration();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int flag() {
        return 1;
    }

    public static int value() {
        return 1;
    }

    /**
     * The banner layouts' id of the download button.
     */
    public static int getInteractionTextId() {
        return R.id.tapad_banner_interaction;
    }

    /**
     * The button background while the app is not installed.
     */
    public static int backgroundId() {
        return R.drawable.tapad_banner_button_download;
    }

    /**
     * The button background while the app is not installed.
     */
    public static int getDownloadBackgroundId() {
        return R.drawable.tapad_banner_button_download;
    }

    /**
     * The button background while the app is not installed.
     */
    public static int downloadButtonBackgroundId() {
        return R.drawable.tapad_banner_button_download;
    }

    /**
     * The button background while the app is not installed.
     */
    public static int downloadButtonDrawableId() {
        return R.drawable.tapad_banner_button_download;
    }

    /**
     * The view's height; the layout listeners hide the score row when the master column is lower than the bottom of the button frame.
     */
    public static int measureHeight(View view) {
        return view.getHeight();
    }

    /**
     * The view's height; the layout listeners hide the score row when the master column is lower than the bottom of the button frame.
     */
    public static int getBottomOffset(View view) {
        return view.getHeight();
    }

    /**
     * Opens the ad's landing URL, as openInteraction does.
     */
    public static void openAd(Object activity, Object interactionInfo) {
        openInteraction(activity, interactionInfo);
    }

    /**
     * Opens the ad's landing URL, as openInteraction does.
     */
    public static void handleInteraction(Object activity, Object interactionInfo) {
        openInteraction(activity, interactionInfo);
    }

    /**
     * Opens the ad's landing URL, as openInteraction does.
     */
    public static void show(Object activity, Object interactionInfo) {
        openInteraction(activity, interactionInfo);
    }

    /**
     * Opens the ad's landing URL, as openInteraction does.
     */
    public static void startDetail(Object activity, Object interactionInfo) {
        openInteraction(activity, interactionInfo);
    }

    /**
     * Opens the ad's landing URL, as openInteraction does.
     */
    public static void recordClick(Object activity, Object interactionInfo) {
        openInteraction(activity, interactionInfo);
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return 1;
    }

    public static int opaqueSeed() {
        return 1;
    }

    public static TapAdConfig configOf(Object manager) {
        return ((TapAdManager) manager).tapAdConfig;
    }

    public static AdConfigRepository adConfigRepository() {
        return new AdConfigRepository();
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getDescription(TapAdResp.Material message) {
        return message.getDescription();
    }

    public static String getAppName(TapAdResp.AppInfoMessage message) {
        return message.getAppName();
    }

    public static List<ApkUrlInfo> getApkUrlInfoList(ApkInfoDetails apkInfoDetails) {
        return apkInfoDetails.apkUrlInfoList;
    }

    public static List<ApkUrlInfo> getApkUrls(AppInfo appInfo) {
        return appInfo.apkUrls;
    }

    public static Integer boxInt(int value) {
        return value;
    }

    public static long mediaIdOf(TapAdConfig config) {
        return config.mMediaId;
    }

    public static RewardPresenter.RewardState getRewardStateDefault() {
        return RewardPresenter.RewardState.PLAYING;
    }

    public static List<ApkUrlInfo> getUrls(Object details) {
        return ((ApkInfoDetails) details).apkUrlInfoList;
    }

    public static void notifyFailure(Object listener) {
        ((DownloadPresenter.DownloadListener) listener).onDownloadError();
    }

    /**
     * The popup's view as a PopupView.
     */
    public static PopupView asPopupView(Object view) {
        return (PopupView) view;
    }

    /**
     * Releases the popup: it drops its delegate.
     */
    public static void release(Popup popup) {
        popup.reset();
    }

    /**
     * Hides the status and navigation bars over the window's content.
     */
    public static void apply(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Hides the status and navigation bars over the window's content.
     */
    public static void applyFullScreen(Window window) {
        apply(window);
    }

    /**
     * The square root.
     */
    public static double squareRoot(double value) {
        return Math.sqrt(value);
    }

    /**
     * Settings key of the splash's background image URL.
     */
    public static String backgroundImageKey() {
        return "tapad_views_splash_background_url";
    }

    /**
     * Opens what a click on the ad does.
     */
    public static void handle(Object activity, Object interactionInfo) {
        openInteraction(activity, interactionInfo);
    }

    /**
     * Background of the download button.
     */
    public static int getBackgroundRes() {
        return R.drawable.tapad_views_button_background;
    }

    /**
     * Background of the download button.
     */
    public static int getInteractionBackgroundId() {
        return R.drawable.tapad_views_button_background;
    }

    /**
     * Opens the ad's landing URL.
     */
    public static void openInteraction(Object activity, Object interactionInfo) {
        ((Activity) activity).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((InteractionInfo) interactionInfo).landingUrl)));
    }

    /**
     * Opens what a click on the ad does.
     */
    public static void launch(Object activity, Object interactionInfo) {
        openInteraction(activity, interactionInfo);
    }
}
