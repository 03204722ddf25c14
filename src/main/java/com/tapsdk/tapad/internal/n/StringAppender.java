/*
 * Gathers one-line static forwards used across the SDK: turning a short table into text through
 * StringDecoder.decode, appending to a StringBuilder, reading Bundle extras, inflating layouts and
 * handing out fixed resource ids. No fields are kept, so each result comes only from the arguments
 * or a constant. The overloads typed as Object cast their arguments and throw ClassCastException
 * when given any other type.
 */
package com.tapsdk.tapad.internal.n;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class StringAppender {
    private StringAppender() {
    }

    /**
     * Returns the constant -1, as stateFlag, count, guardValue and getCount also do; no argument
     * or state changes it.
     */
    public static int guard() {
        return -1;
    }

    public static int getSeed() {
        return -1;
    }

    /**
     * Both casts run before the lookup, so a non-Bundle or a non-String key fails with
     * ClassCastException rather than returning null.
     */
    public static Parcelable getExtra(Object bundle, Object key) {
        return ((Bundle) bundle).getParcelable((String) key);
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * Reward-complete layout of the reward-video activity.
     */
    public static int verticalRewardCompleteId() {
        return R.id.actp_reward_complete_layout;
    }

    public static int count() {
        return -1;
    }

    /**
     * buildString, decode, decodeString, extractString and decodeAt are the same call: all four
     * arguments go unchanged to StringDecoder.decode.
     */
    public static String buildString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * BottomBannerView: the button.
     */
    public static int stringSeed() {
        return R.id.tapad_banner_interaction;
    }

    /**
     * BottomBannerView: the ad logo text.
     */
    public static int stringSeedB() {
        return R.id.tapad_banner_ad_logo_text;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * Returns the same builder, so calls can chain; the StringBuilder-typed void overloads further
     * down make the same append and drop the return.
     */
    public static StringBuilder append(Object builder, Object text) {
        return ((StringBuilder) builder).append(text);
    }

    public static StringBuilder appendString(Object builder, Object text) {
        return ((StringBuilder) builder).append(text);
    }

    /**
     * StringBuilder.append(Object) goes through String.valueOf, so this adds the throwable's
     * toString text (class name and message), not its stack trace, and a null adds "null".
     */
    public static StringBuilder appendThrowable(Object builder, Object throwable) {
        return ((StringBuilder) builder).append(throwable);
    }

    public static double getLongitude(Object location) {
        return ((TapAdLocation) location).longitude;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getCount() {
        return -1;
    }

    public static String getPackageName(TapAdResp.AppInfoMessage message) {
        return message.getPackageName();
    }

    public static String getAppDesc(TapAdResp.AppInfoMessage message) {
        return message.getAppDesc();
    }

    public static String getVersionName(ApkInfoDetails apkInfoDetails) {
        return apkInfoDetails.versionName;
    }

    public static void append(StringBuilder builder, String text) {
        builder.append(text);
    }

    public static void appendString(StringBuilder builder, String text) {
        builder.append(text);
    }

    public static void appendObject(StringBuilder builder, Object value) {
        builder.append(value);
    }

    /**
     * The list is added through its toString form, e.g. a list of "a" and "b" appends "[a, b]".
     */
    public static void appendList(StringBuilder builder, List list) {
        builder.append(list);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The country of the app's locale.
     */
    public static String readRegion(Context context) {
        // Reads the locale of the app's resource configuration; for en_US this gives "US", and a
        // locale with no country gives an empty string.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static StringBuilder appendValue(StringBuilder builder, String value) {
        return builder.append(value);
    }

    public static StringBuilder appendObject(Object builder, Object value) {
        return ((StringBuilder) builder).append(value);
    }

    /**
     * Returns 0, unlike the -1 of the other constant methods here.
     */
    public static int probe() {
        return 0;
    }

    /**
     * Inflates the layout, attached to the root or not.
     */
    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the returned view is the root itself, not the inflated layout;
        // with false the root only supplies layout params. inflateView makes the same call.
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /**
     * Inflates the layout, attached to the root or not.
     */
    public static View inflateView(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /**
     * The bundle's Parcelable under the key.
     */
    public static Parcelable getParcelable(Bundle bundle, String key) {
        // Typed overload of getExtra, so no cast can fail; a key that is absent yields null.
        return bundle.getParcelable(key);
    }

    /**
     * The colour resource's value.
     */
    public static int getColor(Context context, int resId) {
        // Uses the theme-less Resources.getColor; an id that does not exist throws
        // Resources.NotFoundException.
        return context.getResources().getColor(resId);
    }

    /**
     * Id of the portrait interstitial's interaction button.
     */
    public static int getInteractionViewId() {
        return R.id.tapad_views_interstitial_interaction;
    }

    /**
     * Id of the landscape interstitial's interaction button.
     */
    public static int getInteractionTextViewId() {
        // Returns the same id as getInteractionViewId, so the portrait and landscape interstitial
        // layouts share one button id.
        return R.id.tapad_views_interstitial_interaction;
    }

    public static String decodeAt(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
