package com.tapsdk.tapad.internal.download.core.breakpoint;

import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.base.popup.PopupDelegate;
import com.tapsdk.tapad.exceptions.AdException;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.internal.ui.views.PortraitSplashFixedAspectRatioFrameLayout;
import com.tapsdk.tapad.model.entities.DefaultImages;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.VideoInfo;
import com.tapsdk.tapad.popup.core.PopupController;
import java.util.Set;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BreakpointHelper {
    private BreakpointHelper() {
    }

    public static void logDebug(String message) {
        Log.d(TapAdManager.class.getSimpleName(), message);
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getSeed() {
        return 1;
    }

    public static int countDownTextViewId() {
        return R.id.actl_count_down_text;
    }

    public static int getCountDownId() {
        return R.id.actl_count_down_text;
    }

    public static int getVolumeImageId() {
        return R.id.actl_volume_image;
    }

    public static int volumeImageViewId() {
        return R.id.actl_volume_image;
    }

    public static int dispatchState(String key) {
        return key.hashCode();
    }

    public static int hashState(String key) {
        return key.hashCode();
    }

    public static int nextKey(String key) {
        return key.hashCode();
    }

    public static int stateCode(String key) {
        return key.hashCode();
    }

    public static int stateFor(String key) {
        return key.hashCode();
    }

    public static int stateKey(String key) {
        return key.hashCode();
    }

    public static int stateOf(String key) {
        return key.hashCode();
    }

    public static AdCallbacks.RewardBridge createBridge(Object callbackId) {
        return AdCallbacks.get((Integer) callbackId);
    }

    public static AdCallbacks.RewardBridge getRewardBridge(Object callbackId) {
        return AdCallbacks.get((Integer) callbackId);
    }

    public static void logMessage(Object message) {
        Log.d(BreakpointHelper.class.getSimpleName(), String.valueOf(message));
    }

    public static void logText(Object message) {
        Log.d(BreakpointHelper.class.getSimpleName(), String.valueOf(message));
    }

    public static int stateFlag() {
        return 1;
    }

    public static int seed() {
        return 1;
    }

    public static int selectState(String key) {
        return key.hashCode();
    }

    /**
     * Volume button of the reward-video activity.
     */
    public static int volumeImageId() {
        return R.id.actp_volume_image;
    }

    /**
     * Countdown text of the reward-video activity.
     */
    public static int countDownTextId() {
        return R.id.actp_count_down_text;
    }

    /**
     * Logs a message of the SDK.
     */
    public static void showMessage(String message) {
        Log.i(TapAdManager.class.getSimpleName(), message);
    }

    /**
     * Logs a debug message of the SDK.
     */
    public static void report(String message) {
        Log.d(TapAdManager.class.getSimpleName(), message);
    }

    public static AdCallbacks.RewardBridge wrapBridge(Object callbackId) {
        return AdCallbacks.get((Integer) callbackId);
    }

    /**
     * The step key of a state loop: the key string's hashCode, which the loop's cases name.
     */
    public static int codeOf(String key) {
        return key.hashCode();
    }

    /**
     * The step key of a state loop: the key string's hashCode, which the loop's cases name.
     */
    public static int getSwitchKey(String key) {
        return key.hashCode();
    }

    /**
     * The step key of a state loop: the key string's hashCode, which the loop's cases name.
     */
    public static int hashKey(String key) {
        return key.hashCode();
    }

    /**
     * The step key of a state loop: the key string's hashCode, which the loop's cases name.
     */
    public static int nextState(String key) {
        return key.hashCode();
    }

    /**
     * BottomBannerView: the ad logo image.
     */
    public static int breakpointSeed() {
        return R.id.tapad_banner_ad_logo_image;
    }

    /**
     * The banner layouts' id of the privacy link text.
     */
    public static int getPrivacyTextId() {
        return R.id.tapad_banner_privacy;
    }

    /**
     * The banner layouts' id of the ad logo text.
     */
    public static int getAdLogoTextId() {
        return R.id.tapad_banner_ad_logo_text;
    }

    /**
     * Logs a debug message of the SDK.
     */
    public static void trace(String message) {
        Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    /**
     * Logs a debug message of the SDK.
     */
    public static void onDetached(String message) {
        Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    /**
     * Logs a debug message of the SDK.
     */
    public static void releaseText(String message) {
        Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    /**
     * Logs a debug message of the SDK.
     */
    public static void start(String message) {
        Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    /**
     * Logs a debug message of the SDK.
     */
    public static void openWith(String message) {
        Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    public static String getMessage(Object adException) {
        return ((AdException) adException).message;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getState(String key) {
        return key.hashCode();
    }

    public static int resolveState(String key) {
        return key.hashCode();
    }

    public static int switchKey(String key) {
        return key.hashCode();
    }

    public static ImageInfo horizontalImageOf(DefaultImages defaultImages) {
        return defaultImages.horizontalDefaultImageInfo;
    }

    /** The creator of MaterialInfo's video list. */
    public static Parcelable.Creator<VideoInfo> getCreator() {
        return VideoInfo.CREATOR;
    }

    public static void setAppId(TrackerEvent event, String value) {
        event.setAppId(value);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * True while the second has not been reported yet.
     */
    public static boolean isUnreported(Object reportedSeconds, Object second) {
        return !((Set) reportedSeconds).contains(second);
    }

    public static void log(String message) {
        Log.d(DownloadPresenter.class.getSimpleName(), message);
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * Attaches the popup to its delegate, which then shows the popup's view.
     */
    public static void attach(PopupDelegate delegate, PopupController popup) {
        delegate.attach(popup);
    }

    /**
     * Sets the fragment's arguments.
     */
    public static void setArguments(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
    }

    /**
     * Sets the fragment's arguments.
     */
    public static void applyArguments(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
    }

    /**
     * State-machine key: the step key's hash code.
     */
    public static int hashOf(String key) {
        return key.hashCode();
    }

    /**
     * The drawable resource.
     */
    public static Drawable loadDrawable(Resources resources, int resId) {
        return resources.getDrawable(resId, null);
    }

    /**
     * Sets the view's background.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Logs a debug message.
     */
    public static int logState(String message) {
        return Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    /**
     * Sets the ratio of the splash's cover box.
     */
    public static void setAspectRatio(PortraitSplashFixedAspectRatioFrameLayout layout, int width, int height) {
        layout.resetExpectedSize(width, height);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The view's width.
     */
    public static int getWidth(View view) {
        return view.getWidth();
    }

    /**
     * Sets the text colour.
     */
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * State-machine key: the step key's hash code.
     */
    public static int hash(String key) {
        return key.hashCode();
    }

    /**
     * State-machine key: the step key's hash code.
     */
    public static int nextStep(String key) {
        return key.hashCode();
    }

    /**
     * Logs a debug message.
     */
    public static int reportEvent(String message) {
        return Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    /**
     * Logs a debug message.
     */
    public static int logMessage(String message) {
        return Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    /**
     * Logs a debug message.
     */
    public static int process(String message) {
        return Log.d(BreakpointHelper.class.getSimpleName(), message);
    }

    public static String decodeTable(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
