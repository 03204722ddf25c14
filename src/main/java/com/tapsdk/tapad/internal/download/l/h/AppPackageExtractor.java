package com.tapsdk.tapad.internal.download.l.h;

import android.app.Activity;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdImpl;
import com.tapsdk.tapad.TapSplashAd;
import com.tapsdk.tapad.data.PermissionRepository;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.UninstalledAdInfo;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AppPackageExtractor {
    private AppPackageExtractor() {
    }

    public static int seed() {
        return 1;
    }

    public static String defaultVideoUri() {
        return "";
    }

    public static String getVideoPath() {
        return "";
    }

    public static String getPackageName() {
        return "";
    }

    public static UninstalledAdInfo getUninstalled() {
        return DownloadPresenter.getUninstalledAdInfo();
    }

    public static UninstalledAdInfo getUninstalledAdInfo() {
        return DownloadPresenter.getUninstalledAdInfo();
    }

    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The video URI used when the ad names none: empty, so the activity finishes.
     */
    public static String resolveVideoUri() {
        return "";
    }

    public static ImageInfo firstImage(Object images) {
        return ((List<ImageInfo>) images).get(0);
    }

    public static void bindBottomBanner(Object banner, Object activity, Object adInfo, Object presenter) {
        ((BottomBannerView) banner).render((Activity) activity, (AdInfo) adInfo, (DownloadPresenter) presenter);
    }

    /**
     * The message of a reward verified without error: empty.
     */
    public static String extract() {
        return "";
    }

    /**
     * Content child of the portrait banner.
     */
    public static int bannerContentId() {
        return R.id.tapad_banner_content;
    }

    public static int getCount() {
        return 1;
    }

    /**
     * The banner layouts' id of the score row.
     */
    public static int getScoreLayoutId() {
        return R.id.tapad_banner_score_row;
    }

    /**
     * The banner layouts' id of the ads area.
     */
    public static int getAdsRelativeId() {
        return R.id.tapad_banner_ads;
    }

    /**
     * The app icon.
     */
    public static ImageInfo getImageUrl(AppInfo appInfo) {
        return appInfo.appIconImage;
    }

    /**
     * The app icon.
     */
    public static ImageInfo getIconUrl(AppInfo appInfo) {
        return appInfo.appIconImage;
    }

    /**
     * The app icon.
     */
    public static ImageInfo getIcon(AppInfo appInfo) {
        return appInfo.appIconImage;
    }

    /**
     * The app icon.
     */
    public static ImageInfo getCover(AppInfo appInfo) {
        return appInfo.appIconImage;
    }

    /**
     * The app's permissions link, opened by the permissions text.
     */
    public static String extract(AppInfo appInfo) {
        return appInfo.appPermissionsLink;
    }

    /**
     * The app's permissions link, opened by the permissions text.
     */
    public static String extractPackage(AppInfo appInfo) {
        return appInfo.appPermissionsLink;
    }

    /**
     * The app's permissions link, opened by the permissions text.
     */
    public static String extractPackageName(AppInfo appInfo) {
        return appInfo.appPermissionsLink;
    }

    /**
     * The version and supplier texts shown when the app gives none: empty.
     */
    public static String getLabel() {
        return "";
    }

    /**
     * The version and supplier texts shown when the app gives none: empty.
     */
    public static String getDefault() {
        return "";
    }

    /**
     * The version and supplier texts shown when the app gives none: empty.
     */
    public static String getDefaultText() {
        return "";
    }

    /**
     * The version and supplier texts shown when the app gives none: empty.
     */
    public static String defaultText() {
        return "";
    }

    /**
     * The version and supplier texts shown when the app gives none: empty.
     */
    public static String getPrefix() {
        return "";
    }

    /**
     * The aggregation channel a config has until withAggregationChannel is called.
     */
    public static String defaultAggregationChannel() {
        return TapAdConfig.ConstantStrings.defaultAggregationChannel;
    }

    public static boolean checkEnabled(Object controller) {
        return ((TapAdCustomController) controller).isCanUsePermissions();
    }

    public static PermissionRepository permissionRepository() {
        return new PermissionRepository();
    }

    public static String decodeSegment(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getLength() {
        return 1;
    }

    public static ImageInfo getAppIconImage(AppInfo appInfo) {
        return appInfo.appIconImage;
    }

    public static String getAppName(AppInfo appInfo) {
        return appInfo.appName;
    }

    public static String getAppPermissionsLink(AppInfo appInfo) {
        return appInfo.appPermissionsLink;
    }

    public static long getExpire(ApkUrlInfo apkUrlInfo) {
        return apkUrlInfo.expire;
    }

    public static JSONArray getJSONArray(JSONObject json, String key) throws JSONException {
        return json.getJSONArray(key);
    }

    public static void setParentId(TrackerEvent event, String value) {
        event.setParentId(value);
    }

    /**
     * The id the tracker events' private ids come from: the device id in use.
     */
    public static String getBaseId() {
        return DeviceInfo.get().getDeviceId();
    }

    /**
     * A number made from the id (its hash), the same for the same id.
     */
    public static int toIntValue(String id) {
        return String.valueOf(id).hashCode();
    }

    /**
     * The base URL of the report and plain requests: the ad service's own (the setting tapad.baseUrl replaces it).
     */
    public static String getDefaultName() {
        return ActionNameResolver.extractString(TapAdImpl.getEncodedTable(), 55, 22, 1330);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The empty value of the tracker config.
     */
    public static String seedString() {
        return "";
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Stands for a missing exception in a log line.
     */
    public static String defaultMessage() {
        return "";
    }

    public static String defaultValue() {
        return "";
    }

    /**
     * Starts the text a number is appended to.
     */
    public static String getKeyPrefix() {
        return "";
    }

    public static String prefix() {
        return "";
    }

    /**
     * What the package receiver updates: the download presenters alive.
     */
    public static Set<DownloadPresenter> getPresenters() {
        return DownloadPresenter.getPresenters();
    }

    public static int getFlag() {
        return 0;
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * Creates an instance through the constructor with the given arguments.
     */
    public static Object newInstance(Constructor constructor, Object[] args) throws Exception {
        return constructor.newInstance(args);
    }

    /**
     * The URL read when the arguments hold none: nothing to load.
     */
    public static String getKey() {
        return null;
    }

    /**
     * Id of the pair item's title text.
     */
    public static int firstTextViewId() {
        return R.id.tapad_views_permissions_item_title;
    }

    /**
     * Tells the host the splash's time is over.
     */
    public static void notifyListener(TapSplashAd.AdInteractionListener listener) {
        listener.onAdTimeOver();
    }

    /**
     * The app's icon.
     */
    public static ImageInfo getImageInfo(AppInfo appInfo) {
        return appInfo.appIconImage;
    }

    /**
     * The link to the app's permissions page.
     */
    public static String getPackageName(AppInfo appInfo) {
        return appInfo.appPermissionsLink;
    }

    /**
     * Shown in place of a missing version or supplier.
     */
    public static String getEmptyText() {
        return "";
    }

    /**
     * Shown in place of a missing version or supplier.
     */
    public static String getSeparator() {
        return "";
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
