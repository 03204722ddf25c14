/*
 * Static helpers with no state. They return fixed ints and resource ids, index lists, read fields
 * of MaterialInfo and TrackADMessage, write a long to a Parcel, set the app name on a tracker
 * config builder, dismiss a dialog fragment, or pass a short table to StringDecoder.decode.
 */
package com.tapsdk.tapad.internal.tracker.experiment.entities;

import android.os.Parcel;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.r.b.BaseDialogFragment;
import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.MaterialInfo;
import java.util.List;
import java.util.Map;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ParcelLongWriter {
    private ParcelLongWriter() {
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Always 1. stateFlag, flag, flowGuard, gateValue, guardValue, loadSeed and seed also return
     * 1, while probe returns 0.
     */
    public static int stateCode() {
        return 1;
    }

    /**
     * A raw cast to List. An index below 0 or at least the size throws IndexOutOfBoundsException.
     * get, itemAt and getItem make the same lookup on a List argument.
     */
    public static Object getListItem(Object list, int index) {
        return ((List) list).get(index);
    }

    /**
     * Both this and getBannerContentId return the id of the banner content view.
     */
    public static int bannerChildViewId() {
        return R.id.tapad_banner_content;
    }

    public static int getBannerContentId() {
        return R.id.tapad_banner_content;
    }

    public static int stateFlag() {
        return 1;
    }

    /**
     * readString, decryptString, buildString and decodeString all pass their four arguments
     * straight to StringDecoder.decode.
     */
    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int flag() {
        return 1;
    }

    public static int flowGuard() {
        return 1;
    }

    public static int gateValue() {
        return 1;
    }

    public static String buildString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return 1;
    }

    public static int loadSeed() {
        return 1;
    }

    /**
     * A null value throws NullPointerException, since toString is called on it directly.
     */
    public static String toText(Object value) {
        return value.toString();
    }

    public static int getMaterialType(MaterialInfo materialInfo) {
        return materialInfo.materialType;
    }

    /**
     * Writes the long at the parcel's current data position and advances it. A reader must read it
     * back with readLong in the same order.
     */
    public static void writeLong(Parcel dest, long value) {
        dest.writeLong(value);
    }

    /**
     * Forwards to setAppName and returns that call's result, so the caller can keep chaining
     * builder calls.
     */
    public static ExpTdsTrackerConfig.Builder withValue(ExpTdsTrackerConfig.Builder builder, String value) {
        return builder.setAppName(value);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Returns the message's own extras map, not a copy.
     */
    public static Map<String, String> readExtras(TrackADMessage message) {
        return message.extras;
    }

    public static int probe() {
        return 0;
    }

    public static int seed() {
        return 1;
    }

    /**
     * Dismisses the dialog fragment if it is showing.
     */
    public static void dismissFragment(BaseDialogFragment fragment) {
        // Safe to call at any time: dismissIfShowing does nothing while no dialog is showing.
        fragment.dismissIfShowing();
    }

    /**
     * The list's item at the index.
     */
    public static Object get(List list, int index) {
        return list.get(index);
    }

    /**
     * First, third and fifth shake frame.
     */
    public static int pickIndex() {
        return R.drawable.tapad_views_shake_frame_1;
    }

    /**
     * The list's item at the index.
     */
    public static Object itemAt(List list, int index) {
        return list.get(index);
    }

    /**
     * The list's item at the index.
     */
    public static Object getItem(List list, int index) {
        return list.get(index);
    }
}
