/*
 * Static forwarding helpers with no shared state: each method either returns a fixed value or
 * resource id, or casts its argument to the expected platform or SDK type and makes one call or
 * reads one field. Many methods are exact duplicates of one another under different names.
 * Arguments typed as Object throw ClassCastException when they are not the expected type, and null
 * targets throw NullPointerException on use.
 */
package com.tapsdk.tapad.internal.ui.views.permissions;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ActivityViewLookup {
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private ActivityViewLookup() {
    }

    /**
     * Returns the fixed value 1, the same as gateValue, getSeed, guardValue, lookupState, seed,
     * lookupCount, loadSeed and opaqueSeed.
     */
    public static int guard() {
        return 1;
    }

    public static int gateValue() {
        return 1;
    }

    public static int getSeed() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int lookupState() {
        return 1;
    }

    /**
     * This and skipDividerViewId return the actl_skip_divider id, while skipDividerId returns
     * actp_skip_divider; findViewById gives null when the id is not in the inflated layout, so
     * callers must pick the one matching their layout.
     */
    public static int getSkipDividerId() {
        return R.id.actl_skip_divider;
    }

    public static int skipDividerViewId() {
        return R.id.actl_skip_divider;
    }

    /**
     * The argument is cast to MediaPlayer before start, so passing any other view or object fails
     * at the cast.
     */
    public static void start(Object player) {
        ((MediaPlayer) player).start();
    }

    public static void startPlayer(Object player) {
        ((MediaPlayer) player).start();
    }

    /**
     * A null listener casts without error and removes the view's click handler.
     */
    public static void setOnClickListener(Object view, Object listener) {
        ((View) view).setOnClickListener((View.OnClickListener) listener);
    }

    public static void setImageResource(Object imageView, int resId) {
        ((ImageView) imageView).setImageResource(resId);
    }

    public static int seed() {
        return 1;
    }

    /**
     * Divider between the countdown and skip texts.
     */
    public static int skipDividerId() {
        return R.id.actp_skip_divider;
    }

    public static void setOnClick(Object view, Object listener) {
        ((View) view).setOnClickListener((View.OnClickListener) listener);
    }

    /**
     * Reads the field directly, so a null ad throws NullPointerException rather than returning
     * null.
     */
    public static String getVideoUrl(Object adInfo) {
        return ((AdInfo) adInfo).videoUrl;
    }

    public static int lookupCount() {
        return 1;
    }

    /**
     * This, decodeText and decodeString forward all four arguments unchanged to
     * StringDecoder.decode, so the same table, offset, length and key give the same string from
     * each.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The banner layouts' id of the app icon image.
     */
    public static int getIconViewId() {
        return R.id.tapad_banner_icon;
    }

    /**
     * Sets the button's label from a string resource.
     */
    public static void setTextResource(TextView view, int resId) {
        // setText with an int looks the id up as a string resource; an unknown id throws
        // Resources.NotFoundException.
        view.setText(resId);
    }

    public static int loadSeed() {
        return 1;
    }

    public static int opaqueSeed() {
        return 1;
    }

    public static int avatarLevelOf(Object user) {
        return ((CustomUser) user).avatarLevel;
    }

    public static DeviceInfo deviceInfo() {
        return DeviceInfo.get();
    }

    /**
     * Reading the holder's static field makes the JVM initialise the holder class on first access.
     */
    public static TapAdManager managerInstance() {
        return TapAdManager.InstanceHolder.instance;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Same field as getImageWidth.
     */
    public static int getWidth(ImageInfo imageInfo) {
        return imageInfo.width;
    }

    public static String getMediaVersion(TapAdConfig config) {
        return config.mMediaVersion;
    }

    /**
     * Returns whatever setAppId returns, so it can sit inside a builder chain.
     */
    public static ExpTdsTrackerConfig.Builder withAppId(ExpTdsTrackerConfig.Builder builder, String value) {
        return builder.setAppId(value);
    }

    /**
     * Plain decimal text, e.g. 42 gives "42" and -1 gives "-1".
     */
    public static String toStr(int value) {
        return String.valueOf(value);
    }

    public static String getFlavor(ExpTdsTrackerConfig config) {
        return config.flavor;
    }

    /**
     * Returns 0, unlike the other fixed-value getters here, which return 1.
     */
    public static int nextSeed() {
        return 0;
    }

    /**
     * The fragment's dialog, or null.
     */
    public static Dialog getDialog(DialogFragment fragment) {
        return fragment.getDialog();
    }

    /**
     * Sets the string resource as the text.
     */
    public static void setTitleText(TextView textView, int resId) {
        textView.setText(resId);
    }

    /**
     * The context's resources.
     */
    public static Resources resourcesOf(Context context) {
        return context.getResources();
    }

    /**
     * Sets the string resource as the text.
     */
    public static void applyText(TextView textView, int resId) {
        // setTitleText, applyText, setText and setTextRes make the same single setText call.
        textView.setText(resId);
    }

    /**
     * Sets the string resource as the text.
     */
    public static void setText(TextView textView, int resId) {
        textView.setText(resId);
    }

    /**
     * Sets the string resource as the text.
     */
    public static void setTextRes(TextView textView, int resId) {
        textView.setText(resId);
    }

    /**
     * The image's width.
     */
    public static int getImageWidth(ImageInfo imageInfo) {
        return imageInfo.width;
    }
}
