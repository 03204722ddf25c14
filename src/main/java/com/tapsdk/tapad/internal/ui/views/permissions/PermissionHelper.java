package com.tapsdk.tapad.internal.ui.views.permissions;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Message;
import android.view.View;
import android.view.Window;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.ui.views.splash.ShakeView;
import com.tapsdk.tapad.internal.ui.views.web.ADWebView;
import com.tapsdk.tapad.internal.ui.views.web.WebViewDialogFragment;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.RenderStyles;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int guard() {
        return -1;
    }

    public static View lookup(Object activity) {
        return ((Activity) activity).findViewById(ApkUrlInfoAccessor.surfaceViewId());
    }

    public static InterstitialPresenter.InterstitialState completeState() {
        return InterstitialPresenter.InterstitialState.COMPLETE;
    }

    public static int permissionState() {
        return -1;
    }

    public static View fromActivity(Object activity) {
        return ((Activity) activity).findViewById(ApkUrlInfoAccessor.surfaceViewId());
    }

    public static Window getWindow(Object activity) {
        return ((Activity) activity).getWindow();
    }

    public static void setAlpha(Object view, float alpha) {
        ((View) view).setAlpha(alpha);
    }

    public static void setScale(Object view, float scale) {
        ((View) view).setScaleX(scale);
        ((View) view).setScaleY(scale);
    }

    public static String getRewardName(Object request) {
        return ((AdRequest) request).rewardName;
    }

    public static RewardPresenter.RewardState closeState() {
        return RewardPresenter.RewardState.CLOSABLE;
    }

    public static RewardPresenter.RewardState rewardStateOf(Object presenter) {
        return ((RewardPresenter) presenter).getState();
    }

    public static RewardPresenter.RewardState getRewardState(Object presenter) {
        return ((RewardPresenter) presenter).getState();
    }

    public static int readCount() {
        return -1;
    }

    /**
     * The request's reward name.
     */
    public static String rewardNameOf(Object request) {
        return ((AdRequest) request).rewardName;
    }

    /**
     * The activity's video surface.
     */
    public static View surfaceViewOf(Object activity) {
        return ((Activity) activity).findViewById(ApkUrlInfoAccessor.surfaceViewId());
    }

    /**
     * The state in which the skip area finishes the activity.
     */
    public static RewardPresenter.RewardState defaultState() {
        return RewardPresenter.RewardState.CLOSABLE;
    }

    public static RewardPresenter.RewardState getState(Object presenter) {
        return ((RewardPresenter) presenter).getState();
    }

    public static RewardPresenter.RewardState resolve(Object presenter) {
        return ((RewardPresenter) presenter).getState();
    }

    public static int flag() {
        return -1;
    }

    /**
     * The banner layouts' id of the score row.
     */
    public static int getRatingLayoutId() {
        return R.id.tapad_banner_score_row;
    }

    /**
     * The banner layouts' id of the ad title text.
     */
    public static int titleId() {
        return R.id.tapad_banner_title;
    }

    /**
     * Opens the privacy policy or permissions link, as showPage does.
     */
    public static void show(Activity activity, String url) {
        showPage(activity, url);
    }

    /**
     * Opens the privacy policy or permissions link, as showPage does.
     */
    public static void openTarget(Activity activity, String url) {
        showPage(activity, url);
    }

    /**
     * Whether the banner's type is the one that hides the ad logo.
     */
    public static boolean matches(String type, String hiddenType) {
        return type != null && type.equals(hiddenType);
    }

    public static Object next(Object iterator) {
        return ((Iterator) iterator).next();
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    public static int realSexOf(Object user) {
        return ((CustomUser) user).realSex;
    }

    public static TapAdLocation fromConfig(Object controller) {
        return ((TapAdCustomController) controller).getTapAdLocation();
    }

    public static Intent registerReceiver(Object context, Object receiver, Object intentFilter) {
        return ((Context) context).registerReceiver((BroadcastReceiver) receiver, (IntentFilter) intentFilter);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getCount() {
        return -1;
    }

    public static String getAppDeveloper(TapAdResp.AppInfoMessage message) {
        return message.getAppDeveloper();
    }

    public static int readLeftMargin(TapAdResp.RenderStyleInfo message) {
        return message.getLeftMargin();
    }

    public static String getAppDesc(AppInfo appInfo) {
        return appInfo.appDesc;
    }

    public static int topMarginOf(RenderStyles renderStyles) {
        return renderStyles.topMargin;
    }

    public static Object next(Iterator iterator) {
        return iterator.next();
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getSessionId(ExpTdsTrackerConfig config) {
        return config.sessionId;
    }

    public static String getModel(ExpTdsTrackerConfig config) {
        return config.model;
    }

    public static Object nextListener(Object iterator) {
        return ((Iterator) iterator).next();
    }

    public static Message obtainMessage() {
        return Message.obtain();
    }

    public static int getFlag() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * Id of the web dialog's ADWebView.
     */
    public static int webViewId() {
        return R.id.tapad_views_web_view;
    }

    /**
     * Whether the web view has a page to go back to.
     */
    public static boolean canGoBack(ADWebView webView) {
        return webView.canGoBack();
    }

    /**
     * Stops the shake view's sensor.
     */
    public static void release(ShakeView shakeView) {
        shakeView.stopListening();
    }

    /**
     * The default sensor of the type.
     */
    public static Sensor getSensor(SensorManager manager, int type) {
        return manager.getDefaultSensor(type);
    }

    /**
     * Drops the shake view's listener and stops its sensor.
     */
    public static void disableShake(ShakeView shakeView) {
        shakeView.clearListener();
    }

    /**
     * Shows the page (an app's privacy policy or permissions link) in the web dialog.
     */
    public static void showPage(Activity activity, String url) {
        WebViewDialogFragment.newInstance(url, null).show(activity.getFragmentManager(), WebViewDialogFragment.TAG);
    }

    /**
     * Shows the page (an app's privacy policy or permissions link) in the web dialog.
     */
    public static void startAction(Activity activity, String url) {
        showPage(activity, url);
    }

    /**
     * Layout of the landscape interstitial.
     */
    public static int getLayoutId() {
        return R.layout.tapad_views_interstitial_landscape;
    }

    /**
     * Id of the portrait interstitial's title.
     */
    public static int getTitleViewId() {
        return R.id.tapad_views_interstitial_title;
    }
}
