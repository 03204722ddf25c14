package com.tapsdk.tapad.internal.h.d;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.model.entities.AdExpoInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.PermissionGroup;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AppInfoHelper {
    private AppInfoHelper() {
    }

    public static int guardValue() {
        return 1;
    }

    public static void release(Object player) {
        ((MediaPlayer) player).release();
    }

    public static ViewPropertyAnimator animate(Object view) {
        return ((View) view).animate();
    }

    public static ViewPropertyAnimator createAnimator(Object view) {
        return ((View) view).animate();
    }

    public static RewardPresenter.RewardState skipState() {
        return RewardPresenter.RewardState.SKIPPABLE;
    }

    public static int stateFlag() {
        return 1;
    }

    public static ViewPropertyAnimator animateView(Object view) {
        return ((View) view).animate();
    }

    public static void releasePlayer(Object mediaPlayer) {
        ((MediaPlayer) mediaPlayer).release();
    }

    /**
     * The state in which the skip area skips.
     */
    public static RewardPresenter.RewardState finishedState() {
        return RewardPresenter.RewardState.SKIPPABLE;
    }

    /**
     * BottomBannerView: the privacy text.
     */
    public static int appInfoSeed() {
        return R.id.tapad_banner_privacy;
    }

    /**
     * The banner layouts' id of the ad logo image.
     */
    public static int getAdLogoImageId() {
        return R.id.tapad_banner_ad_logo_image;
    }

    /**
     * The app's privacy policy link, opened by the privacy text.
     */
    public static String toText(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }

    /**
     * The app's privacy policy link, opened by the privacy text.
     */
    public static String getDetail(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }

    /**
     * The app's privacy policy link, opened by the privacy text.
     */
    public static String formatInfo(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }

    /**
     * The app's privacy policy link, opened by the privacy text.
     */
    public static String appPackage(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int loadSeed() {
        return 1;
    }

    /**
     * Asks for the given permissions.
     */
    public static void collect(Object activity, Object permissions) {
        ((Activity) activity).requestPermissions((String[]) ((List) permissions).toArray(new String[0]), 0);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getApkMd5(TapAdResp.AppInfoMessage message) {
        return message.getApkMd5();
    }

    public static String getAppPrivacyPolicy(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }

    public static String getName(PermissionGroup permissionGroup) {
        return permissionGroup.name;
    }

    public static String getTrackId(AdExpoInfo adExpoInfo) {
        return adExpoInfo.trackId;
    }

    public static long getCount(AdResponse response) {
        return response.count;
    }

    public static void setGlobalId(TrackerEvent event, int value) {
        event.setGlobalId(value);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String sliceValue(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static RewardPresenter.RewardState getRewardState() {
        return RewardPresenter.RewardState.SKIPPABLE;
    }

    public static int nextSeed() {
        return 1;
    }

    /**
     * The link to the app's privacy policy.
     */
    public static String getOpenUrl(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }

    /**
     * The link to the app's privacy policy.
     */
    public static String getPackageName(AppInfo appInfo) {
        return appInfo.appPrivacyPolicy;
    }

    /**
     * Id of the portrait interstitial's privacy text.
     */
    public static int getPrivacyViewId() {
        return R.id.tapad_views_interstitial_privacy;
    }

    /**
     * Id of the landscape interstitial's privacy text.
     */
    public static int getPrivacyTextViewId() {
        return R.id.tapad_views_interstitial_privacy;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
