package com.tapsdk.tapad.internal.m.a;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.ImageInfo;
import java.util.Locale;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ActionNameResolver {
    private ActionNameResolver() {
    }

    public static int gateValue() {
        return -1;
    }

    public static int getSeed() {
        return -1;
    }

    public static int coverImageViewId() {
        return R.id.actl_cover_image;
    }

    public static int getCoverImageId() {
        return R.id.actl_cover_image;
    }

    public static int getRightBannerId() {
        return R.id.actl_right_banner;
    }

    public static int rightBannerViewId() {
        return R.id.actl_right_banner;
    }

    public static void handle(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    public static void printStackTrace(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    public static int getActionType(Object request) {
        return ((AdRequest) request).rewardAmount;
    }

    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Video cover of the reward-video activity.
     */
    public static int coverImageId() {
        return R.id.actp_cover_image;
    }

    /**
     * Logs an exception of the SDK.
     */
    public static void logException(Exception e) {
        Log.e(TapAdManager.class.getSimpleName(), e.getMessage(), e);
    }

    /**
     * The request's reward amount.
     */
    public static int resolveAction(Object request) {
        return ((AdRequest) request).rewardAmount;
    }

    public static int flag() {
        return -1;
    }

    public static int flowGuard() {
        return -1;
    }

    public static int getFlowState() {
        return -1;
    }

    public static int seed() {
        return -1;
    }

    /**
     * The banner layouts' id of the score row.
     */
    public static int getScoreLayoutId() {
        return R.id.tapad_banner_score_row;
    }

    /**
     * Sets the button's background drawable.
     */
    public static void setBackground(TextView view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Sets the button's background drawable.
     */
    public static void setBackgroundResource(TextView view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * The package name of a package broadcast's data.
     */
    public static String getSchemeSpecificPart(Object dataString) {
        return Uri.parse((String) dataString).getSchemeSpecificPart();
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getHeight(ImageInfo imageInfo) {
        return imageInfo.height;
    }

    public static String getMd5(ApkInfoDetails apkInfoDetails) {
        return apkInfoDetails.md5;
    }

    public static String getNameOf(AdResponse response) {
        return response.name;
    }

    /**
     * The language of the device, for the tracker events.
     */
    public static String getSeedString() {
        return Locale.getDefault().getLanguage();
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The action name of the tracker config: none is set.
     */
    public static String getActionName() {
        return "";
    }

    public static String getMd5(Object details) {
        return ((ApkInfoDetails) details).md5;
    }

    /**
     * The ad's reward duration in seconds.
     */
    public static int getRewardDuration(Object adInfo) {
        return ((AdInfo) adInfo).rewardDuration;
    }

    public static int probe() {
        return 0;
    }

    /**
     * Logs an error message under the given tag.
     */
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * The bundle's string under the key, or the default when the key is absent.
     */
    public static String getString(Bundle bundle, String key, String defaultValue) {
        return bundle.getString(key, defaultValue);
    }

    /**
     * The window's layout attributes.
     */
    public static WindowManager.LayoutParams getAttributes(Window window) {
        return window.getAttributes();
    }

    /**
     * The window's layout attributes.
     */
    public static WindowManager.LayoutParams getLayoutParams(Window window) {
        return window.getAttributes();
    }

    /**
     * The image's height.
     */
    public static int getImageHeight(ImageInfo imageInfo) {
        return imageInfo.height;
    }

    /**
     * Sets the drawable resource as the view's background.
     */
    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
