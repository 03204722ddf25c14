package com.tapsdk.tapad.internal.download.core.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import java.io.File;
import java.lang.reflect.Constructor;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    public static int getKey() {
        return 1;
    }

    public static int seed() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static int readOffset() {
        return 1;
    }

    /**
     * Portrait banner of the reward-video activity.
     */
    public static int portraitBannerId() {
        return R.id.actp_portrait_banner;
    }

    public static int gateValue() {
        return 1;
    }

    public static int readCheck() {
        return 1;
    }

    /**
     * The banner layouts' id of the frame of the progress bar.
     */
    public static int getDownloadFrameId() {
        return R.id.tapad_banner_download_frame;
    }

    /**
     * The banner layouts' id of the frame of the progress bar.
     */
    public static int getDownloadFrameLayoutId() {
        return R.id.tapad_banner_download_frame;
    }

    /**
     * The view's parent.
     */
    public static ViewParent getParent(View view) {
        return view.getParent();
    }

    /**
     * The logo flag: 1 shows the ad logo image.
     */
    public static int sizeOf(AdInfo adInfo) {
        return adInfo.logoShow;
    }

    /**
     * The logo flag: 1 shows the ad logo image.
     */
    public static int countOf(AdInfo adInfo) {
        return adInfo.logoShow;
    }

    /**
     * The logo flag: 1 shows the ad logo image.
     */
    public static int getLogoFlag(AdInfo adInfo) {
        return adInfo.logoShow;
    }

    /**
     * The app's package name.
     */
    public static String toUrl(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String keyOf(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String normalize(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String resolveUrl(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String createConnection(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String getPackage(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String getLabelFlag(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String getPermissionName(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String isReady(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String isConnected(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * Opens the installed app; false when it has no launch intent.
     */
    public static boolean open(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Opens the installed app; false when it has no launch intent.
     */
    public static boolean isEnabled(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Opens the installed app; false when it has no launch intent.
     */
    public static boolean isConnected(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Opens the installed app; false when it has no launch intent.
     */
    public static boolean launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File check(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File lookup(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File getReadyKey(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File getAppPackage(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File getDownloadFile(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File sameTask(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return 1;
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getCount() {
        return 1;
    }

    public static int getLength() {
        return 1;
    }

    public static String getPackageName(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * Sets the user agent.
     */
    public static NetRequest.NetRequestBuilder withUrl(NetRequest.NetRequestBuilder builder, String userAgent) {
        return builder.userAgent(userAgent);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String asString(String value) {
        return String.valueOf(value);
    }

    public static String getOsVersion(ExpTdsTrackerConfig config) {
        return config.osVersion;
    }

    public static String getBuildType(ExpTdsTrackerConfig config) {
        return config.buildType;
    }

    /**
     * The state of a finished download.
     */
    public static DownloadPresenter.DownloadState getDownloadedState() {
        return DownloadPresenter.DownloadState.DOWNLOADED;
    }

    public static DownloadPresenter.DownloadState downloadedState() {
        return DownloadPresenter.DownloadState.DOWNLOADED;
    }

    public static int probe() {
        return 0;
    }

    /**
     * The public constructor of the class taking the given parameter types.
     */
    public static Constructor buildProxy(Class cls, Class[] parameterTypes) throws NoSuchMethodException {
        return cls.getConstructor(parameterTypes);
    }

    /**
     * Whether the builder's popup is released with its activity.
     */
    public static boolean isActive(BasePopupBuilder builder) {
        return builder.isActive();
    }

    /**
     * The view's parent, or null.
     */
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    /**
     * Id of the splash's ad-logo image.
     */
    public static int adLogoIdValue() {
        return R.id.tapad_views_splash_ad_logo_image;
    }

    /**
     * 1 shows the ad logo image.
     */
    public static int showFlagOf(AdInfo adInfo) {
        return adInfo.logoShow;
    }

    /**
     * The app's package name.
     */
    public static String toPackageName(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String getUrl(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * The app's package name.
     */
    public static String wrap(AppInfo appInfo) {
        return appInfo.packageName;
    }

    /**
     * Opens the installed app; false when it has no launch activity.
     */
    public static boolean isAllowed(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Opens the installed app; false when it has no launch activity.
     */
    public static boolean check(Activity activity, String packageName) {
        return isAllowed(activity, packageName);
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File buildRequest(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }

    /**
     * Where the ad's APK is downloaded to.
     */
    public static File isValid(Context context, AdInfo adInfo) {
        return DownloadPresenter.getApkFile(context, adInfo);
    }
}
