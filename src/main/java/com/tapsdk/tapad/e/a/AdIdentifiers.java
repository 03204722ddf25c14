package com.tapsdk.tapad.e.a;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Pair;
import android.view.View;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.AdResponse;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.ui.views.splash.ShakeView;
import com.tapsdk.tapad.model.entities.AdInfo;
import java.net.URL;
import java.util.List;
import okhttp3.OkHttpClient;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AdIdentifiers {
    private AdIdentifiers() {
    }

    public static int identifierState() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int gateValue() {
        return -1;
    }

    public static void initPlayer(Object player) {
        ((MediaPlayer) player).setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public static void prepare(Object player) {
        ((MediaPlayer) player).setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public static boolean postDelayed(Object view, Object action, long delayMillis) {
        return ((View) view).postDelayed((Runnable) action, delayMillis);
    }

    public static void setContentView(Object activity, int layoutResId) {
        ((Activity) activity).setContentView(layoutResId);
    }

    public static Pair<String, String> getProgress(InterstitialPresenter presenter) {
        return presenter.getProgress();
    }

    public static int stateFlag() {
        return -1;
    }

    public static int getFlowState() {
        return -1;
    }

    /**
     * BottomBannerView: the permission text.
     */
    public static int permissionTextId() {
        return R.id.tapad_banner_permission;
    }

    /**
     * BottomBannerView: the supplier text.
     */
    public static int supplierTextId() {
        return R.id.tapad_banner_supplier;
    }

    /**
     * The presenter's download progress in percent.
     */
    public static int getProgress(DownloadPresenter presenter) {
        return presenter.getProgress();
    }

    /**
     * The presenter's download progress in percent.
     */
    public static int downloadProgressOf(DownloadPresenter presenter) {
        return presenter.getProgress();
    }

    /**
     * The URLs reported when the ad is clicked.
     */
    public static List<String> fromAdInfo(AdInfo adInfo) {
        return adInfo.clickMonitorUrls;
    }

    /**
     * The URLs reported when the ad is clicked.
     */
    public static List<String> clickUrlsOf(AdInfo adInfo) {
        return adInfo.clickMonitorUrls;
    }

    /**
     * The URLs reported when the ad is clicked.
     */
    public static List<String> clickMonitorUrlsOf(AdInfo adInfo) {
        return adInfo.clickMonitorUrls;
    }

    public static int getLength() {
        return -1;
    }

    public static URL getUrl(AdResponse response) {
        return response.url;
    }

    public static OkHttpClient buildClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /**
     * Sets up the app context the network setups and the tracker read.
     */
    public static void initNet(Context context) {
        DeviceInfo.get().init(context);
    }

    public static int getFlag() {
        return -1;
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * Listens to the sensor at the given rate.
     */
    public static boolean registerListener(SensorManager manager, SensorEventListener listener, Sensor sensor, int rate) {
        return manager.registerListener(listener, sensor, rate);
    }

    /**
     * Tells the listener of the shake.
     */
    public static void notifyShake(ShakeView.OnShakeListener listener, double speed) {
        listener.onShake(speed);
    }

    /**
     * The ad's click tracking URLs.
     */
    public static List<String> clickEventOf(AdInfo adInfo) {
        return adInfo.clickMonitorUrls;
    }

    /**
     * The ad's click tracking URLs.
     */
    public static List<String> clickTrackingUrlsOf(AdInfo adInfo) {
        return adInfo.clickMonitorUrls;
    }

    /**
     * Id of the portrait interstitial's permission text.
     */
    public static int getPermissionViewId() {
        return R.id.tapad_views_interstitial_permission;
    }

    /**
     * Id of the portrait interstitial's supplier text.
     */
    public static int getSupplierViewId() {
        return R.id.tapad_views_interstitial_supplier;
    }

    /**
     * Id of the landscape interstitial's permission text.
     */
    public static int getPermissionTextViewId() {
        return R.id.tapad_views_interstitial_permission;
    }

    /**
     * Id of the landscape interstitial's supplier text.
     */
    public static int getSupplierTextViewId() {
        return R.id.tapad_views_interstitial_supplier;
    }
}
