package com.tapsdk.tapad.internal.download.core.cause;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.DownloadAction;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.RenderStyles;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.model.entities.VideoInfo;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class CauseCodeReader {
    private CauseCodeReader() {
    }

    public static int guard() {
        return 1;
    }

    public static void updateBottomBanner(Object banner) {
        ((BottomBannerView) banner).updateInteractionLayout();
    }

    public static int gateValue() {
        return 1;
    }

    public static int seed() {
        return 1;
    }

    public static float getDensity(Object displayMetrics) {
        return ((DisplayMetrics) displayMetrics).density;
    }

    public static int getStatus(Object state) {
        return ((DownloadPresenter.DownloadState) state).ordinal();
    }

    /**
     * Refreshes the banner's interaction layout.
     */
    public static void refresh(Object banner) {
        ((BottomBannerView) banner).updateInteractionLayout();
    }

    public static int toCode(Object state) {
        return ((DownloadPresenter.DownloadState) state).ordinal();
    }

    public static int getCauseFlag() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The button label of a downloaded or installing app.
     */
    public static int getDownloadTextId() {
        return R.string.tapad_banner_install;
    }

    /**
     * The button label of a downloaded or installing app.
     */
    public static int finishedTextId() {
        return R.string.tapad_banner_install;
    }

    /**
     * The button label of a downloaded or installing app.
     */
    public static int getFallbackTextRes() {
        return R.string.tapad_banner_install;
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void prepareView(BottomBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void reset(BottomBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Sets the view's visibility.
     */
    public static void setFrameVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static int guardValue() {
        return 1;
    }

    public static int loadSeed() {
        return 1;
    }

    public static String extractKey(Object controller) {
        return ((TapAdCustomController) controller).getDeviceId();
    }

    public static String readCode(Object controller) {
        return ((TapAdCustomController) controller).getDeviceId();
    }

    public static String getDataString(Object intent) {
        return ((Intent) intent).getDataString();
    }

    public static List<TapAdResp.ImageSource> getImageList(TapAdResp.Material message) {
        return message.getImagesList();
    }

    public static long getItunesId(AppInfo appInfo) {
        return appInfo.itunesId;
    }

    public static int leftMarginOf(RenderStyles renderStyles) {
        return renderStyles.leftMargin;
    }

    public static String readLocale(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    public static String readOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static AdInfo getAdInfo(Object downloadAction) {
        return ((DownloadAction) downloadAction).adInfo;
    }

    /**
     * The video's duration in seconds.
     */
    public static int getDuration(Object videoInfo) {
        return ((VideoInfo) videoInfo).duration;
    }

    public static int nextSeed() {
        return 1;
    }

    /**
     * The builder's lifecycle state callbacks, or null.
     */
    public static BasePopupBuilder.State getState(BasePopupBuilder builder) {
        return builder.getState();
    }

    /**
     * Id of the permissions dialog's back button.
     */
    public static int probeValue() {
        return R.id.tapad_views_permissions_back;
    }

    /**
     * The view's resources.
     */
    public static Resources getResources(View view) {
        return view.getResources();
    }

    /**
     * Sets the view's visibility.
     */
    public static void setLayoutVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Sets the view's visibility.
     */
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Index of the ratio width in both aspect-ratio styleables.
     */
    public static int readCode() {
        return R.styleable.tapad_views_FixedAspectRatioFrameLayout_tapad_views_ratioWidth;
    }

    /**
     * Recycles the typed array.
     */
    public static void recycle(TypedArray typedArray) {
        typedArray.recycle();
    }

    /**
     * Label of a download not started.
     */
    public static int getDownloadTextRes() {
        return R.string.tapad_views_interstitial_download;
    }

    /**
     * Label of a downloaded file, ready to install.
     */
    public static int getInstallTextId() {
        return R.string.tapad_views_interstitial_install;
    }
}
