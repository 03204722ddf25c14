/*
 * Holds only static one-line calls used by the SDK's views and network code. Each call casts or
 * reads its argument and returns the result, and the class has no fields, so no state is kept
 * between calls. The calls fall into a few kinds: string decoding passed straight to
 * StringDecoder.decode, fixed R ids, reads of AdInfo, AdConfiguration and ApkUrlInfo fields,
 * reward callbacks on a RewardBridge, and thin wrappers over org.json, StringBuilder and the
 * request builder. Parameters typed Object are cast inside, so a wrong argument type throws
 * ClassCastException at the cast.
 */
package com.tapsdk.tapad.popup.core.view;

import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.util.List;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ApkUrlInfoAccessor {
    /**
     * A private constructor stops outside code from creating an instance of this holder of static
     * methods.
     */
    private ApkUrlInfoAccessor() {
    }

    /**
     * Returns the constant -1 whatever the caller. guard, readGuard, stateFlag, flag,
     * getFlowState, guardValue, loadSeed, getGuardValue and getOffset all do the same.
     */
    public static int guard() {
        return -1;
    }

    public static int readGuard() {
        return -1;
    }

    /**
     * Passes all four arguments unchanged to StringDecoder.decode. readString, decodeChars,
     * decodeName, decode, decodeKey and buildKey are identical forwards, so the result depends
     * only on the table slice and key the caller gives.
     */
    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * getSurfaceViewId and surfaceViewId return the same R id, so either finds the same surface
     * view.
     */
    public static int getSurfaceViewId() {
        return R.id.actl_surface_view;
    }

    public static int surfaceViewId() {
        return R.id.actl_surface_view;
    }

    /**
     * Casts bridge to AdCallbacks.RewardBridge and passes the five reward values through in the
     * same order. notifyRewardVerify does exactly the same. A bridge of another type throws
     * ClassCastException before any callback runs.
     */
    public static void sendReport(Object bridge, boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        ((AdCallbacks.RewardBridge) bridge).onRewardVerify(rewardVerify, rewardAmount, rewardName, code, msg);
    }

    public static String getBackgroundImageUrl(Object configuration) {
        // Follows defaultImages, then horizontalDefaultImageInfo, then imageUrl, so a null at any
        // link throws NullPointerException. getBackgroundUrl reads the same path.
        return ((AdConfiguration) configuration).defaultImages.horizontalDefaultImageInfo.imageUrl;
    }

    public static String getBackgroundUrl(Object configuration) {
        return ((AdConfiguration) configuration).defaultImages.horizontalDefaultImageInfo.imageUrl;
    }

    public static List<String> viewUrlsOf(Object adInfo) {
        // Returns the AdInfo's own list, not a copy, so changes made through it show in the ad.
        // getTrackValue, getTrackData, getUrl(AdInfo) and displayEventOf all return this same
        // list.
        return ((AdInfo) adInfo).viewMonitorUrls;
    }

    public static List<String> getTrackValue(Object adInfo) {
        return ((AdInfo) adInfo).viewMonitorUrls;
    }

    public static int stateFlag() {
        return -1;
    }

    public static void notifyRewardVerify(Object bridge, boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        ((AdCallbacks.RewardBridge) bridge).onRewardVerify(rewardVerify, rewardAmount, rewardName, code, msg);
    }

    public static List<String> getTrackData(Object adInfo) {
        return ((AdInfo) adInfo).viewMonitorUrls;
    }

    public static int flag() {
        return -1;
    }

    public static int getFlowState() {
        return -1;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeName(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * BottomBannerView: the progress bar.
     */
    public static int bannerProgressId() {
        return R.id.tapad_banner_progress;
    }

    /**
     * PortraitBannerView's layout.
     */
    public static int layoutId() {
        return R.layout.tapad_banner_portrait;
    }

    /**
     * The banner layouts' id of the score text.
     */
    public static int getRatingViewId() {
        return R.id.tapad_banner_score;
    }

    /**
     * The banner layouts' id of the permissions link text.
     */
    public static int getPermissionTextId() {
        return R.id.tapad_banner_permission;
    }

    /**
     * The banner layouts' id of the permissions link text.
     */
    public static int getPermissionTextViewId() {
        return R.id.tapad_banner_permission;
    }

    /**
     * The URLs reported when the ad is shown.
     */
    public static List<String> getUrl(AdInfo adInfo) {
        return adInfo.viewMonitorUrls;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return -1;
    }

    public static int loadSeed() {
        return -1;
    }

    public static StringBuilder appendDouble(Object builder, double value) {
        // StringBuilder.append adds the double's decimal text and returns the same builder, so
        // calls can chain. For example, 2.5 appends "2.5".
        return ((StringBuilder) builder).append(value);
    }

    public static int getGuardValue() {
        return -1;
    }

    public static int getOffset() {
        return -1;
    }

    public static int getHeight(TapAdResp.ImageSource message) {
        return message.getHeight();
    }

    public static long getAppId(TapAdResp.AppInfoMessage message) {
        return message.getAppId();
    }

    /**
     * This overload of getUrl is picked when the argument's static type is ApkUrlInfo. An AdInfo
     * argument picks the other one, which gives the view tracking list.
     */
    public static String getUrl(ApkUrlInfo apkUrlInfo) {
        return apkUrlInfo.url;
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        // optLong returns defaultValue instead of throwing when the key is absent or its value
        // cannot be read as a number. For example, {"a":"x"} with key "a" and default 0 gives 0.
        return json.optLong(key, defaultValue);
    }

    /**
     * Sets the base URL (the setting tapad.baseUrl replaces it).
     */
    public static NetRequest.NetRequestBuilder setUrl(NetRequest.NetRequestBuilder builder, String url) {
        // Returns what baseUrl returns, so the call can sit inside a builder chain.
        return builder.baseUrl(url);
    }

    public static NetClientRegistry netClientRegistry() {
        return NetClientRegistry.getInstance();
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Id of the permissions dialog's list.
     */
    public static int permissionsListId() {
        return R.id.tapad_views_permissions_list;
    }

    /**
     * Default label of the splash's interaction button.
     */
    public static int defaultLabel() {
        return R.string.tapad_views_splash_button;
    }

    /**
     * The ad's view tracking URLs.
     */
    public static List<String> displayEventOf(AdInfo adInfo) {
        return adInfo.viewMonitorUrls;
    }

    /**
     * Id of the portrait interstitial's progress bar.
     */
    public static int getProgressBarId() {
        return R.id.tapad_views_interstitial_progress;
    }

    /**
     * Id of the landscape interstitial's progress bar.
     */
    public static int getDownloadProgressBarId() {
        // Returns the same id as getProgressBarId, so both methods find the same progress bar
        // view.
        return R.id.tapad_views_interstitial_progress;
    }

    public static String buildKey(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
