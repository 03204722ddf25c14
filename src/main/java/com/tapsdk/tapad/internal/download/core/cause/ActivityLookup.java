package com.tapsdk.tapad.internal.download.core.cause;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.internal.config.ConfigStore;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.model.entities.VideoInfo;
import java.text.DecimalFormat;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ActivityLookup {
    private ActivityLookup() {
    }

    public static View findViewById(Object view, int id) {
        return ((View) view).findViewById(id);
    }

    public static int stateFlag() {
        return -1;
    }

    public static View findChild(Object view, int id) {
        return ((View) view).findViewById(id);
    }

    public static ImageInfo getCoverImage(Object videoInfo) {
        return ((VideoInfo) videoInfo).coverImage;
    }

    public static int flowGuard() {
        return -1;
    }

    /**
     * FloatBottomLandscapeBannerView's layout.
     */
    public static int getBannerLayoutId() {
        return R.layout.tapad_banner_float_landscape;
    }

    /**
     * The banner layouts' id of the download progress bar.
     */
    public static int getDownloadProgressId() {
        return R.id.tapad_banner_progress;
    }

    /**
     * The banner layouts' id of the app version text.
     */
    public static int getPrivacyVersionId() {
        return R.id.tapad_banner_privacy_version;
    }

    /**
     * The banner layouts' id of the app version text.
     */
    public static int getPrivacyVersionTextViewId() {
        return R.id.tapad_banner_privacy_version;
    }

    /**
     * The banner layouts' id of the ad title text.
     */
    public static int getTitleId() {
        return R.id.tapad_banner_title;
    }

    /**
     * The banner layouts' id of the ad description text.
     */
    public static int getDescId() {
        return R.id.tapad_banner_description;
    }

    /**
     * The banner layouts' id of the ad description text.
     */
    public static int getIconId() {
        return R.id.tapad_banner_description;
    }

    /**
     * Formats the score with the pattern.
     */
    public static String format(DecimalFormat format, float value) {
        return format.format(value);
    }

    /**
     * Formats the score with the pattern.
     */
    public static String formatValue(DecimalFormat format, float value) {
        return format.format(value);
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo codeOf(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo getInteraction(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo interactionInfoOf(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo lookup(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo targetOf(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    public static int guardValue() {
        return -1;
    }

    public static int opaqueSeed() {
        return -1;
    }

    public static String describe(Object throwable) {
        return throwable.toString();
    }

    public static void initManager(Object manager, Object context, Object config) {
        ((TapAdManager) manager).init((Context) context, (TapAdConfig) config);
    }

    /**
     * Debug mode keeps no state to reset.
     */
    public static void reset() {
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getDownloadInfoUrl(TapAdResp.AppInfoMessage message) {
        return message.getDownloadInfoUrl();
    }

    /** The creator of MaterialInfo's image list. */
    public static Parcelable.Creator<ImageInfo> getCreator() {
        return ImageInfo.CREATOR;
    }

    public static String errorString(Exception error) {
        return error.toString();
    }

    public static String toStringValue(String id) {
        return String.valueOf(id);
    }

    public static String truncate(String text, int length) {
        return text.length() > length ? text.substring(0, length) : text;
    }

    public static ConfigStore getRegistry() {
        return ConfigStore.getInstance();
    }

    public static String getLocale(ExpTdsTrackerConfig config) {
        return config.locale;
    }

    public static int flag() {
        return 0;
    }

    public static int probe() {
        return -1;
    }

    public static int state() {
        return 0;
    }

    /**
     * The exception's stack trace as text.
     */
    public static String unwrap(Exception e) {
        return Log.getStackTraceString(e);
    }

    /**
     * The view's context.
     */
    public static Context getContext(View view) {
        return view.getContext();
    }

    /**
     * The descendant view with the given id.
     */
    public static View findView(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * The descendant view with the given id.
     */
    public static View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * Id of the splash's ShakeView.
     */
    public static int shakeIdValue() {
        return R.id.tapad_views_splash_shake;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo clickInteractionOf(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * The number in the format.
     */
    public static String formatDecimal(DecimalFormat format, float value) {
        return format.format(value);
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo toInteractionInfo(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }
}
