/*
 * Gathers one-line static forwards used across the SDK: turning a short table into text through
 * StringDecoder.decode, reading fields of ad entities, configs and responses, redrawing a
 * RightBannerView's download button, setting window flags and handing out drawable ids. No fields
 * are kept, so each result comes from the arguments or a constant. The overloads typed as Object
 * cast their argument and throw ClassCastException on any other type.
 */
package com.tapsdk.tapad.internal.p;

import android.os.Bundle;
import android.os.Parcel;
import android.view.Window;
import android.widget.TextView;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.ui.views.banner.RightBannerView;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.DefaultImages;
import com.tapsdk.tapad.model.entities.MaterialInfo;
import com.tapsdk.tapad.popup.core.PopupController;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class IntWriter {
    private IntWriter() {
    }

    /**
     * codeToText, decodeChars, decode, decodeString and readString are the same call: the four
     * arguments pass unchanged to StringDecoder.decode.
     */
    public static String codeToText(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int readFlag() {
        return -1;
    }

    /**
     * This and volumeIconId return the actl_ volume-on drawable; volumeIconDefault returns the
     * separate actp_ one.
     */
    public static int getDefaultVolumeIcon() {
        return R.drawable.actl_volume_on;
    }

    public static int volumeIconId() {
        return R.drawable.actl_volume_on;
    }

    /**
     * Bundle.getInt gives defaultValue when the key is absent or holds a value of another type.
     */
    public static int getInt(Object bundle, Object key, int defaultValue) {
        return ((Bundle) bundle).getInt((String) key, defaultValue);
    }

    /**
     * bindRightBanner, release, resume, setVisibleState and reset each make the one call
     * updateInteractionLayout and nothing more.
     */
    public static void bindRightBanner(Object view) {
        ((RightBannerView) view).updateInteractionLayout();
    }

    public static void release(Object view) {
        ((RightBannerView) view).updateInteractionLayout();
    }

    public static void resume(Object view) {
        ((RightBannerView) view).updateInteractionLayout();
    }

    /**
     * getMaterial, getMaterials, getVideos, getVideoInfo and every typed overload below return the
     * same materialInfo reference, null included; none of them picks out videos or a title.
     */
    public static MaterialInfo getMaterial(Object adInfo) {
        return ((AdInfo) adInfo).materialInfo;
    }

    public static MaterialInfo getMaterials(Object adInfo) {
        return ((AdInfo) adInfo).materialInfo;
    }

    public static int stateFlag() {
        return -1;
    }

    public static int seed() {
        return -1;
    }

    /**
     * Volume icon of volume state 0 (sound on).
     */
    public static int volumeIconDefault() {
        return R.drawable.actp_volume_on;
    }

    public static MaterialInfo getVideos(Object adInfo) {
        return ((AdInfo) adInfo).materialInfo;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void setVisibleState(RightBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void reset(RightBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * The ad's material (title, description, images).
     */
    public static MaterialInfo getAdInfoTitle(AdInfo adInfo) {
        return adInfo.materialInfo;
    }

    /**
     * The ad's material (title, description, images).
     */
    public static MaterialInfo getText(AdInfo adInfo) {
        return adInfo.materialInfo;
    }

    /**
     * The ad's material (title, description, images).
     */
    public static MaterialInfo textOf(AdInfo adInfo) {
        return adInfo.materialInfo;
    }

    /**
     * The ad's material (title, description, images).
     */
    public static MaterialInfo titleOf(AdInfo adInfo) {
        return adInfo.materialInfo;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static DefaultImages getDefaultImages(AdConfiguration adConfiguration) {
        return adConfiguration.defaultImages;
    }

    /**
     * Parcel values are read back by position, so the reading side has to call readInt at the same
     * point in its sequence.
     */
    public static void writeInt(Parcel dest, int value) {
        dest.writeInt(value);
    }

    /**
     * optInt yields 0 when the key is missing or the value is not numeric; a string such as "12"
     * is coerced to 12.
     */
    public static int getInt(JSONObject json, String key) {
        return json.optInt(key);
    }

    public static int getIntValue(AdResponse response) {
        return response.followUps;
    }

    public static String getConfigString(TapAdConfig config) {
        return config.mMediaKey;
    }

    /**
     * The timeoutMs field is a String, so it comes back unparsed; any conversion to a number falls
     * to the caller.
     */
    public static String getTimeoutMs(ExpTdsTrackerConfig config) {
        return config.timeoutMs;
    }

    public static int getFlag() {
        return -1;
    }

    public static MaterialInfo getVideoInfo(Object adInfo) {
        return ((AdInfo) adInfo).materialInfo;
    }

    /**
     * Autoboxes the value; callers holding the result compare Long objects, where equals, not ==,
     * tests the number.
     */
    public static Long toLong(long value) {
        return value;
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * Returns 0, unlike the -1 of readFlag, stateFlag, seed, getFlag and guardValue.
     */
    public static int nextSeed() {
        return 0;
    }

    /**
     * The builder's class: the parameter type of the delegate's constructor.
     */
    public static Class getConfigInterface(BasePopupBuilder builder) {
        // getClass gives the runtime class, so a subclass instance yields the subclass, not
        // BasePopupBuilder; a constructor lookup by this type therefore matches only that exact
        // class.
        return builder.getClass();
    }

    /**
     * Passes the destroy event to the builder's state.
     */
    public static void dispose(BasePopupBuilder.State state, PopupController popup) {
        state.onDestroy(popup);
    }

    /**
     * Sets the window flags given by the mask (1024, 1024: full screen).
     */
    public static void setLayout(Window window, int flags, int mask) {
        // setFlags changes only the bits in mask: flags 1024 with mask 1024 sets that bit and
        // leaves all others, while flags 0 with mask 1024 clears it. setWindowSize makes the
        // identical call.
        window.setFlags(flags, mask);
    }

    /**
     * Sets the window flags given by the mask (1024, 1024: full screen).
     */
    public static void setWindowSize(Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }

    /**
     * Sets the text view's text.
     */
    public static void setText(TextView textView, CharSequence text) {
        // TextView.setText with null shows empty text rather than failing.
        textView.setText(text);
    }

    /**
     * The ad's material.
     */
    public static MaterialInfo creativeOf(AdInfo adInfo) {
        return adInfo.materialInfo;
    }

    /**
     * The ad's material.
     */
    public static MaterialInfo getAdData(AdInfo adInfo) {
        return adInfo.materialInfo;
    }

    /**
     * The ad's material.
     */
    public static MaterialInfo getMaterialInfo(AdInfo adInfo) {
        return adInfo.materialInfo;
    }
}
