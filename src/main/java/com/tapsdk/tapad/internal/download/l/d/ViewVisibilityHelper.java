/*
 * Static helpers that each forward one call or field read to the object they are given, or return
 * a resource id or a fixed int. No state is kept between calls, so they may be called in any
 * order. The methods that take Object cast it to View, Intent or CustomUser first, and throw
 * ClassCastException when given another type. The five decoding methods all pass their four
 * arguments unchanged to StringDecoder.decode, so for equal arguments they return equal strings.
 */
package com.tapsdk.tapad.internal.download.l.d;

import android.content.Intent;
import android.hardware.SensorEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.base.popup.BasePopupBuilder;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.popup.core.PopupController;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewVisibilityHelper {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private ViewVisibilityHelper() {
    }

    /**
     * Returns the fixed value 1 without reading anything; gateValue, getFlowState, loadSeed, flag,
     * getCheckValue, getFlag and guardValue do the same.
     */
    public static int visibilityState() {
        return 1;
    }

    /**
     * Returns the same id as horizontalCoverImageViewId, so callers can use either.
     */
    public static int getHorizontalCoverImageId() {
        return R.id.actl_horizontal_cover_image;
    }

    public static int horizontalCoverImageViewId() {
        return R.id.actl_horizontal_cover_image;
    }

    /**
     * Returns the same id as horizontalRewardCompleteLayoutId, so callers can use either.
     */
    public static int getRewardCompleteId() {
        return R.id.actl_reward_complete_layout;
    }

    public static int horizontalRewardCompleteLayoutId() {
        return R.id.actl_reward_complete_layout;
    }

    /**
     * A call whose argument is typed as View picks the more specific View overload below; this one
     * runs only when the argument's static type is Object.
     */
    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }

    /**
     * Passes table, offset, length and key unchanged to StringDecoder.decode; decode,
     * decodeString, extractString and extractText do exactly the same.
     */
    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int gateValue() {
        return 1;
    }

    public static int getFlowState() {
        return 1;
    }

    /**
     * BottomBannerView: the score text.
     */
    public static int visibilitySeed() {
        return R.id.tapad_banner_score;
    }

    /**
     * The banner layouts' id of the permissions link text.
     */
    public static int getDetailViewId() {
        return R.id.tapad_banner_permission;
    }

    /**
     * Adds a layout listener to the observer.
     */
    public static void addLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Each call adds a registration, and the listener stays on the observer until it is
        // removed there.
        observer.addOnGlobalLayoutListener(listener);
    }

    /**
     * Adds a layout listener to the observer.
     */
    public static void setListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.addOnGlobalLayoutListener(listener);
    }

    /**
     * Sets the view's visibility.
     */
    public static void setAdLogoVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static int loadSeed() {
        return 1;
    }

    public static int readField(Object user) {
        // Casts to CustomUser and reads the field directly, so a null user throws
        // NullPointerException.
        return ((CustomUser) user).avatarPayedToolCnt;
    }

    public static String getAction(Object intent) {
        // Returns null when the intent carries no action.
        return ((Intent) intent).getAction();
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getAppVersion(TapAdResp.AppInfoMessage message) {
        return message.getAppVersion();
    }

    public static String getAppPermissionsLink(TapAdResp.AppInfoMessage message) {
        return message.getAppPermissionsLink();
    }

    public static int readLeftMargin(TapAdResp.RenderStyleInfo message) {
        return message.getRightMargin();
    }

    public static String extractString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String getActionName(ExpTdsTrackerConfig config) {
        return config.actionName;
    }

    public static String extractText(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int flag() {
        return 1;
    }

    public static int getCheckValue() {
        return 1;
    }

    public static int getFlag() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * Returns 0, unlike the fixed-value helpers above, which return 1.
     */
    public static int state() {
        return 0;
    }

    /**
     * Passes the start event to the builder's state.
     */
    public static void onStart(BasePopupBuilder.State state, PopupController popup) {
        // A null state throws NullPointerException here, before the popup is passed on.
        state.onStart(popup);
    }

    /**
     * The sensor event's values.
     */
    public static float[] getSensorValues(SensorEvent event) {
        // Returns the event's own array rather than a copy, so writes to it change the event's
        // values.
        return event.values;
    }

    /**
     * Sets the view's click listener.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        // Replaces any click listener already set on the view and makes the view clickable.
        view.setOnClickListener(listener);
    }

    /**
     * Sets the view's visibility.
     */
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Id of the portrait interstitial's score.
     */
    public static int getRealScoreViewId() {
        return R.id.tapad_views_interstitial_score;
    }
}
