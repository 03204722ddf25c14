package com.tapsdk.tapad.internal.download.l.h;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.AdCallbacks;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.CloseButtonInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.PermissionDetails;
import com.tapsdk.tapad.model.entities.PermissionGroup;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.popup.core.PopupController;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int videoWidthOf(Object player) {
        return ((MediaPlayer) player).getVideoWidth();
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getVideoWidth(Object player) {
        return ((MediaPlayer) player).getVideoWidth();
    }

    public static void releaseBridge(Object bridge) {
        AdCallbacks.release((AdCallbacks.RewardBridge) bridge);
    }

    public static void unregisterBridge(Object bridge) {
        AdCallbacks.release((AdCallbacks.RewardBridge) bridge);
    }

    public static DisplayMetrics getDisplayMetrics(Object resources) {
        return ((Resources) resources).getDisplayMetrics();
    }

    public static String toStringOf(Object imageInfo) {
        return ((ImageInfo) imageInfo).imageUrl;
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * The banner layouts' id of the download progress bar.
     */
    public static int getDownloadProgressBarId() {
        return R.id.tapad_banner_progress;
    }

    /**
     * The banner layouts' id of the download progress bar.
     */
    public static int getProgressBarId() {
        return R.id.tapad_banner_progress;
    }

    /**
     * The banner layouts' id of the frame of the progress bar.
     */
    public static int getCoverLayoutId() {
        return R.id.tapad_banner_download_frame;
    }

    /**
     * The version line's format (one argument, the app version).
     */
    public static int getFormatId() {
        return R.string.tapad_banner_version_format;
    }

    /**
     * The version line's format (one argument, the app version).
     */
    public static int formatPattern() {
        return R.string.tapad_banner_version_format;
    }

    /**
     * The version line's format (one argument, the app version).
     */
    public static int getFormat() {
        return R.string.tapad_banner_version_format;
    }

    /**
     * The version line's format (one argument, the app version).
     */
    public static int getFormatRes() {
        return R.string.tapad_banner_version_format;
    }

    /**
     * The version line's format (one argument, the app version).
     */
    public static int getFormatResId() {
        return R.string.tapad_banner_version_format;
    }

    /**
     * The button background of an installed app.
     */
    public static int backgroundId() {
        return R.drawable.tapad_banner_button_open;
    }

    /**
     * Sets the view's click listener.
     */
    public static void bindClick(View view, View.OnClickListener listener) {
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
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Where a standalone banner puts its logo: 0 left, close button right.
     */
    public static int alignLocationOf(AdInfo adInfo) {
        return adInfo.logoAlignLocation;
    }

    /**
     * The image's URL.
     */
    public static String getUrl(ImageInfo imageInfo) {
        return imageInfo.imageUrl;
    }

    /**
     * The image's URL.
     */
    public static String getIconUrl(ImageInfo imageInfo) {
        return imageInfo.imageUrl;
    }

    /**
     * The image's URL.
     */
    public static String toRequestUrl(ImageInfo imageInfo) {
        return imageInfo.imageUrl;
    }

    /**
     * Whether the app of the package is installed.
     */
    public static boolean check(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the app of the package is installed.
     */
    public static boolean checkFlag(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the app of the package is installed.
     */
    public static boolean checkPermission(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the app of the package is installed.
     */
    public static boolean hasPermission(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the app of the package is installed.
     */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the app of the package is installed.
     */
    public static boolean isVisible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tells the host that the banner was closed.
     */
    public static void notifyListener(TapBannerAd.BannerInteractionListener listener) {
        listener.onAdClose();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int guardValue() {
        return -1;
    }

    public static int loadSeed() {
        return -1;
    }

    public static int opaqueSeed() {
        return -1;
    }

    /**
     * By structure the data scheme: the receiver reads each broadcast's data, which a filter matches only with a scheme.
     */
    public static void addAction(Object intentFilter, Object scheme) {
        ((IntentFilter) intentFilter).addDataScheme((String) scheme);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getCount() {
        return -1;
    }

    public static int getSeed() {
        return -1;
    }

    public static long getItunesId(TapAdResp.AppInfoMessage message) {
        return message.getItunesId();
    }

    public static String getImageUrl(ImageInfo imageInfo) {
        return imageInfo.imageUrl;
    }

    public static int getValue(CloseButtonInfo closeButtonInfo) {
        return closeButtonInfo.value;
    }

    public static long abs(long value) {
        return Math.abs(value);
    }

    /**
     * Hands the APK to the package installer; false when no installer could be started.
     */
    public static boolean startInstall(Object activity, Object apkUri) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE, (Uri) apkUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            ((Activity) activity).startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static int flag() {
        return 0;
    }

    public static int getCheckValue() {
        return 0;
    }

    /**
     * Passes the pause event to the builder's state.
     */
    public static void pause(BasePopupBuilder.State state, PopupController popup) {
        state.onPause(popup);
    }

    /**
     * The group's permission details.
     */
    public static PermissionDetails getDetails(PermissionGroup group) {
        return group.permissionDetails;
    }

    /**
     * Inflates the layout into the root and returns the root.
     */
    public static View inflateView(Context context, int layoutId, ViewGroup root) {
        return View.inflate(context, layoutId, root);
    }

    /**
     * Inflates the layout into the root and returns the root.
     */
    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return View.inflate(context, layoutId, root);
    }

    /**
     * Second shake frame.
     */
    public static int nextValue() {
        return R.drawable.tapad_views_shake_frame_2;
    }

    /**
     * Whether the animation plays once or repeats.
     */
    public static void setOneShot(AnimationDrawable drawable, boolean oneShot) {
        drawable.setOneShot(oneShot);
    }

    /**
     * The image's URL.
     */
    public static String imageUrlOf(ImageInfo imageInfo) {
        return imageInfo.imageUrl;
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isEnabled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }

    /**
     * Whether the package is installed.
     */
    public static boolean hasPermission(Activity activity, String packageName) {
        return isInstalled(activity, packageName);
    }

    /**
     * Whether the package is installed.
     */
    public static boolean check(Activity activity, String packageName) {
        return isInstalled(activity, packageName);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Format of the version text (one argument).
     */
    public static int getPrivacyVersionFormatRes() {
        return R.string.tapad_views_interstitial_version;
    }

    /**
     * Format of the version text (one argument).
     */
    public static int getVersionFormatId() {
        return R.string.tapad_views_interstitial_version;
    }

    /**
     * Background of the open button of an installed app.
     */
    public static int getOpenBackgroundRes() {
        return R.drawable.tapad_views_open_background;
    }

    /**
     * Background of the open button of an installed app.
     */
    public static int getOpenBackgroundId() {
        return R.drawable.tapad_views_open_background;
    }
}
