package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.config.ConfigStore;
import com.tapsdk.tapad.internal.k.c.AdRequestException;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.MaterialInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.io.File;
import java.util.Map;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class InterstitialHelper {
    private InterstitialHelper() {
    }

    public static TrackReporter getTracker() {
        return TrackReporter.getInstance();
    }

    public static int guard() {
        return -1;
    }

    public static int readLevel() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static TrackReporter createViewHolder() {
        return TrackReporter.getInstance();
    }

    public static TrackReporter getEventKey() {
        return TrackReporter.getInstance();
    }

    public static TrackReporter getHolder() {
        return TrackReporter.getInstance();
    }

    public static TrackReporter getStatus() {
        return TrackReporter.getInstance();
    }

    public static int stateFlag() {
        return -1;
    }

    public static int readMode() {
        return -1;
    }

    public static void bindPortraitBanner(Object banner, Object activity, Object adInfo, Object presenter, Object listener) {
        ((PortraitBannerView) banner).render((Activity) activity, (AdInfo) adInfo, (DownloadPresenter) presenter, (TapBannerAd.BannerInteractionListener) listener);
    }

    public static TrackReporter getReporter() {
        return TrackReporter.getInstance();
    }

    /**
     * The configuration's default image for portrait videos.
     */
    public static String getBackgroundImageUrl(Object configuration) {
        return ((AdConfiguration) configuration).defaultImages.verticalDefaultImageInfo.imageUrl;
    }

    public static TrackReporter create() {
        return TrackReporter.getInstance();
    }

    public static int flag() {
        return -1;
    }

    public static int gateValue() {
        return -1;
    }

    public static int getInterstitialFlag() {
        return -1;
    }

    /**
     * RightBannerView's layout.
     */
    public static int getLayoutId() {
        return R.layout.tapad_banner_right;
    }

    /**
     * The banner layouts' id of the ad logo container.
     */
    public static int getAdLogoLinearId() {
        return R.id.tapad_banner_ad_logo;
    }

    /**
     * Lays the view out again, so the layout rules just added take effect.
     */
    public static void requestLayout(View view) {
        view.requestLayout();
    }

    /**
     * The material's title.
     */
    public static String formatTitle(MaterialInfo materialInfo) {
        return materialInfo.title;
    }

    /**
     * The material's title.
     */
    public static String wrapTitle(MaterialInfo materialInfo) {
        return materialInfo.title;
    }

    /**
     * The reporter of the tracking URLs.
     */
    public static TrackReporter getEventName() {
        return TrackReporter.getInstance();
    }

    /**
     * The reporter of the tracking URLs.
     */
    public static TrackReporter getClickAction() {
        return TrackReporter.getInstance();
    }

    /**
     * The reporter of the tracking URLs.
     */
    public static TrackReporter getClickKey() {
        return TrackReporter.getInstance();
    }

    /**
     * The reporter of the tracking URLs.
     */
    public static TrackReporter getContext() {
        return TrackReporter.getInstance();
    }

    /**
     * The reporter of the tracking URLs.
     */
    public static TrackReporter eventSource() {
        return TrackReporter.getInstance();
    }

    /**
     * The reporter of the tracking URLs.
     */
    public static TrackReporter getTrackingType() {
        return TrackReporter.getInstance();
    }

    /**
     * The reporter of the tracking URLs.
     */
    public static TrackReporter instance() {
        return TrackReporter.getInstance();
    }

    public static int opaqueSeed() {
        return -1;
    }

    /**
     * The server's code and message of a failed request.
     */
    public static Pair<Integer, String> getErrorPair(Object exception) {
        return new Pair<>(((AdRequestException) exception).code, ((AdRequestException) exception).message);
    }

    /**
     * Nothing is left to prepare once the manager is initialised.
     */
    public static void prepare() {
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readUrl(TapAdResp.ApkUrlMessage message) {
        return message.getUrl();
    }

    public static long getSize(ApkInfoDetails apkInfoDetails) {
        return apkInfoDetails.size;
    }

    public static String getAppSize(AppInfo appInfo) {
        return appInfo.appSize;
    }

    public static String getTitle(MaterialInfo materialInfo) {
        return materialInfo.title;
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json.optJSONObject(key);
    }

    public static ExpTdsTrackerConfig.Builder withDeviceId(ExpTdsTrackerConfig.Builder builder, String value) {
        return builder.setDeviceId(value);
    }

    public static void writeMap(Parcel parcel, Map map) {
        parcel.writeMap(map);
    }

    public static String getDeviceId(ExpTdsTrackerConfig config) {
        return config.deviceId;
    }

    public static long getApkSize(Object details) {
        return ((ApkInfoDetails) details).size;
    }

    /**
     * The reporter of the ads' events.
     */
    public static TrackReporter getInstance() {
        return TrackReporter.getInstance();
    }

    public static TrackReporter tag() {
        return TrackReporter.getInstance();
    }

    public static Uri resolveUri(Object context, Object file) {
        return Uri.fromFile((File) file);
    }

    public static int getFlag() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int seed() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    /**
     * The context's layout inflater.
     */
    public static LayoutInflater layoutFor(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * First text of the splash's count-down, before the first tick.
     */
    public static int countDownTextValue() {
        return R.string.tapad_views_splash_skip;
    }

    /**
     * The reporter of the ads' view and click tracking URLs.
     */
    public static TrackReporter eventTracker() {
        return TrackReporter.getInstance();
    }

    /**
     * The string stored in the SDK's settings under the key, or "" when none is stored.
     */
    public static String stringOf(String key) {
        return ConfigStore.getInstance().get(key, String.class, "");
    }

    /**
     * The reporter of the ads' click tracking URLs.
     */
    public static TrackReporter getTag() {
        return TrackReporter.getInstance();
    }

    /**
     * The reporter of the ads' click tracking URLs.
     */
    public static TrackReporter getHelperTag() {
        return TrackReporter.getInstance();
    }
}
