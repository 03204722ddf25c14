package com.tapsdk.tapad.internal.download.l.i;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.l.AdCache;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTracker;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.popup.core.view.PopupView;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class DownloadCheckHelper {
    private DownloadCheckHelper() {
    }

    public static int gateValue() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }

    public static boolean matches(Object state, Object expected) {
        return state == expected;
    }

    public static int stateFlag() {
        return 1;
    }

    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Whether the state is the given one.
     */
    public static boolean isAllowed(Object state, Object value) {
        return state == value;
    }

    /**
     * The banner layouts' id of the close button of a standalone banner.
     */
    public static int getCloseBannerId() {
        return R.id.tapad_banner_close;
    }

    /**
     * The banner layouts' id of the ads area.
     */
    public static int getAdsLayoutId() {
        return R.id.tapad_banner_ads;
    }

    /**
     * The app's score.
     */
    public static float scaleOf(AppInfo appInfo) {
        return appInfo.tapScore;
    }

    /**
     * The app's score.
     */
    public static float getRatio(AppInfo appInfo) {
        return appInfo.tapScore;
    }

    /**
     * The app's score.
     */
    public static float toFloat(AppInfo appInfo) {
        return appInfo.tapScore;
    }

    /**
     * The app's score.
     */
    public static float getScale(AppInfo appInfo) {
        return appInfo.tapScore;
    }

    /**
     * Tells the host that the banner was clicked.
     */
    public static void notifyClick(TapBannerAd.BannerInteractionListener listener) {
        listener.onAdClick();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int loadSeed() {
        return 1;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getImageUrl(TapAdResp.ImageSource message) {
        return message.getImageUrl();
    }

    public static float getTapScore(AppInfo appInfo) {
        return appInfo.tapScore;
    }

    public static TrackerEvent withIntValue(TrackerEvent event, int value) {
        return event.intValue(value);
    }

    public static void setPrivateId(TrackerEvent event, String value) {
        event.setPrivateId(value);
    }

    /**
     * True for a null or empty text.
     */
    public static boolean check(String text) {
        return TextUtils.isEmpty(text);
    }

    public static ExpTdsTrackerConfig.Builder setCode(ExpTdsTrackerConfig.Builder builder, int value) {
        return builder.setRetryCount(value);
    }

    /**
     * Starts the tracker of the config.
     */
    public static void startDownload(Context context, ExpTdsTrackerConfig config, Context application) {
        ExpTdsTracker.start(config);
    }

    public static AdCache.AdCacheEntry attachCache(AdCache.AdCacheEntry entry, boolean enabled) {
        return entry.enabled(enabled);
    }

    public static String getAppId(ExpTdsTrackerConfig config) {
        return config.appId;
    }

    public static int guardValue() {
        return 1;
    }

    public static int state() {
        return 1;
    }

    /**
     * Cancels the popup's view.
     */
    public static void cancelPopup(PopupView view) {
        view.cancel();
    }

    /**
     * The builder's context.
     */
    public static Context getContext(BasePopupBuilder builder) {
        return builder.getContext();
    }

    /**
     * Whether the text is null or empty.
     */
    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Id of the splash's cover image.
     */
    public static int coverIdValue() {
        return R.id.tapad_views_splash_cover;
    }

    /**
     * Id of the splash's background image.
     */
    public static int backgroundIdValue() {
        return R.id.tapad_views_splash_background;
    }

    /**
     * The app's score.
     */
    public static float getProgressFloat(AppInfo appInfo) {
        return appInfo.tapScore;
    }
}
