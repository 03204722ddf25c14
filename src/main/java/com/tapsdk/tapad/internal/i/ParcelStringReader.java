/*
 * Collects static forwarders. Most take their target typed as Object, cast it inside and make one
 * call: Intent extras, Parcel and class-loader access, DeviceInfo and ConfigStore setup, tracking
 * reports, reward callbacks, delayed Handler messages, dialog styling and view updates. Because of
 * the casts, an argument of the wrong type fails with ClassCastException at run time instead of at
 * compile time. The class holds no state.
 */
package com.tapsdk.tapad.internal.i;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.exceptions.AdException;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.config.ConfigStore;
import com.tapsdk.tapad.internal.context.ContextDelegate;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.tracking.TrackReporter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialProtraitView;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.util.Map;
import java.util.Set;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ParcelStringReader {
    /**
     * The private constructor blocks instantiation; every member is static.
     */
    private ParcelStringReader() {
    }

    /**
     * decode, readString(short[]...), decodeString, extractString and decodeKey all pass their
     * four arguments unchanged to StringDecoder.decode.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Returns the intent's extras Bundle, or null when no extras were put on the intent.
     */
    public static Bundle getExtras(Intent intent) {
        return intent.getExtras();
    }

    /**
     * Returns the framework android.app.FragmentManager, which matches the
     * android.app.DialogFragment styled by setStyle below.
     */
    public static FragmentManager getFragmentManager(Object activity) {
        return ((Activity) activity).getFragmentManager();
    }

    /**
     * Returns the constant 1 without reading anything; gateValue, getParcelFlag, opaqueSeed and
     * guardValue also return 1.
     */
    public static int stateFlag() {
        return 1;
    }

    /**
     * Layout of the portrait reward-video activity.
     */
    public static int getLayoutId() {
        return R.layout.actp_activity_standard_portrait;
    }

    public static int gateValue() {
        return 1;
    }

    public static int getParcelFlag() {
        return 1;
    }

    /**
     * The banner layouts' id of the download button.
     */
    public static int getActionViewId() {
        return R.id.tapad_banner_interaction;
    }

    /**
     * The banner layouts' id of the app version text.
     */
    public static int getPrivacyVersionId() {
        return R.id.tapad_banner_privacy_version;
    }

    /**
     * The banner layouts' id of the ad title text.
     */
    public static int getHeadlineViewId() {
        return R.id.tapad_banner_title;
    }

    public static int opaqueSeed() {
        return 1;
    }

    /**
     * Reads the exception's code field directly after the cast.
     */
    public static int getCode(Object adException) {
        return ((AdException) adException).code;
    }

    /**
     * Initialises the DeviceInfo instance passed in, whereas ActivityHelper.setContext goes
     * through DeviceInfo.get().
     */
    public static void init(Object deviceInfo, Object context) {
        ((DeviceInfo) deviceInfo).init((Context) context);
    }

    /**
     * A null deviceId passes the String cast and reaches setDeviceId as null.
     */
    public static void write(Object deviceInfo, Object deviceId) {
        ((DeviceInfo) deviceInfo).setDeviceId((String) deviceId);
    }

    /**
     * Calls a static method, so nothing here is tied to an instance; name and defaultValue are
     * cast to String.
     */
    public static void setup(Object contextDelegate, Object name, Object defaultValue) {
        ConfigStore.init((ContextDelegate) contextDelegate, (String) name, (String) defaultValue);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getAppSize(TapAdResp.AppInfoMessage message) {
        return message.getAppSize();
    }

    public static int readRightMargin(TapAdResp.RenderStyleInfo message) {
        return message.getBottomMargin();
    }

    /**
     * Reads the next string at the parcel's position and returns null if a null was written there.
     */
    public static String readString(Parcel in) {
        return in.readString();
    }

    /**
     * getLoader and getClassLoader do the same thing. Class.getClassLoader can return null for
     * classes loaded by the bootstrap loader.
     */
    public static ClassLoader getLoader(Class type) {
        return type.getClassLoader();
    }

    /**
     * Reads the response's offset field as stored.
     */
    public static long getOffset(AdResponse response) {
        return response.offset;
    }

    /**
     * Reads the startMillis field without any conversion.
     */
    public static long getStart(AdResponse response) {
        return response.startMillis;
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Returns true only when key was not already in set. For a duplicate it returns false and
     * leaves the set unchanged.
     */
    public static boolean addEntry(Set<String> set, String key) {
        return set.add(key);
    }

    public static ClassLoader getClassLoader(Class<?> type) {
        return type.getClassLoader();
    }

    /**
     * Returns the config's own map reference, not a copy.
     */
    public static Map<String, String> getExtras(ExpTdsTrackerConfig config) {
        return config.extras;
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Reports an event of the ad with its properties.
     */
    public static void logEvent(Object reporter, Object trackId, Object properties) {
        ((TrackReporter) reporter).reportEvent((String) trackId, (Map<String, String>) properties);
    }

    /**
     * Does the same as logEvent. The Map cast is unchecked, so a map holding non-String entries
     * only fails when those entries are read.
     */
    public static void report(Object reporter, Object trackId, Object properties) {
        ((TrackReporter) reporter).reportEvent((String) trackId, (Map<String, String>) properties);
    }

    /**
     * Calls the callback's onRewardVerified once per call; repeat calls are not filtered here.
     */
    public static void notifyRewardVerified(Object rewardCallback) {
        ((RewardPresenter.RewardCallback) rewardCallback).onRewardVerified();
    }

    /**
     * sendDelayed and sendMessageDelayed are the same call. The delay counts from now on the
     * uptime clock: with delayMillis 1000 the message is handled no earlier than one second later.
     * The method returns false when the message could not be queued.
     */
    public static boolean sendDelayed(Object handler, Object message, long delayMillis) {
        return ((Handler) handler).sendMessageDelayed((Message) message, delayMillis);
    }

    public static boolean sendMessageDelayed(Object handler, Object message, long delayMillis) {
        return ((Handler) handler).sendMessageDelayed((Message) message, delayMillis);
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * Sets the dialog fragment's style and theme.
     */
    public static void setStyle(DialogFragment fragment, int style, int theme) {
        // setStyle and setDialogStyle are the same call. A theme of 0 lets the fragment pick a
        // theme for the style, and the call must come before the dialog is created.
        fragment.setStyle(style, theme);
    }

    /**
     * Sets the dialog fragment's style and theme.
     */
    public static void setDialogStyle(DialogFragment fragment, int style, int theme) {
        fragment.setStyle(style, theme);
    }

    /**
     * The view's context.
     */
    public static Context contextOf(View view) {
        // The context may be a wrapper rather than the Activity itself.
        return view.getContext();
    }

    /**
     * Brings the view's interaction button up to date.
     */
    public static void refreshLayout(InterstitialProtraitView view) {
        // refreshLayout, notifyView and reset all make this same call.
        view.updateInteractionLayout();
    }

    /**
     * Brings the view's interaction button up to date.
     */
    public static void notifyView(InterstitialProtraitView view) {
        view.updateInteractionLayout();
    }

    /**
     * Brings the view's interaction button up to date.
     */
    public static void reset(InterstitialProtraitView view) {
        view.updateInteractionLayout();
    }
}
