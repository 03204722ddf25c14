package com.tapsdk.tapad.internal.l.g;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.SplashPresenter;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTracker;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import java.util.Set;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ClickUtils {
    private ClickUtils() {
    }

    public static InterstitialPresenter.InterstitialState clickMode() {
        return InterstitialPresenter.InterstitialState.COMPLETE;
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static RewardPresenter.RewardState referenceValue() {
        return RewardPresenter.RewardState.COMPLETE;
    }

    public static int getDurationSeconds(Object adInfo) {
        return ((AdInfo) adInfo).interstitialDuration;
    }

    public static InterstitialPresenter.InterstitialState lockedState() {
        return InterstitialPresenter.InterstitialState.COMPLETE;
    }

    public static int seed() {
        return -1;
    }

    public static TapAdManager getTapAdManager() {
        return TapAdManager.get();
    }

    /**
     * The state in which the skip area closes the ad at once.
     */
    public static RewardPresenter.RewardState rewardedState() {
        return RewardPresenter.RewardState.COMPLETE;
    }

    /**
     * The state in which a tap on the video is ignored.
     */
    public static RewardPresenter.RewardState getClickFlag() {
        return RewardPresenter.RewardState.COMPLETE;
    }

    public static int flag() {
        return -1;
    }

    public static int flowGuard() {
        return -1;
    }

    public static int readCheck() {
        return -1;
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The banner layouts' id of the frame of the progress bar.
     */
    public static int getDownloadFrameId() {
        return R.id.tapad_banner_download_frame;
    }

    /**
     * The view's layout parameters.
     */
    public static ViewGroup.LayoutParams getLayoutParams(View view) {
        return view.getLayoutParams();
    }

    /**
     * The interaction type: 1 downloads the ad's app.
     */
    public static int interactionTypeOf(InteractionInfo interactionInfo) {
        return interactionInfo.interactionType;
    }

    /**
     * The interaction type: 1 downloads the ad's app.
     */
    public static int typeOf(InteractionInfo interactionInfo) {
        return interactionInfo.interactionType;
    }

    /**
     * The interaction type: 1 downloads the ad's app.
     */
    public static int toInt(InteractionInfo interactionInfo) {
        return interactionInfo.interactionType;
    }

    /**
     * The interaction type: 1 downloads the ad's app.
     */
    public static int intValue(InteractionInfo interactionInfo) {
        return interactionInfo.interactionType;
    }

    /**
     * The interaction type: 1 downloads the ad's app.
     */
    public static int getStateValue(InteractionInfo interactionInfo) {
        return interactionInfo.interactionType;
    }

    public static int loadSeed() {
        return -1;
    }

    public static TapAdManager currentManager() {
        return TapAdManager.get();
    }

    public static TapAdManager getManager() {
        return TapAdManager.get();
    }

    public static Activity contextOf(Object context) {
        return (Activity) context;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static void setNgsPrivateId(TrackerEvent event, String value) {
        event.setNgsPrivateId(value);
    }

    public static void track(ExpTdsTracker tracker, TrackerEvent event) {
        tracker.track(event);
    }

    public static void reportCloseTick(Object rewardCallback, long millis) {
        ((RewardPresenter.RewardCallback) rewardCallback).onCloseTick(millis);
    }

    /**
     * The package receiver's package-added broadcast.
     */
    public static void onPackageAdded(Object presenters, String packageName) {
        DownloadPresenter.onPackageAdded((Set<DownloadPresenter>) presenters, packageName);
    }

    public static int guardValue() {
        return -1;
    }

    public static int probe() {
        return 0;
    }

    public static int state() {
        return 0;
    }

    /**
     * Forwards to StringDecoder.decode.
     */
    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * Layout of a group header item.
     */
    public static int defaultFlag() {
        return R.layout.tapad_views_permissions_item_header;
    }

    /**
     * The context as the activity it is.
     */
    public static Activity activityOf(Context context) {
        return (Activity) context;
    }

    /**
     * Posts the request (AdInfoRequest or DetachRequest) to the splash presenter; a view detached
     * before its presenter was made hands null, and there is nothing to stop.
     */
    public static void bind(SplashPresenter presenter, Object request) {
        if (presenter != null) {
            presenter.post(request);
        }
    }

    /**
     * The interaction type (1: download).
     */
    public static int getClickType(InteractionInfo info) {
        return info.interactionType;
    }

    /**
     * The interaction type (1: download).
     */
    public static int getInteractionType(InteractionInfo info) {
        return info.interactionType;
    }

    /**
     * The interaction type (1: download).
     */
    public static int resolveState(InteractionInfo info) {
        return info.interactionType;
    }
}
