/*
 * Another holder of stateless one-line static calls. It has forwards to StringDecoder.decode,
 * methods that return the constant -1, R ids for the reward skip layout, banner, splash and
 * interstitial views, and thin reads of SurfaceView, View, Iterator, TapAdConfig, Callback, File,
 * org.json and entity fields. Parameters typed Object are cast inside, so a wrong argument type
 * throws ClassCastException at the call. Several names are overloaded with different argument
 * types, and Java picks among them by the static type at the call site.
 */
package com.tapsdk.tapad.popup.core.view;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import com.tapsdk.tapad.Callback;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.exceptions.AdException;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.PermissionContent;
import java.io.File;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class JsonStringReader {
    /**
     * A private constructor stops outside code from creating an instance of this holder of static
     * methods.
     */
    private JsonStringReader() {
    }

    /**
     * Passes the table, offset, length and key unchanged to StringDecoder.decode. decode,
     * getPattern, extractString and decodeString are identical forwards.
     */
    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Returns the constant -1 on every call. getGuardLevel, guardValue, stateFlag, flag,
     * readCheck, getLength, getSeed, probe and seed do the same.
     */
    public static int gateValue() {
        return -1;
    }

    public static int getGuardLevel() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * getRewardSkipId and rewardSkipLayoutId return the same id, so either finds the same layout.
     */
    public static int getRewardSkipId() {
        return R.id.actl_reward_skip_layout;
    }

    public static int rewardSkipLayoutId() {
        return R.id.actl_reward_skip_layout;
    }

    public static SurfaceHolder getHolder(Object surfaceView) {
        // Casts to SurfaceView and returns its SurfaceHolder. holderOf makes the same call.
        return ((SurfaceView) surfaceView).getHolder();
    }

    public static void setAlpha(Object view, float alpha) {
        ((View) view).setAlpha(alpha);
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * The surface view's holder.
     */
    public static SurfaceHolder holderOf(Object surfaceView) {
        return ((SurfaceView) surfaceView).getHolder();
    }

    public static int flag() {
        return -1;
    }

    public static int readCheck() {
        return -1;
    }

    public static String getPattern(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The banner layouts' id of the supplier text.
     */
    public static int getSupplierTextId() {
        return R.id.tapad_banner_supplier;
    }

    /**
     * The banner layouts' id of the frame of the download button.
     */
    public static int getInteractionFrameId() {
        // getInteractionFrameId and getInteractionFrameLayoutId return the same id.
        return R.id.tapad_banner_interaction_frame;
    }

    /**
     * The banner layouts' id of the frame of the download button.
     */
    public static int getInteractionFrameLayoutId() {
        return R.id.tapad_banner_interaction_frame;
    }

    /**
     * The ad, which carries its logo settings.
     */
    public static AdInfo getLogoAlignInfo(AdInfo adInfo) {
        // Returns its argument unchanged, and null stays null. Callers then read logoAlignLocation
        // and the other logo fields straight from the AdInfo.
        return adInfo;
    }

    public static boolean hasNext(Object iterator) {
        // An argument whose static type is Iterator picks the hasNext(Iterator) overload below.
        // This overload is chosen only for Object arguments, and it casts them.
        return ((Iterator) iterator).hasNext();
    }

    /**
     * Whether the config asks for debug mode.
     */
    public static boolean isDebug(Object config) {
        // Reads the mIsDebug field directly, so a null config throws NullPointerException.
        return ((TapAdConfig) config).mIsDebug;
    }

    public static void report(Object callback, Object adException) {
        ((Callback) callback).onError((AdException) adException);
    }

    public static int getLength() {
        return -1;
    }

    public static int getSeed() {
        return -1;
    }

    public static String getApkMd5(AppInfo appInfo) {
        return appInfo.apkMd5;
    }

    public static String getTitle(PermissionContent permissionContent) {
        return permissionContent.title;
    }

    public static String getString(JSONObject json, String key) {
        // optString gives a fallback string instead of throwing when the key is missing.
        // readString(JSONObject, String) makes the same call.
        return json.optString(key);
    }

    public static String readString(JSONObject json, String key) {
        return json.optString(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) throws JSONException {
        // getJSONObject throws JSONException when the index is out of range or the element is not
        // an object. getObject is identical, while getJsonObject uses optJSONObject and returns
        // null in those cases.
        return array.getJSONObject(index);
    }

    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array.optJSONObject(index);
    }

    public static JSONObject getObject(JSONArray array, int index) throws JSONException {
        return array.getJSONObject(index);
    }

    public static boolean hasNext(Iterator iterator) {
        return iterator.hasNext();
    }

    public static ExpTdsTrackerConfig.Builder withPublisherId(ExpTdsTrackerConfig.Builder builder, String value) {
        // Returns what setPublisherId returns, so the builder call can chain.
        return builder.setPublisherId(value);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getChannel(ExpTdsTrackerConfig config) {
        return config.channel;
    }

    public static String pathOf(Object file) {
        // pathOf and the one-argument readString both return File.getPath. That is the path as the
        // File was built, not resolved to an absolute path.
        return ((File) file).getPath();
    }

    public static String readString(Object file) {
        return ((File) file).getPath();
    }

    public static int probe() {
        return -1;
    }

    public static int seed() {
        return -1;
    }

    /**
     * The permission entry's description.
     */
    public static String descriptionOf(PermissionContent content) {
        return content.description;
    }

    /**
     * Id of the splash's cover ratio box.
     */
    public static int aspectIdValue() {
        return R.id.tapad_views_splash_aspect;
    }

    /**
     * Id of the portrait interstitial's bottom bar.
     */
    public static int getBannerContentId() {
        return R.id.tapad_views_interstitial_bar;
    }
}
