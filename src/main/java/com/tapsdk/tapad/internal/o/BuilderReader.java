package com.tapsdk.tapad.internal.o;

import android.content.Context;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import org.json.JSONArray;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BuilderReader {
    private BuilderReader() {
    }

    public static int readerState() {
        return -1;
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int seed() {
        return -1;
    }

    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }

    public static int stateFlag() {
        return -1;
    }

    public static int readIndex() {
        return -1;
    }

    public static int flowGuard() {
        return -1;
    }

    /**
     * The button label of an installed app, and of an ad without a button text.
     */
    public static int getDefaultTextId() {
        return R.string.tapad_banner_open;
    }

    /**
     * The button label of an installed app, and of an ad without a button text.
     */
    public static int getDefaultTextRes() {
        return R.string.tapad_banner_open;
    }

    /**
     * The button label of an installed app, and of an ad without a button text.
     */
    public static int openTextId() {
        return R.string.tapad_banner_open;
    }

    /**
     * The presenter's download state.
     */
    public static DownloadPresenter.DownloadState getState(DownloadPresenter presenter) {
        return presenter.getState();
    }

    /**
     * The presenter's download state.
     */
    public static DownloadPresenter.DownloadState getDownloadState(DownloadPresenter presenter) {
        return presenter.getState();
    }

    /**
     * The presenter's download state.
     */
    public static DownloadPresenter.DownloadState stateOf(DownloadPresenter presenter) {
        return presenter.getState();
    }

    /**
     * Sets the view's visibility.
     */
    public static void applyVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The ad type that hides the ad logo: none is known, so the logo always shows.
     */
    public static Object builderKey() {
        return null;
    }

    /**
     * The builder's text.
     */
    public static String read(Object builder) {
        return builder == null ? null : builder.toString();
    }

    /**
     * The builder's text.
     */
    public static String readBuilder(Object builder) {
        return builder == null ? null : builder.toString();
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return -1;
    }

    public static int opaqueSeed() {
        return -1;
    }

    public static int readLength() {
        return -1;
    }

    public static StringBuilder appendChar(Object builder, char value) {
        return ((StringBuilder) builder).append(value);
    }

    public static String toText(Object builder) {
        return builder.toString();
    }

    public static String contentOf(Object builder) {
        return builder.toString();
    }

    public static String build(Object builder) {
        return builder.toString();
    }

    public static String asString(Object builder) {
        return builder.toString();
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static void appendChar(StringBuilder builder, char c) {
        builder.append(c);
    }

    public static String asString(StringBuilder builder) {
        return builder.toString();
    }

    public static String build(StringBuilder builder) {
        return builder.toString();
    }

    public static String buildString(StringBuilder builder) {
        return builder.toString();
    }

    public static String builderToString(StringBuilder builder) {
        return builder.toString();
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        return json.optJSONArray(key);
    }

    public static JSONArray getArray(JSONObject json, String key) {
        return json.optJSONArray(key);
    }

    public static String readString(StringBuilder builder) {
        return builder.toString();
    }

    public static ExpTdsTrackerConfig buildConfig(ExpTdsTrackerConfig.Builder builder, Context context) {
        return builder.build(context);
    }

    public static String toMessage(StringBuilder builder) {
        return builder.toString();
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readText(Object builder) {
        return ((StringBuilder) builder).toString();
    }

    public static String textOf(Object builder) {
        return ((StringBuilder) builder).toString();
    }

    public static String toString(Object builder) {
        return ((StringBuilder) builder).toString();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The presenter's download state.
     */
    public static DownloadPresenter.DownloadState readState(DownloadPresenter presenter) {
        return presenter.getState();
    }

    /**
     * Label of the open button of an installed app or of a non-download ad.
     */
    public static int getOpenTextRes() {
        return R.string.tapad_views_interstitial_open;
    }

    /**
     * Label of the open button of an installed app or of a non-download ad.
     */
    public static int getOpenTextId() {
        return R.string.tapad_views_interstitial_open;
    }

    /**
     * Sets the view's visibility.
     */
    public static void setLayoutVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The builder's text.
     */
    public static String toText(StringBuilder builder) {
        return builder.toString();
    }
}
