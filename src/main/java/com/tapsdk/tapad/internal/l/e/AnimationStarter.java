package com.tapsdk.tapad.internal.l.e;

import android.graphics.drawable.AnimationDrawable;
import android.util.Pair;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AnimationStarter {
    private AnimationStarter() {
    }

    public static int animationState() {
        return 1;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int gateValue() {
        return 1;
    }

    public static int getGuardValue() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static Object getSkipText(Object progress) {
        return ((Pair) progress).second;
    }

    /**
     * Bottom banner of the reward-complete layout.
     */
    public static int bottomBannerId() {
        return R.id.actp_bottom_banner;
    }

    public static Object second(Object pair) {
        return ((Pair) pair).second;
    }

    public static int flag() {
        return 1;
    }

    /**
     * BottomBannerView: the download frame.
     */
    public static int animationSeed() {
        return R.id.tapad_banner_download_frame;
    }

    /**
     * The banner layouts' id of the supplier text.
     */
    public static int getNameViewId() {
        return R.id.tapad_banner_supplier;
    }

    /**
     * The banner layouts' id of the ad title text.
     */
    public static int getTitleId() {
        return R.id.tapad_banner_title;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int opaqueSeed() {
        return 1;
    }

    public static Object getSecond(Object pair) {
        return ((Pair) pair).second;
    }

    public static int getState() {
        return 1;
    }

    public static String getTitle(TapAdResp.Material message) {
        return message.getTitle();
    }

    public static String getIdentifier(ApkInfoDetails apkInfoDetails) {
        return apkInfoDetails.identifier;
    }

    public static String getDownloadInfoUrl(AppInfo appInfo) {
        return appInfo.downloadInfoUrl;
    }

    public static TrackerEvent withCode(TrackerEvent event, int value) {
        return event.code(value);
    }

    public static String getAppVersion(ExpTdsTrackerConfig config) {
        return config.appVersion;
    }

    /**
     * The package name of the APK: the details' identifier.
     */
    public static String getPackageName(Object details) {
        return ((ApkInfoDetails) details).identifier;
    }

    public static String readSlice(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int nextSeed() {
        return 1;
    }

    /**
     * Id of the pair item's description text.
     */
    public static int secondTextViewId() {
        return R.id.tapad_views_permissions_item_description;
    }

    /**
     * The pair's second value.
     */
    public static Object secondOf(Pair pair) {
        return pair.second;
    }

    /**
     * Starts the animation.
     */
    public static void start(AnimationDrawable animation) {
        animation.start();
    }

    /**
     * Id of the splash's skip frame.
     */
    public static int skipIdValue() {
        return R.id.tapad_views_splash_skip;
    }

    /**
     * Id of the portrait interstitial's download frame.
     */
    public static int getDownloadFrameId() {
        return R.id.tapad_views_interstitial_download_frame;
    }

    /**
     * Id of the landscape interstitial's download frame.
     */
    public static int getDownloadFrameLayoutId() {
        return R.id.tapad_views_interstitial_download_frame;
    }
}
