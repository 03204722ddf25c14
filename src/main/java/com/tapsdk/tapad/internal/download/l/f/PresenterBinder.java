package com.tapsdk.tapad.internal.download.l.f;

import android.content.Context;
import android.graphics.Outline;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.internal.DownloadAction;
import com.tapsdk.tapad.internal.DownloadCallback;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.internal.ui.views.splash.ShakeView;
import com.tapsdk.tapad.internal.ui.views.web.ADWebView;
import com.tapsdk.tapad.popup.core.view.PopupView;
import java.util.Set;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class PresenterBinder {
    private PresenterBinder() {
    }

    public static int guard() {
        return -1;
    }

    public static void handleEvent(Object presenter, Object event) {
        ((DownloadPresenter) presenter).post(event);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getLength(Object text) {
        return ((String) text).length();
    }

    public static int length(Object text) {
        return ((String) text).length();
    }

    public static void setRoundRect(Object outline, int left, int top, int right, int bottom, float radius) {
        ((Outline) outline).setRoundRect(left, top, right, bottom, radius);
    }

    public static void bind(Object presenter, Object event) {
        ((DownloadPresenter) presenter).post(event);
    }

    public static void sendEvent(Object presenter, Object event) {
        ((DownloadPresenter) presenter).post(event);
    }

    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static void bindRoundRect(Object outline, int left, int top, int right, int bottom, float radius) {
        ((Outline) outline).setRoundRect(left, top, right, bottom, radius);
    }

    public static void perform(Object presenter, Object action) {
        ((DownloadPresenter) presenter).post(action);
    }

    public static int gateValue() {
        return -1;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * BottomBannerView: the version text.
     */
    public static int presenterSeed() {
        return R.id.tapad_banner_privacy_version;
    }

    /**
     * The banner layouts' id of the ad description text.
     */
    public static int descriptionId() {
        return R.id.tapad_banner_description;
    }

    /**
     * The banner layouts' id of the app icon image.
     */
    public static int getIconId() {
        return R.id.tapad_banner_icon;
    }

    /**
     * The banner layouts' id of the app icon image.
     */
    public static int getImageId() {
        return R.id.tapad_banner_icon;
    }

    /**
     * The button background of an installed app.
     */
    public static int getDisabledBackground() {
        return R.drawable.tapad_banner_button_open;
    }

    /**
     * Hands a download button click (or the install request of a finished download) to the presenter.
     */
    public static void bindEvent(DownloadPresenter presenter, DownloadAction action) {
        presenter.post(action);
    }

    /**
     * Hands a download button click (or the install request of a finished download) to the presenter.
     */
    public static void dispatchEvent(DownloadPresenter presenter, DownloadAction action) {
        presenter.post(action);
    }

    /**
     * Hands a download button click (or the install request of a finished download) to the presenter.
     */
    public static void execute(DownloadPresenter presenter, DownloadAction action) {
        presenter.post(action);
    }

    /**
     * Hands a download button click (or the install request of a finished download) to the presenter.
     */
    public static void handle(DownloadPresenter presenter, DownloadAction action) {
        presenter.post(action);
    }

    /**
     * Hands a download button click (or the install request of a finished download) to the presenter.
     */
    public static void submit(DownloadPresenter presenter, DownloadAction action) {
        presenter.post(action);
    }

    /**
     * Asks the presenter to release its downloads (a DownloadCallback made without arguments).
     */
    public static void unbind(DownloadPresenter presenter, DownloadCallback callback) {
        presenter.post(callback);
    }

    /**
     * Removes the layout listener, so it runs once.
     */
    public static void bind(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    /**
     * The text's length.
     */
    public static int stringLength(String text) {
        return text.length();
    }

    public static int guardValue() {
        return -1;
    }

    public static int opaqueSeed() {
        return -1;
    }

    public static int lengthOf(Object text) {
        return ((CharSequence) text).length();
    }

    public static double getAccuracy(Object location) {
        return ((TapAdLocation) location).accuracy;
    }

    public static TrackerEvent withElapsedTime(TrackerEvent event, long value) {
        return event.elapsedTime(value);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The app's target SDK level.
     */
    public static String readFlavor(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    /**
     * Adds the download to the presenter's running downloads.
     */
    public static void bind(Set set, Object downloadCallback) {
        ((DownloadCallback) downloadCallback).bind(set);
    }

    public static int getFlag() {
        return 0;
    }

    public static int probe() {
        return 0;
    }

    /**
     * Dismisses the popup's view.
     */
    public static void dismissPopup(PopupView view) {
        view.dismiss();
    }

    /**
     * Writes the layout attributes back to the window.
     */
    public static void setAttributes(Window window, WindowManager.LayoutParams params) {
        window.setAttributes(params);
    }

    /**
     * Writes the layout attributes back to the window.
     */
    public static void setWindowAttributes(Window window, WindowManager.LayoutParams params) {
        window.setAttributes(params);
    }

    /**
     * Sets the web view's page listener.
     */
    public static void setListener(ADWebView webView, ADWebView.WebViewListener listener) {
        webView.setListener(listener);
    }

    /**
     * The string's length.
     */
    public static int lengthOf(String text) {
        return text.length();
    }

    /**
     * Layout of a permission entry (title and description).
     */
    public static int defaultFlag() {
        return R.layout.tapad_views_permissions_item_pair;
    }

    /**
     * Layout of the ShakeView.
     */
    public static int nextResId() {
        return R.layout.tapad_views_shake;
    }

    /**
     * Stops listening to the sensor.
     */
    public static void unregisterListener(SensorManager manager, SensorEventListener listener, Sensor sensor) {
        manager.unregisterListener(listener, sensor);
    }

    /**
     * The context's system service of the given name.
     */
    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    /**
     * Drops the shake view's listener and stops its sensor.
     */
    public static void releaseShake(ShakeView shakeView) {
        shakeView.clearListener();
    }

    /**
     * Measures and lays out the view again.
     */
    public static void requestLayout(View view) {
        view.requestLayout();
    }

    /**
     * Measures and lays out the view again.
     */
    public static void refresh(View view) {
        view.requestLayout();
    }

    /**
     * Posts the event to the download presenter.
     */
    public static void dispatchEvent(DownloadPresenter presenter, Object event) {
        presenter.post(event);
    }

    /**
     * The string's length.
     */
    public static int length(String text) {
        return text.length();
    }

    /**
     * Id of the portrait interstitial's privacy-version text.
     */
    public static int getPrivacyVersionViewId() {
        return R.id.tapad_views_interstitial_version;
    }

    /**
     * Id of the landscape interstitial's privacy-version text.
     */
    public static int getPrivacyVersionTextViewId() {
        return R.id.tapad_views_interstitial_version;
    }

    /**
     * Id of the portrait interstitial's description.
     */
    public static int getDescriptionViewId() {
        return R.id.tapad_views_interstitial_description;
    }

    /**
     * Id of the landscape interstitial's title.
     */
    public static int getTitleTextViewId() {
        return R.id.tapad_views_interstitial_title;
    }
}
