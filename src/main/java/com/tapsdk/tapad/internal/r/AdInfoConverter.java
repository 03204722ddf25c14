package com.tapsdk.tapad.internal.r;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.TapSplashAd;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.internal.ui.views.web.ADWebView;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.io.IOException;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AdInfoConverter {
    private AdInfoConverter() {
    }

    public static int viewWidthOf(Object view) {
        return ((View) view).getWidth();
    }

    public static int gateValue() {
        return 1;
    }

    public static int seed() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static void prepareAsync(Object player) {
        ((MediaPlayer) player).prepareAsync();
    }

    public static void setDataSource(Object player, Object context, Object uri) throws IOException {
        ((MediaPlayer) player).setDataSource((Context) context, (Uri) uri);
    }

    public static int getViewWidth(Object view) {
        return ((View) view).getWidth();
    }

    public static int getWidth(Object view) {
        return ((View) view).getWidth();
    }

    public static void applySize(Object view, int width, int height) {
        ((VideoSurfaceView) view).setVideoSize(width, height);
    }

    public static void setVideoSize(Object view, int width, int height) {
        ((VideoSurfaceView) view).setVideoSize(width, height);
    }

    public static int stateFlag() {
        return 1;
    }

    public static void applyVideoSize(Object view, int width, int height) {
        ((VideoSurfaceView) view).setVideoSize(width, height);
    }

    public static List<ImageInfo> getImages(Object adInfo) {
        return ((AdInfo) adInfo).materialInfo.imageInfoList;
    }

    public static int state() {
        return 1;
    }

    /**
     * The banner layouts' id of the permissions link text.
     */
    public static int getPermissionTextId() {
        return R.id.tapad_banner_permission;
    }

    /**
     * Fills the format with the arguments.
     */
    public static String formatArgs(String format, Object[] args) {
        return String.format(format, args);
    }

    /**
     * Fills the format with the arguments.
     */
    public static String formatText(String format, Object[] args) {
        return String.format(format, args);
    }

    /**
     * Sets the progress bar.
     */
    public static void updateProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Sets the progress bar.
     */
    public static void setLabel(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * The progress shown: at least the minimum, so the bar is visible as soon as a download starts.
     */
    public static int computeProgress(int progress, int minProgress) {
        return Math.max(progress, minProgress);
    }

    /**
     * The progress shown: at least the minimum, so the bar is visible as soon as a download starts.
     */
    public static int adjustProgress(int progress, int minProgress) {
        return Math.max(progress, minProgress);
    }

    /**
     * The progress shown: at least the minimum, so the bar is visible as soon as a download starts.
     */
    public static int progressValue(int progress, int minProgress) {
        return Math.max(progress, minProgress);
    }

    /**
     * The progress shown: at least the minimum, so the bar is visible as soon as a download starts.
     */
    public static int getLabel(int progress, int minProgress) {
        return Math.max(progress, minProgress);
    }

    /**
     * The ad's promoted app.
     */
    public static AppInfo getAdImage(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The ad's promoted app.
     */
    public static AppInfo getInfoValue(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The ad's promoted app.
     */
    public static AppInfo convertAdInfo(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The ad's promoted app.
     */
    public static AppInfo getScore(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The ad's promoted app.
     */
    public static AppInfo toInfo(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * Tells the host that the banner was shown.
     */
    public static void notifyListener(TapBannerAd.BannerInteractionListener listener) {
        listener.onAdShow();
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static List<TapAdResp.Video> getVideos(TapAdResp.Material message) {
        return message.getVideosList();
    }

    public static int getVersionCode(ApkInfoDetails apkInfoDetails) {
        return apkInfoDetails.versionCode;
    }

    /** The material type, or null when the response carries a type this SDK does not know. */
    public static TapAdResp.MaterialType getMaterialType(TapAdResp.Material material) {
        return material.getMaterialType() == TapAdResp.MaterialType.UNRECOGNIZED ? null : material.getMaterialType();
    }

    public static String convertString(String value) {
        return String.valueOf(value);
    }

    public static ExpTdsTrackerConfig.Builder withKey(ExpTdsTrackerConfig.Builder builder, String value) {
        return builder.setTag(value);
    }

    public static void register(NetClientRegistry registry, String name, NetRequest request) {
        registry.register(name, request);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static AppInfo toAppInfo(Object adInfo) {
        return ((AdInfo) adInfo).appInfo;
    }

    /**
     * Loads the URL into the web view.
     */
    public static void loadUrl(ADWebView webView, String url) {
        webView.loadUrl(url);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Tells the host the splash was skipped.
     */
    public static void notifySkipped(TapSplashAd.AdInteractionListener listener) {
        listener.onAdSkip();
    }

    /**
     * The ad's app.
     */
    public static AppInfo unwrap(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The ad's app.
     */
    public static AppInfo getAppInfo(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The ad's app.
     */
    public static AppInfo convert(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The ad's app.
     */
    public static AppInfo toAppInfo(AdInfo adInfo) {
        return adInfo.appInfo;
    }

    /**
     * The format filled with the arguments.
     */
    public static String format(String format, Object[] args) {
        return String.format(format, args);
    }

    /**
     * The larger of the two.
     */
    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    /**
     * Sets the bar's progress.
     */
    public static void setProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
    }
}
