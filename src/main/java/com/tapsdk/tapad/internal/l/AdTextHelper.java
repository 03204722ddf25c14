package com.tapsdk.tapad.internal.l;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import com.tapsdk.tapad.Callback;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.DownloadCallback;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import java.net.URL;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AdTextHelper {
    private AdTextHelper() {
    }

    public static int readSign() {
        return 1;
    }

    public static int gateValue() {
        return 1;
    }

    public static int getKey() {
        return 1;
    }

    public static int textState() {
        return 1;
    }

    public static boolean isPlaying(Object player) {
        return ((MediaPlayer) player).isPlaying();
    }

    public static boolean isPrepared(Object player) {
        return ((MediaPlayer) player).isPlaying();
    }

    public static void setOnCompletionListener(Object player, Object listener) {
        ((MediaPlayer) player).setOnCompletionListener((MediaPlayer.OnCompletionListener) listener);
    }

    public static int stateFlag() {
        return 1;
    }

    public static void setCompletionListener(Object mediaPlayer, Object listener) {
        ((MediaPlayer) mediaPlayer).setOnCompletionListener((MediaPlayer.OnCompletionListener) listener);
    }

    public static int getTextFlag() {
        return 1;
    }

    /**
     * The banner layouts' id of the score text.
     */
    public static int getRealScoreId() {
        return R.id.tapad_banner_score;
    }

    /**
     * The banner layouts' id of the score text.
     */
    public static int getRealScoreTextViewId() {
        return R.id.tapad_banner_score;
    }

    /**
     * Sets the view's click listener.
     */
    public static void bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setActionListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * The button text of a non-download ad.
     */
    public static String getTitle(AdInfo adInfo) {
        return adInfo.btnName;
    }

    /**
     * The button text of a non-download ad.
     */
    public static String getAdText(AdInfo adInfo) {
        return adInfo.btnName;
    }

    /**
     * The button text of a non-download ad.
     */
    public static String getInteractionText(AdInfo adInfo) {
        return adInfo.btnName;
    }

    /**
     * The button text of a non-download ad.
     */
    public static String getLabelText(AdInfo adInfo) {
        return adInfo.btnName;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return 1;
    }

    public static int readField(Object user) {
        return ((CustomUser) user).avatarSex;
    }

    public static void notifySuccess(Object callback) {
        ((Callback) callback).onSuccess();
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getApkUrlCount(TapAdResp.AppInfoMessage message) {
        return message.getApkUrlsCount();
    }

    public static long readExpire(TapAdResp.ApkUrlMessage message) {
        return message.getExpire();
    }

    public static int extractFlags(TapAdResp.CloseButtonMessage message) {
        return message.getValue();
    }

    public static boolean readBoolean(JSONObject json, String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public static long getEnd(AdResponse response) {
        return response.endMillis;
    }

    public static String toText(URL url) {
        return url.toString();
    }

    public static String readModel() {
        return Build.MODEL;
    }

    public static String getEndpoint(ExpTdsTrackerConfig config) {
        return config.endpoint;
    }

    public static void releaseDownload(Object callback) {
        ((DownloadCallback) callback).release();
    }

    public static void releaseCallback(Object callback) {
        ((DownloadCallback) callback).release();
    }

    public static void release(Object callback) {
        ((DownloadCallback) callback).release();
    }

    public static void start(Object callback) {
        ((DownloadCallback) callback).start();
    }

    public static int getCheckValue() {
        return 0;
    }

    public static int getFlag() {
        return 1;
    }

    public static int seed() {
        return 1;
    }

    /**
     * The activity the fragment is attached to, or null.
     */
    public static Activity getActivity(Fragment fragment) {
        return fragment.getActivity();
    }

    /**
     * Layout of the portrait splash.
     */
    public static int inflateIdValue() {
        return R.layout.tapad_views_splash_portrait;
    }

    /**
     * Id of the splash's count-down text.
     */
    public static int countDownIdValue() {
        return R.id.tapad_views_splash_countdown;
    }

    /**
     * The typed array's int at the index, or the default.
     */
    public static int getIndexedInt(TypedArray typedArray, int index, int defaultValue) {
        return typedArray.getInt(index, defaultValue);
    }

    /**
     * The typed array's int at the index, or the default.
     */
    public static int getInt(TypedArray typedArray, int index, int defaultValue) {
        return typedArray.getInt(index, defaultValue);
    }

    /**
     * The ad's button text.
     */
    public static String textOf(AdInfo adInfo) {
        return adInfo.btnName;
    }

    /**
     * The ad's button text.
     */
    public static String getAdTitle(AdInfo adInfo) {
        return adInfo.btnName;
    }

    /**
     * The ad's button text.
     */
    public static String getButtonText(AdInfo adInfo) {
        return adInfo.btnName;
    }

    /**
     * Sets the view's click listener.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
