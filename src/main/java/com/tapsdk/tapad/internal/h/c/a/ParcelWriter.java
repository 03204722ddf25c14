/*
 * Groups static, stateless forwarders: each method either returns a fixed value or makes exactly
 * one call or field read on the argument it receives. The covered areas are Parcel reads and
 * writes, ConfigStore lookups, permission-model fields, tracker config and layout resource ids.
 * The decode-style methods pass their four arguments unchanged to StringDecoder.decode. No fields
 * are kept, so calls need no particular order.
 */
package com.tapsdk.tapad.internal.h.c.a;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.internal.config.ConfigStore;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.AdPermissionCollections;
import com.tapsdk.tapad.model.entities.PermissionContent;
import com.tapsdk.tapad.model.entities.PermissionDetails;
import com.tapsdk.tapad.model.entities.PermissionGroup;
import java.util.List;
import java.util.Map;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ParcelWriter {
    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private ParcelWriter() {
    }

    /**
     * Returns -1 without reading anything. guardValue, seed, stateFlag, flowGuard, gateValue,
     * getFlowState, loadSeed, opaqueSeed and getCount also return -1, while getFlag returns 0.
     */
    public static int getFlags() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int seed() {
        return -1;
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * decryptString, decodeString and decode all call the same StringDecoder.decode with the same
     * arguments, so they can be used in place of each other.
     */
    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int flowGuard() {
        return -1;
    }

    public static int gateValue() {
        return -1;
    }

    public static int getFlowState() {
        return -1;
    }

    /**
     * BottomBannerView: the layout.
     */
    public static int parcelSeed() {
        return R.layout.tapad_banner_bottom;
    }

    /**
     * The banner layouts' id of the ad logo image.
     */
    public static int getAdLogoImageId() {
        return R.id.tapad_banner_ad_logo_image;
    }

    /**
     * The activity as the context Glide binds its request to.
     */
    public static Context getContext(Activity activity) {
        // No wrapping takes place: the same Activity object comes back, widened to Context, not
        // its application context.
        return activity;
    }

    public static int loadSeed() {
        return -1;
    }

    public static int opaqueSeed() {
        return -1;
    }

    /**
     * Reads the builder's field directly. An argument that is not a TapAdConfig.Builder throws
     * ClassCastException, and a null argument throws NullPointerException on the field read.
     */
    public static String readTapClientId(Object builder) {
        return ((TapAdConfig.Builder) builder).mTapClientId;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getCount() {
        return -1;
    }

    /**
     * Returns the field's own list reference, so the caller's changes show in permissionDetails.
     * If the field is null, null comes back.
     */
    public static List<PermissionContent> getContentList(PermissionDetails permissionDetails) {
        return permissionDetails.permissionContentList;
    }

    /**
     * Reads the field as stored, with no copy and no null check.
     */
    public static PermissionGroup getGeneralPermissionGroup(AdPermissionCollections adPermissionCollections) {
        return adPermissionCollections.generalPermissionGroup;
    }

    /**
     * Reads the int at the parcel's current position and moves the position forward, so reads must
     * follow the order of the matching writes.
     */
    public static int readInt(Parcel in) {
        return in.readInt();
    }

    /**
     * writeString, write and writeValue all end in Parcel.writeString. A null value is allowed,
     * and Parcel.readString returns it as null.
     */
    public static void writeString(Parcel dest, String value) {
        dest.writeString(value);
    }

    public static void write(Parcel dest, String value) {
        dest.writeString(value);
    }

    /**
     * T is fixed by type and defaultValue, so the caller gets a typed result without a cast. What
     * a missing key yields is decided by ConfigStore.get.
     */
    public static <T> T getConfigValue(ConfigStore store, String key, Class<T> type, T defaultValue) {
        return store.get(key, type, defaultValue);
    }

    /**
     * Adds the entries read into the caller's own map instead of a new one. The loader is used to
     * resolve classes of the stored values.
     */
    public static void readMap(Parcel parcel, Map map, ClassLoader loader) {
        parcel.readMap(map, loader);
    }

    public static void writeValue(Parcel parcel, String value) {
        parcel.writeString(value);
    }

    /**
     * Reads the config's region field as stored.
     */
    public static String getRegion(ExpTdsTrackerConfig config) {
        return config.region;
    }

    public static int getFlag() {
        return 0;
    }

    /**
     * Id of the web dialog's back button.
     */
    public static int nextSeed() {
        return R.id.tapad_views_web_back;
    }

    /**
     * Id of the permissions dialog's close button.
     */
    public static int probeValue() {
        return R.id.tapad_views_permissions_close;
    }

    /**
     * The general permission group, listed second.
     */
    public static PermissionGroup getSecondaryGroup(AdPermissionCollections collections) {
        // Reads the same field as getGeneralPermissionGroup; only the method name differs.
        return collections.generalPermissionGroup;
    }

    /**
     * The entries of the permission details.
     */
    public static List<PermissionContent> listOf(PermissionDetails details) {
        // Reads the same field as getContentList.
        return details.permissionContentList;
    }

    /**
     * Header text of the first permission group.
     */
    public static int defaultKey() {
        return R.string.tapad_views_permissions_sensitive;
    }

    /**
     * Sets the view's visibility.
     */
    public static void setVisibility(View view, int visibility) {
        // The value is expected to be View.VISIBLE, View.INVISIBLE or View.GONE.
        view.setVisibility(visibility);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
