package com.tapsdk.tapad.internal.tracker.experiment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.ui.views.splash.ShakeView;
import com.tapsdk.tapad.model.entities.AppInfo;
import org.json.JSONException;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ExperimentHelper {
    private ExperimentHelper() {
    }

    public static int seed() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static void setOnVideoSizeChangedListener(Object player, Object listener) {
        ((MediaPlayer) player).setOnVideoSizeChangedListener((MediaPlayer.OnVideoSizeChangedListener) listener);
    }

    public static void setPlaybackListener(Object player, Object listener) {
        ((MediaPlayer) player).setOnVideoSizeChangedListener((MediaPlayer.OnVideoSizeChangedListener) listener);
    }

    public static View findViewById(Object parent, int id) {
        return parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
    }

    public static void addFlags(Object window, int flags) {
        ((Window) window).addFlags(flags);
    }

    public static int stateFlag() {
        return 1;
    }

    public static View findView(Object activity, int id) {
        return ((Activity) activity).findViewById(id);
    }

    /**
     * Sets the player's video-size listener (the call site hands it an OnVideoSizeChangedListener).
     */
    public static void setOnCompletion(Object mediaPlayer, Object listener) {
        ((MediaPlayer) mediaPlayer).setOnVideoSizeChangedListener((MediaPlayer.OnVideoSizeChangedListener) listener);
    }

    public static int gateValue() {
        return 1;
    }

    public static int getExperimentValue() {
        return 0;
    }

    public static int getFlowState() {
        return 1;
    }

    /**
     * The downloading state: the button gives way to the progress bar, and the installed-app check is skipped.
     */
    public static DownloadPresenter.DownloadState downloadingState() {
        return DownloadPresenter.DownloadState.DOWNLOADING;
    }

    /**
     * The downloading state: the button gives way to the progress bar, and the installed-app check is skipped.
     */
    public static DownloadPresenter.DownloadState getStateB() {
        return DownloadPresenter.DownloadState.DOWNLOADING;
    }

    /**
     * The downloading state: the button gives way to the progress bar, and the installed-app check is skipped.
     */
    public static DownloadPresenter.DownloadState getStateDefault() {
        return DownloadPresenter.DownloadState.DOWNLOADING;
    }

    /**
     * The downloading state: the button gives way to the progress bar, and the installed-app check is skipped.
     */
    public static DownloadPresenter.DownloadState idleState() {
        return DownloadPresenter.DownloadState.DOWNLOADING;
    }

    /**
     * The view's context.
     */
    public static Context getContext(View view) {
        return view.getContext();
    }

    /**
     * The view's context.
     */
    public static Context getActivityContext(View view) {
        return view.getContext();
    }

    /**
     * The view's context.
     */
    public static Context getViewContext(View view) {
        return view.getContext();
    }

    /**
     * The view's context.
     */
    public static Context getResources(View view) {
        return view.getContext();
    }

    /**
     * The app's developer, shown as the supplier.
     */
    public static String getLabel(AppInfo appInfo) {
        return appInfo.appDeveloper;
    }

    /**
     * The app's developer, shown as the supplier.
     */
    public static String getName(AppInfo appInfo) {
        return appInfo.appDeveloper;
    }

    /**
     * The app's developer, shown as the supplier.
     */
    public static String getTextOrEmpty(AppInfo appInfo) {
        return appInfo.appDeveloper;
    }

    /**
     * The app's developer, shown as the supplier.
     */
    public static String getDetail(AppInfo appInfo) {
        return appInfo.appDeveloper;
    }

    /**
     * The app's developer, shown as the supplier.
     */
    public static String getSupplierName(AppInfo appInfo) {
        return appInfo.appDeveloper;
    }

    public static int loadSeed() {
        return 1;
    }

    public static int opaqueSeed() {
        return 1;
    }

    public static void track(Object deviceInfo, Object location) {
        ((DeviceInfo) deviceInfo).setLocation((TapAdLocation) location);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getAppDeveloper(AppInfo appInfo) {
        return appInfo.appDeveloper;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException {
        return json.getJSONObject(key);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) throws JSONException {
        return json.getJSONObject(key);
    }

    public static int getSampleRate(ExpTdsTrackerConfig config) {
        return config.sampleRate;
    }

    /**
     * The state of a running download.
     */
    public static DownloadPresenter.DownloadState startedState() {
        return DownloadPresenter.DownloadState.DOWNLOADING;
    }

    public static int getFlag() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int probe() {
        return 0;
    }

    /**
     * The descendant view with the given id.
     */
    public static View findView(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * Layout of the web dialog.
     */
    public static int nextSeed() {
        return R.layout.tapad_views_web_dialog;
    }

    /**
     * The descendant view with the given id.
     */
    public static View findChild(View view, int id) {
        return view.findViewById(id);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The current time in milliseconds.
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Starts the shake hint animation.
     */
    public static void startShake(ShakeView shakeView) {
        shakeView.startAnimation();
    }

    /**
     * Runs the runnable on the view's thread once the view is attached.
     */
    public static boolean post(View view, Runnable runnable) {
        return view.post(runnable);
    }

    /**
     * Id of the splash's interaction frame.
     */
    public static int interactionFrameIdValue() {
        return R.id.tapad_views_splash_interaction;
    }

    /**
     * The view's context.
     */
    public static Context contextOf(View view) {
        return view.getContext();
    }

    /**
     * The styled attributes of the given styleable.
     */
    public static TypedArray obtainStyled(Context context, AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable);
    }

    /**
     * The styled attributes of the given styleable.
     */
    public static TypedArray obtainStyles(Context context, AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable);
    }

    /**
     * A measure spec of the size and mode.
     */
    public static int makeSpec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * A measure spec of the size and mode.
     */
    public static int makeMeasureSpec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * The state while the file downloads.
     */
    public static DownloadPresenter.DownloadState getDownloadingState() {
        return DownloadPresenter.DownloadState.DOWNLOADING;
    }

    /**
     * The app's developer, shown as its supplier.
     */
    public static String getSupplier(AppInfo appInfo) {
        return appInfo.appDeveloper;
    }
}
