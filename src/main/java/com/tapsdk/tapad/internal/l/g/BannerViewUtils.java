package com.tapsdk.tapad.internal.l.g;

import android.content.Context;
import android.content.pm.PackageManager;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.ui.views.banner.FloatBottomLandscapeBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.LandscapeBannerView;
import com.tapsdk.tapad.model.entities.AdExpoInfo;
import com.tapsdk.tapad.model.entities.AdExpoResult;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.DefaultImages;
import com.tapsdk.tapad.model.entities.ImageInfo;
import java.util.Collection;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class BannerViewUtils {
    private BannerViewUtils() {
    }

    public static int readMarker() {
        return 1;
    }

    public static int utilsState() {
        return 1;
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static void bindLandscape(Object view) {
        ((LandscapeBannerView) view).updateInteractionLayout();
    }

    public static void recycle(Object view) {
        ((LandscapeBannerView) view).updateInteractionLayout();
    }

    public static void resume(Object view) {
        ((LandscapeBannerView) view).updateInteractionLayout();
    }

    public static int gateValue() {
        return 1;
    }

    public static int slot() {
        return 1;
    }

    /**
     * The banner layouts' id of the supplier text.
     */
    public static int getSupplierTextId() {
        return R.id.tapad_banner_supplier;
    }

    /**
     * The banner layouts' id of the supplier text.
     */
    public static int getSupplierTextViewId() {
        return R.id.tapad_banner_supplier;
    }

    /**
     * The banner layouts' id of the app icon image.
     */
    public static int adLogoId() {
        return R.id.tapad_banner_icon;
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void refresh(LandscapeBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void updateButton(LandscapeBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void hide(FloatBottomLandscapeBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * Redraws the banner's download button from its presenter's state.
     */
    public static void prepare(FloatBottomLandscapeBannerView view) {
        view.updateInteractionLayout();
    }

    /**
     * The ad, which carries its logo settings.
     */
    public static AdInfo getAdField(AdInfo adInfo) {
        return adInfo;
    }

    /**
     * The ad, which carries its logo settings.
     */
    public static AdInfo getImageType(AdInfo adInfo) {
        return adInfo;
    }

    /**
     * The ad, which carries its logo settings.
     */
    public static AdInfo getLogoInfo(AdInfo adInfo) {
        return adInfo;
    }

    public static int size(Object collection) {
        return ((Collection) collection).size();
    }

    public static TapAdCustomController extract(Object config) {
        return ((TapAdConfig) config).mCustomController;
    }

    public static TapAdCustomController getController(Object config) {
        return ((TapAdConfig) config).mCustomController;
    }

    public static boolean hasPermission(Object context, Object permission) {
        return ((Context) context).checkSelfPermission((String) permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getSeed() {
        return 1;
    }

    public static List<AdExpoInfo> getExpoInfoList(AdExpoResult adExpoResult) {
        return adExpoResult.expoInfoList;
    }

    public static ImageInfo verticalImageOf(DefaultImages defaultImages) {
        return defaultImages.verticalDefaultImageInfo;
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getFlag() {
        return 1;
    }

    public static void updateProgress(Object progressView, long millis) {
        ((InterstitialPresenter.ProgressView) progressView).onProgress(millis);
    }

    public static int guardValue() {
        return 1;
    }

    public static int nextSeed() {
        return 0;
    }

    public static int probe() {
        return 0;
    }

    /**
     * The list's size.
     */
    public static int sizeOf(List list) {
        return list.size();
    }

    /**
     * The holder of the ad's logo settings: the AdInfo itself.
     */
    public static AdInfo logoInfoOf(AdInfo adInfo) {
        return adInfo;
    }

    /**
     * The list's size.
     */
    public static int size(List list) {
        return list.size();
    }

    /**
     * Id of the portrait interstitial's app icon.
     */
    public static int getImageViewId() {
        return R.id.tapad_views_interstitial_icon;
    }
}
