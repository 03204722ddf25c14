package com.tapsdk.tapad.internal.download;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.Window;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.CloseButtonInfo;
import com.tapsdk.tapad.model.entities.PermissionContent;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class AdEventList {
    private AdEventList() {
    }

    public static List<String> getTrackUrls(Object adInfo) {
        return ((AdInfo) adInfo).videoViewMonitorUrls;
    }

    public static DownloadPresenter.DownloadState findTask(Object adInfo) {
        return DownloadPresenter.getTaskState((AdInfo) adInfo);
    }

    public static DownloadPresenter.DownloadState getStatus(Object adInfo) {
        return DownloadPresenter.getTaskState((AdInfo) adInfo);
    }

    public static Object fromInfo(Object adInfo) {
        return ((AdInfo) adInfo).closeButtonInfo;
    }

    public static List<String> getEvents(Object adInfo) {
        return ((AdInfo) adInfo).videoViewMonitorUrls;
    }

    public static CloseButtonInfo buildEventKey(Object adInfo) {
        return ((AdInfo) adInfo).closeButtonInfo;
    }

    public static List<String> createList(Object adInfo) {
        return ((AdInfo) adInfo).videoViewMonitorUrls;
    }

    public static DownloadPresenter.DownloadState getDownloadStatus(Object adInfo) {
        return DownloadPresenter.getTaskState((AdInfo) adInfo);
    }

    /**
     * The banner layouts' id of the privacy link text.
     */
    public static int getSubtitleViewId() {
        return R.id.tapad_banner_privacy;
    }

    /**
     * The banner layouts' id of the app version text.
     */
    public static int getTitleViewId() {
        return R.id.tapad_banner_privacy_version;
    }

    /**
     * The banner layouts' id of the ad description text.
     */
    public static int getDescriptionId() {
        return R.id.tapad_banner_description;
    }

    /**
     * Tells the host that the banner was clicked.
     */
    public static void dispatchClick(TapBannerAd.BannerInteractionListener listener) {
        listener.onAdClick();
    }

    /**
     * Tells the host that the banner was clicked.
     */
    public static void notifyListener(TapBannerAd.BannerInteractionListener listener) {
        listener.onAdClick();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /** The creator of PermissionDetails' content list. */
    public static Parcelable.Creator<PermissionContent> getCreator() {
        return PermissionContent.CREATOR;
    }

    public static void appendLong(StringBuilder builder, long value) {
        builder.append(value);
    }

    public static StringBuilder appendLong(Object builder, long value) {
        return ((StringBuilder) builder).append(value);
    }

    public static StringBuilder appendMillis(Object builder, long value) {
        return ((StringBuilder) builder).append(value);
    }

    /**
     * The id the ad's events are reported under.
     */
    public static String getAdId(Object adInfo) {
        return ((AdInfo) adInfo).trackId;
    }

    public static String infoId(Object adInfo) {
        return ((AdInfo) adInfo).trackId;
    }

    /**
     * The ad's close button, whose value 0 lets the video be skipped without asking.
     */
    public static CloseButtonInfo getAdInfoSeed(Object adInfo) {
        return ((AdInfo) adInfo).closeButtonInfo;
    }

    public static void reportCountdownTick(Object rewardCallback, long millis) {
        ((RewardPresenter.RewardCallback) rewardCallback).onCountdownTick(millis);
    }

    /**
     * The builder's tag.
     */
    public static String getTag(BasePopupBuilder builder) {
        return builder.getTag();
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The dialog's window.
     */
    public static Window getWindow(Dialog dialog) {
        return dialog.getWindow();
    }

    /**
     * The dialog's window.
     */
    public static Window getDialogWindow(Dialog dialog) {
        return dialog.getWindow();
    }
}
