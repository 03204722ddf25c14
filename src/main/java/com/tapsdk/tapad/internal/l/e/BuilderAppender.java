/*
 * One-line static helpers that forward to the object passed in: string slices go to
 * StringDecoder.decode, log lines go to android Log under the tag of this class, TapAdManager or
 * DownloadPresenter, and the rest read one field, call one framework method or return a constant.
 * No method keeps state, so calls need no order, and most Object parameters are cast inside, so a
 * wrong type throws ClassCastException.
 */
package com.tapsdk.tapad.internal.l.e;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTracker;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.CloseButtonInfo;
import com.tapsdk.tapad.model.entities.RenderStyles;
import java.util.List;
import java.util.Map;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    /**
     * Copies table[offset] through table[offset + length - 1] into a string one char per value,
     * e.g. offset 2 and length 3 read table[2], table[3] and table[4]; a slice past the array end
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Returns -1 with no input, as do stateFlag, guardValue, loadSeed, opaqueSeed, getCount,
     * getFlag and probe; getCheckValue returns 0.
     */
    public static int appenderState() {
        return -1;
    }

    public static int layoutId() {
        return R.layout.actl_activity_landscape_video;
    }

    /**
     * String.valueOf turns a null message into the text null instead of throwing; this overload
     * logs at debug level under the tag BuilderAppender.
     */
    public static void log(Object message) {
        Log.d(BuilderAppender.class.getSimpleName(), String.valueOf(message));
    }

    /**
     * The toast uses the context held by DeviceInfo.get(), not a caller's, and must be shown from
     * a thread with a Looper; a message that is not a String throws ClassCastException.
     */
    public static void showToast(Object message) {
        Toast.makeText(DeviceInfo.get().getContext(), (String) message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the int's decimal digits and returns the same builder, e.g. "id=" with 42 becomes
     * "id=42".
     */
    public static StringBuilder append(Object builder, int value) {
        return ((StringBuilder) builder).append(value);
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * Logs an error message of the SDK.
     */
    public static void logError(String message) {
        // Uses the tag TapAdManager, the same tag apply uses.
        Log.e(TapAdManager.class.getSimpleName(), message);
    }

    public static int getCode(Object closeButtonInfo) {
        return ((CloseButtonInfo) closeButtonInfo).value;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * FloatBottomPortraitBannerView's layout.
     */
    public static int getLayoutId() {
        return R.layout.tapad_banner_float_portrait;
    }

    /**
     * Adds a RelativeLayout rule.
     */
    public static void addRule(RelativeLayout.LayoutParams params, int verb, int subject) {
        // verb is a RelativeLayout rule constant and subject an anchor view id or
        // RelativeLayout.TRUE; params already on a view take effect only once it is laid out
        // again.
        params.addRule(verb, subject);
    }

    /**
     * The view's top, relative to its parent.
     */
    public static int getOffset(View view) {
        // In pixels, and 0 until the view's first layout pass.
        return view.getTop();
    }

    /**
     * The view's top, relative to its parent.
     */
    public static int getTopOffset(View view) {
        return view.getTop();
    }

    /**
     * The app's version, shown in the version line.
     */
    public static String getAdTitle(AppInfo appInfo) {
        return appInfo.appVersion;
    }

    /**
     * The app's version, shown in the version line.
     */
    public static String getTitle(AppInfo appInfo) {
        return appInfo.appVersion;
    }

    /**
     * The app's version, shown in the version line.
     */
    public static String getName(AppInfo appInfo) {
        return appInfo.appVersion;
    }

    /**
     * The app's version, shown in the version line.
     */
    public static String buildText(AppInfo appInfo) {
        return appInfo.appVersion;
    }

    public static int guardValue() {
        return -1;
    }

    public static int loadSeed() {
        return -1;
    }

    public static int opaqueSeed() {
        return -1;
    }

    public static StringBuilder appendInt(Object builder, int value) {
        return ((StringBuilder) builder).append(value);
    }

    public static void record(Object deviceInfo) {
        ((DeviceInfo) deviceInfo).makeDeviceId();
    }

    /**
     * Logs an error message of the SDK.
     */
    public static int apply(Object message) {
        // Unlike logError, returns Log.e's result, the number of bytes written.
        return Log.e(TapAdManager.class.getSimpleName(), (String) message);
    }

    public static int getCount() {
        return -1;
    }

    public static long getApkSize(AppInfo appInfo) {
        return appInfo.apkSize;
    }

    public static String getAppVersion(AppInfo appInfo) {
        return appInfo.appVersion;
    }

    public static int bottomMarginOf(RenderStyles renderStyles) {
        return renderStyles.bottomMargin;
    }

    /**
     * Values must be read back from the Parcel in the order they were written.
     */
    public static void writeFloat(Parcel dest, float value) {
        dest.writeFloat(value);
    }

    /**
     * A StringBuilder-typed argument picks this void overload at compile time; an Object-typed one
     * picks appendInt(Object, int), which returns the builder.
     */
    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }

    /**
     * The tracker started under the id (the one the config Builder got through appendFlags).
     */
    public static ExpTdsTracker mergeFlags(Context context, int id) {
        // Looks the tracker up by id alone through ExpTdsTracker.get.
        return ExpTdsTracker.get(id);
    }

    /**
     * Sets the Builder's timeout to value and returns what setTimeout returns, so calls can chain.
     */
    public static ExpTdsTrackerConfig.Builder appendFlags(ExpTdsTrackerConfig.Builder builder, int value) {
        return builder.setTimeout(value);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readEnvironmentPrefix(Context context) {
        return context.getPackageName();
    }

    /**
     * Replaces any entry under key and returns its previous value, or null when the key had none.
     */
    public static String putValue(Map<String, String> map, String key, String value) {
        return map.put(key, value);
    }

    public static String getExperimentValue(ExpTdsTrackerConfig config) {
        return config.experimentValue;
    }

    /**
     * Logs an error line of the download.
     */
    public static void logDownloadError(String message) {
        // Error level under the tag DownloadPresenter, as log(String) and logMessage.
        Log.e(DownloadPresenter.class.getSimpleName(), message);
    }

    /**
     * A String-typed argument picks this overload over log(Object), so the line goes to error
     * level under DownloadPresenter instead of debug under BuilderAppender.
     */
    public static void log(String message) {
        Log.e(DownloadPresenter.class.getSimpleName(), message);
    }

    public static void logMessage(String message) {
        Log.e(DownloadPresenter.class.getSimpleName(), message);
    }

    public static int getHintByScene(Object closeButtonInfo) {
        return ((CloseButtonInfo) closeButtonInfo).value;
    }

    /**
     * Reads Message.what, the code its sender set; messageKind reads the same.
     */
    public static int getWhat(Object message) {
        return ((Message) message).what;
    }

    public static int messageKind(Object message) {
        return ((Message) message).what;
    }

    /**
     * Raw Map.put: returns the previous value, and unmodifiable maps throw
     * UnsupportedOperationException.
     */
    public static Object put(Object map, Object key, Object value) {
        return ((Map) map).put(key, value);
    }

    public static Object putEntry(Object map, Object key, Object value) {
        return ((Map) map).put(key, value);
    }

    /**
     * Gives the exception's toString, e.g. java.io.IOException: timeout, or the text null for a
     * null argument.
     */
    public static String stringOf(Object exception) {
        return String.valueOf(exception);
    }

    public static String toDescription(Object exception) {
        return String.valueOf(exception);
    }

    public static int getCheckValue() {
        return 0;
    }

    public static int getFlag() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    /**
     * Whether the activity is finishing.
     */
    public static boolean isInvalid(Activity activity) {
        // True once finish() was called or the activity is otherwise finishing; isActivityValid
        // returns the same value.
        return activity.isFinishing();
    }

    /**
     * Whether the activity is finishing.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity.isFinishing();
    }

    /**
     * The fragment's arguments.
     */
    public static Bundle getArguments(Fragment fragment) {
        // Null when no arguments were set on the fragment.
        return fragment.getArguments();
    }

    /**
     * The fragment's arguments.
     */
    public static Bundle getFragmentArguments(Fragment fragment) {
        return fragment.getArguments();
    }

    /**
     * Header text of the second permission group.
     */
    public static int defaultKey() {
        // Returns the string resource id, not the text; resolve it with Context.getString.
        return R.string.tapad_views_permissions_general;
    }

    /**
     * Empties the list.
     */
    public static void clear(List list) {
        list.clear();
    }

    /**
     * Appends the number to the builder.
     */
    public static StringBuilder append(StringBuilder builder, int value) {
        return builder.append(value);
    }

    /**
     * The app's version.
     */
    public static String getPrivacyVersion(AppInfo appInfo) {
        return appInfo.appVersion;
    }
}
