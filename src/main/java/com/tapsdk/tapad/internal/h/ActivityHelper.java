package com.tapsdk.tapad.internal.h;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.DownloadCallback;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.SplashPresenter;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.MaterialInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.model.entities.UninstalledAdInfo;
import com.tapsdk.tapad.popup.core.PopupController;
import com.tapsdk.tapad.stub.activity.Stub_Interstitial_Landscape_Activity;
import com.tapsdk.tapad.stub.activity.Stub_Interstitial_Portrait_Activity;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void handleClick(Object activity) {
        Stub_Interstitial_Portrait_Activity.presenterOf((Stub_Interstitial_Portrait_Activity) activity).skip();
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getSeed() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }

    public static void finish(Object activity) {
        ((Activity) activity).finish();
    }

    public static void invokeFinish(Object activity) {
        ((Activity) activity).finish();
    }

    public static void setClipToOutline(Object view, boolean clipToOutline) {
        ((View) view).setClipToOutline(clipToOutline);
    }

    public static void setOnVolumeListener(Object view, Object listener) {
        ((View) view).setOnClickListener((View.OnClickListener) listener);
    }

    public static AdInfo getPackage(Object uninstalledAdInfo) {
        return ((UninstalledAdInfo) uninstalledAdInfo).adInfo;
    }

    public static AdInfo getPackageInfo(Object uninstalledAdInfo) {
        return ((UninstalledAdInfo) uninstalledAdInfo).adInfo;
    }

    public static void processClick(Object activity) {
        ((InterstitialPresenter) Stub_Interstitial_Landscape_Activity.accessInterstitialPresenter(activity)).skip();
    }

    public static int stateFlag() {
        return 1;
    }

    public static int seed() {
        return -1;
    }

    /**
     * Ad image of the reward-complete layout.
     */
    public static int adImageId() {
        return R.id.actp_ad_image;
    }

    public static void setVolumeClickListener(Object view, Object listener) {
        ((View) view).setOnClickListener((View.OnClickListener) listener);
    }

    /**
     * Clips the view to its outline.
     */
    public static void setShowing(Object view, boolean clip) {
        ((View) view).setClipToOutline(clip);
    }

    public static int getHelperFlag() {
        return 1;
    }

    public static String copyRange(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * BottomBannerView: the score row.
     */
    public static int activitySeed() {
        return R.id.tapad_banner_score_row;
    }

    /**
     * The default ad logo label.
     */
    public static int messageId() {
        return R.string.tapad_banner_ad_logo;
    }

    /**
     * The default ad logo label.
     */
    public static int getMessageKey() {
        return R.string.tapad_banner_ad_logo;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState getStateA() {
        return DownloadPresenter.DownloadState.INSTALLING;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState getInstallState() {
        return DownloadPresenter.DownloadState.INSTALLING;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState getAlternateFallbackState() {
        return DownloadPresenter.DownloadState.INSTALLING;
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState getPendingState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState pendingState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState activeState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    /**
     * Removes the child from the parent.
     */
    public static void removeView(ViewGroup parent, View child) {
        parent.removeView(child);
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int loadSeed() {
        return -1;
    }

    public static String getMessage(Object throwable) {
        return ((Throwable) throwable).getMessage();
    }

    public static int readField(Object user) {
        return ((CustomUser) user).newUserStatus;
    }

    public static DeviceInfo getDefault() {
        return DeviceInfo.get();
    }

    public static void setContext(Object context) {
        DeviceInfo.get().init((Context) context);
    }

    /**
     * The device id in use: the host's or the SDK's own.
     */
    public static String getDefaultValue() {
        return DeviceInfo.get().getDeviceId();
    }

    public static int getWidth(TapAdResp.ImageSource message) {
        return message.getWidth();
    }

    public static String getAppPrivacyPolicy(TapAdResp.AppInfoMessage message) {
        return message.getAppPrivacyPolicy();
    }

    public static TapAdResp.ImageSource getAppIconImage(TapAdResp.AppInfoMessage message) {
        return message.getAppIconImage();
    }

    public static int readBottomMargin(TapAdResp.RenderStyleInfo message) {
        return message.getTopMargin();
    }

    public static AdInfo getAdInfo(UninstalledAdInfo uninstalledAdInfo) {
        return uninstalledAdInfo.adInfo;
    }

    public static List<ImageInfo> getImageInfos(MaterialInfo materialInfo) {
        return materialInfo.imageInfoList;
    }

    public static long readLong(Parcel in) {
        return in.readLong();
    }

    public static void writeImage(Parcel dest, Parcelable value, int flags) {
        dest.writeParcelable(value, flags);
    }

    public static void writeGroup(Parcel dest, Parcelable value, int flags) {
        dest.writeParcelable(value, flags);
    }

    public static void writeParcelable(Parcel dest, Parcelable value, int flags) {
        dest.writeParcelable(value, flags);
    }

    public static void writeAdInfo(Parcel dest, Parcelable value, int flags) {
        dest.writeParcelable(value, flags);
    }

    /** Writes the list with each element's class name; BannerViewHelper.readList reads it back. */
    public static void writeList(Parcel dest, List list) {
        dest.writeList(list);
    }

    /** Writes the list with each element's class name; BannerViewHelper.readList reads it back. */
    public static void writeInfoList(Parcel dest, List list) {
        dest.writeList(list);
    }

    public static long getLong(JSONObject json, String key) {
        return json.optLong(key);
    }

    public static long readLongFromJson(JSONObject json, String key) {
        return json.optLong(key);
    }

    public static int length(JSONArray array) {
        return array.length();
    }

    public static void setUrl(TrackerEvent event, String value) {
        event.setUrl(value);
    }

    /**
     * Cuts like truncate: a text shorter than end is kept whole (substring would throw).
     */
    public static String slice(String text, int start, int end) {
        return text.substring(start, Math.min(end, text.length()));
    }

    public static String readType(TrackADMessage message) {
        return message.type;
    }

    public static void attach(Object callback, Object listener) {
        ((DownloadCallback) callback).setListener((DownloadCallback.DownloadListener) listener);
    }

    public static String describeError(Object throwable) {
        return String.valueOf(throwable);
    }

    /**
     * The state of a failed download.
     */
    public static DownloadPresenter.DownloadState getFailedState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    public static int getFlag() {
        return 1;
    }

    /**
     * The state of a download whose details could not be fetched.
     */
    public static DownloadPresenter.DownloadState loadFailedState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    public static void refreshProgress(Object progressView, long millis) {
        ((InterstitialPresenter.ProgressView) progressView).onProgress(millis);
    }

    public static int getCheckValue() {
        return 0;
    }

    public static int state() {
        return 0;
    }

    /**
     * Passes the stop event to the builder's state.
     */
    public static void stop(BasePopupBuilder.State state, PopupController popup) {
        state.onStop(popup);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the view's click listener.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Title of the permissions dialog.
     */
    public static int getTitleResId() {
        return R.string.tapad_views_permissions_title;
    }

    /**
     * Default label of the ad logo.
     */
    public static int adLogoLabelId() {
        return R.string.tapad_views_ad_logo;
    }

    /**
     * The aspect-ratio styleable of FixedAspectRatioFrameLayout.
     */
    public static int[] getAttrIds() {
        return R.styleable.tapad_views_FixedAspectRatioFrameLayout;
    }

    /**
     * The aspect-ratio styleable of PortraitSplashFixedAspectRatioFrameLayout.
     */
    public static int[] getIds() {
        return R.styleable.tapad_views_PortraitSplashFixedAspectRatioFrameLayout;
    }

    /**
     * The splash presenter's count-down text.
     */
    public static String getTimerText(SplashPresenter presenter) {
        return presenter.getTimerText();
    }

    /**
     * The material's images.
     */
    public static List<ImageInfo> imageListOf(MaterialInfo materialInfo) {
        return materialInfo.imageInfoList;
    }

    /**
     * The state of a failed download: a click starts it again.
     */
    public static DownloadPresenter.DownloadState getState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    /**
     * Id of the portrait interstitial's score row.
     */
    public static int getScoreLayoutId() {
        return R.id.tapad_views_interstitial_score_layout;
    }

    /**
     * The material's images.
     */
    public static List<ImageInfo> toImageList(MaterialInfo materialInfo) {
        return materialInfo.imageInfoList;
    }

    /**
     * The material's images.
     */
    public static List<ImageInfo> getImages(MaterialInfo materialInfo) {
        return materialInfo.imageInfoList;
    }
}
