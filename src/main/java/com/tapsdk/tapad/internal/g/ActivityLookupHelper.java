package com.tapsdk.tapad.internal.g;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.modal.action.ActionDialog;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionGroupAdapter;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.model.entities.PermissionContent;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.popup.core.PopupController;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ActivityLookupHelper {
    private ActivityLookupHelper() {
    }

    public static int guard() {
        return -1;
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int helperState() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static void setDisplay(Object player, Object holder) {
        ((MediaPlayer) player).setDisplay((SurfaceHolder) holder);
    }

    public static void setOnPreparedListener(Object player, Object listener) {
        ((MediaPlayer) player).setOnPreparedListener((MediaPlayer.OnPreparedListener) listener);
    }

    public static int stateFlag() {
        return -1;
    }

    public static void setOnPrepared(Object mediaPlayer, Object listener) {
        ((MediaPlayer) mediaPlayer).setOnPreparedListener((MediaPlayer.OnPreparedListener) listener);
    }

    public static ActionDialog createAbortDialog(long seconds, Object listener) {
        return ActionDialog.newInstance(seconds, (ActionDialog.Listener) listener);
    }

    public static int gateValue() {
        return -1;
    }

    public static int lookupCount() {
        return -1;
    }

    /**
     * The banner layouts' id of the download button.
     */
    public static int getInteractionTextId() {
        return R.id.tapad_banner_interaction;
    }

    /**
     * The banner layouts' id of the download button.
     */
    public static int getInteractionTextViewId() {
        return R.id.tapad_banner_interaction;
    }

    /**
     * The button label of the other states (not started, failed, paused).
     */
    public static int getStateTextId() {
        return R.string.tapad_banner_download;
    }

    /**
     * The button label of the other states (not started, failed, paused).
     */
    public static int downloadTextId() {
        return R.string.tapad_banner_download;
    }

    /**
     * The button label of the other states (not started, failed, paused).
     */
    public static int getDownloadTextRes() {
        return R.string.tapad_banner_download;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo getInteractionInfo(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo toInteractionInfo(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo getInteractionType(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo interactionTypeOf(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo getInfoState(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    public static int getState() {
        return -1;
    }

    public static int opaqueSeed() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getCount() {
        return -1;
    }

    public static List<TapAdResp.ApkUrlMessage> getApkUrlList(TapAdResp.AppInfoMessage message) {
        return message.getApkUrlsList();
    }

    public static long getApkSize(TapAdResp.AppInfoMessage message) {
        return message.getApkSize();
    }

    public static String getDescription(PermissionContent permissionContent) {
        return permissionContent.description;
    }

    public static Context getAppContext() {
        return DeviceInfo.get().getContext();
    }

    /**
     * Whether the app is a debug or a release build.
     */
    public static String readBuildType(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    public static String getEnvironment(ExpTdsTrackerConfig config) {
        return config.environment;
    }

    public static int getFlag() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int seed() {
        return 0;
    }

    public static int state() {
        return 0;
    }

    /**
     * Prints the exception's stack trace.
     */
    public static void reportError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Passes the resume event to the builder's state.
     */
    public static void resume(BasePopupBuilder.State state, PopupController popup) {
        state.onResume(popup);
    }

    /**
     * Id of the permissions dialog's title.
     */
    public static int probeValue() {
        return R.id.tapad_views_permissions_title;
    }

    /**
     * The string resource's text.
     */
    public static String resolve(Resources resources, int resId) {
        return resources.getString(resId);
    }

    /**
     * The permission entry's title.
     */
    public static String getTitle(PermissionContent content) {
        return content.title;
    }

    /**
     * The adapter's view type at the position.
     */
    public static int itemKind(PermissionGroupAdapter adapter, int position) {
        return adapter.getItemViewType(position);
    }

    /**
     * The string resource's text.
     */
    public static String labelFor(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo interactionInfoOf(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo getAdType(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * What a click on the ad does.
     */
    public static InteractionInfo toInteraction(AdInfo adInfo) {
        return adInfo.interactionInfo;
    }

    /**
     * The string resource's text.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Label of a paused or finished download.
     */
    public static int getPausedTextRes() {
        return R.string.tapad_views_interstitial_continue;
    }

    /**
     * Label of a download not started.
     */
    public static int getDownloadTextId() {
        return R.string.tapad_views_interstitial_download;
    }

    /**
     * Id of the landscape interstitial's bottom bar.
     */
    public static int getBannerLayoutId() {
        return R.id.tapad_views_interstitial_bar;
    }
}
