package com.tapsdk.tapad.internal.download.l.i;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.RenderStyles;
import com.tapsdk.tapad.model.entities.TapAdResp;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int stateCode() {
        return 1;
    }

    public static Pair<String, String> getCountDownTexts(Object presenter) {
        return ((RewardPresenter) presenter).getCountDownTexts();
    }

    public static long getDialogData(Object presenter) {
        return ((RewardPresenter) presenter).getAbortDialogData();
    }

    public static Object getCountDownText(Object progress) {
        return ((Pair) progress).first;
    }

    public static void postEvent(Object presenter, Object event) {
        ((InterstitialPresenter) presenter).post(event);
    }

    public static int stateFlag() {
        return 1;
    }

    public static Object first(Object pair) {
        return ((Pair) pair).first;
    }

    public static long getAbortDialogData(Object presenter) {
        return ((RewardPresenter) presenter).getAbortDialogData();
    }

    public static int getFlowState() {
        return 1;
    }

    /**
     * The banner layouts' id of the download progress bar.
     */
    public static int getProgressBarId() {
        return R.id.tapad_banner_progress;
    }

    /**
     * The banner layouts' id of the ad description text.
     */
    public static int getDescriptionViewId() {
        return R.id.tapad_banner_description;
    }

    /**
     * The button text colour of an installed app.
     */
    public static int getTextColorId() {
        return R.color.tapad_banner_open_text;
    }

    /**
     * The button text colour of an installed app.
     */
    public static int textColorId() {
        return R.color.tapad_banner_open_text;
    }

    /**
     * The button text colour of an installed app.
     */
    public static int getWhite() {
        return R.color.tapad_banner_open_text;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState getDefaultState() {
        return DownloadPresenter.DownloadState.DOWNLOADED;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState finishedState() {
        return DownloadPresenter.DownloadState.DOWNLOADED;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState getInstalledState() {
        return DownloadPresenter.DownloadState.DOWNLOADED;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState getStateFallback() {
        return DownloadPresenter.DownloadState.DOWNLOADED;
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState getRunningState() {
        return DownloadPresenter.DownloadState.DEFAULT;
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState runningState() {
        return DownloadPresenter.DownloadState.DEFAULT;
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState idleState() {
        return DownloadPresenter.DownloadState.DEFAULT;
    }

    /**
     * One of the two states (DEFAULT, FAILED) in which a click on the download button redraws the banner before the click goes to the presenter.
     */
    public static DownloadPresenter.DownloadState getStartState() {
        return DownloadPresenter.DownloadState.DEFAULT;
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
    public static Context getContextKey(View view) {
        return view.getContext();
    }

    /**
     * The view's context.
     */
    public static Context getTaskKey(View view) {
        return view.getContext();
    }

    /**
     * The view's context.
     */
    public static Context resolve(View view) {
        return view.getContext();
    }

    /**
     * The custom ad logo label.
     */
    public static String getImageText(AdInfo adInfo) {
        return adInfo.logoText;
    }

    /**
     * The custom ad logo label.
     */
    public static String convertField(AdInfo adInfo) {
        return adInfo.logoText;
    }

    /**
     * The custom ad logo label.
     */
    public static String getFormatted(AdInfo adInfo) {
        return adInfo.logoText;
    }

    public static Object getFirst(Object pair) {
        return ((Pair) pair).first;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getSeed() {
        return 1;
    }

    public static int getState() {
        return 1;
    }

    public static String getName(ApkInfoDetails apkInfoDetails) {
        return apkInfoDetails.name;
    }

    public static int rightMarginOf(RenderStyles renderStyles) {
        return renderStyles.rightMargin;
    }

    public static int typeCode(TapAdResp.MaterialType type) {
        return type.getNumber();
    }

    public static TrackerEvent withOffset(TrackerEvent event, long value) {
        return event.offset(value);
    }

    public static ExpTdsTrackerConfig.Builder setField(ExpTdsTrackerConfig.Builder builder, String value) {
        return builder.setSdkVersion(value);
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static void reportError(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    public static int guardValue() {
        return 1;
    }

    public static int seed() {
        return 1;
    }

    /**
     * Puts the Parcelable into the bundle under the key.
     */
    public static void putArgument(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }

    /**
     * The pair's first value.
     */
    public static Object firstOf(Pair pair) {
        return pair.first;
    }

    /**
     * The view's context.
     */
    public static Context contextOf(View view) {
        return view.getContext();
    }

    /**
     * Id of the splash's interaction text.
     */
    public static int interactionTextIdValue() {
        return R.id.tapad_views_splash_interaction_text;
    }

    /**
     * Id of the splash's ad-logo text.
     */
    public static int adLogoTextIdValue() {
        return R.id.tapad_views_splash_ad_logo_text;
    }

    /**
     * The ad's custom logo text.
     */
    public static String logoTextOf(AdInfo adInfo) {
        return adInfo.logoText;
    }

    /**
     * The state before any download: a click starts one.
     */
    public static DownloadPresenter.DownloadState getIdleState() {
        return DownloadPresenter.DownloadState.DEFAULT;
    }

    /**
     * The state before any download: a click starts one.
     */
    public static DownloadPresenter.DownloadState defaultState() {
        return DownloadPresenter.DownloadState.DEFAULT;
    }

    /**
     * The state of a downloaded, checked file.
     */
    public static DownloadPresenter.DownloadState getCompletedState() {
        return DownloadPresenter.DownloadState.DOWNLOADED;
    }

    /**
     * Text colour of the open button of an installed app.
     */
    public static int getOpenTextColorRes() {
        return R.color.tapad_views_open_text;
    }

    /**
     * Text colour of the open button of an installed app.
     */
    public static int getOpenTextColorId() {
        return R.color.tapad_views_open_text;
    }
}
