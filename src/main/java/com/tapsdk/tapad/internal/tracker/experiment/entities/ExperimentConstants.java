/*
 * Static helpers with no state and no required call order. Each either casts an Object argument to
 * a platform or SDK type and makes one call on it, reads one field, returns a fixed int or
 * resource id, or hands a short table straight to StringDecoder.decode. The casts fail with
 * ClassCastException when the argument has another type.
 */
package com.tapsdk.tapad.internal.tracker.experiment.entities;

import android.media.MediaPlayer;
import android.view.ViewPropertyAnimator;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTracker;
import com.tapsdk.tapad.internal.tracker.experiment.ExpTdsTrackerConfig;
import com.tapsdk.tapad.model.entities.UninstalledAdInfo;
import java.util.Set;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ExperimentConstants {
    private ExperimentConstants() {
    }

    /**
     * Always 1. getGuardState, getLimit, gateValue, getValue, opaqueSeed, getConstant, getSeed,
     * getFlag and guardValue also return 1, while getCheckValue and state return 0.
     */
    public static int experimentState() {
        return 1;
    }

    public static int gateValue() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getLimit() {
        return 1;
    }

    /**
     * The player is cast to MediaPlayer, and both channel volumes are passed on unchanged.
     */
    public static void setVolume(Object player, float left, float right) {
        ((MediaPlayer) player).setVolume(left, right);
    }

    /**
     * alpha, animateValue, applyAlpha and animateToAlpha all make the same call. Each returns the
     * animator so the caller can chain more steps, such as a duration, onto the result.
     */
    public static ViewPropertyAnimator alpha(Object animator, float value) {
        return ((ViewPropertyAnimator) animator).alpha(value);
    }

    public static ViewPropertyAnimator animateValue(Object animator, float value) {
        return ((ViewPropertyAnimator) animator).alpha(value);
    }

    public static ViewPropertyAnimator applyAlpha(Object animator, float value) {
        return ((ViewPropertyAnimator) animator).alpha(value);
    }

    /**
     * decryptString, decode, decodeShorts, decodeString, readString and pick all hand the table,
     * offset, length and key to StringDecoder.decode unchanged and return its result.
     */
    public static String decryptString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static ViewPropertyAnimator animateToAlpha(Object animator, float value) {
        return ((ViewPropertyAnimator) animator).alpha(value);
    }

    /**
     * Cuts the close countdown short.
     */
    public static void logExposure(Object presenter) {
        ((RewardPresenter) presenter).close();
    }

    public static int getValue() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    /**
     * The banner layouts' id of the score text.
     */
    public static int getRealScoreTextId() {
        return R.id.tapad_banner_score;
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int opaqueSeed() {
        return 1;
    }

    /**
     * Returns the user's realAge field as it is, with no check of the value.
     */
    public static int readField(Object user) {
        return ((CustomUser) user).realAge;
    }

    /**
     * A null location throws NullPointerException on the field read.
     */
    public static double getLatitude(Object location) {
        return ((TapAdLocation) location).latitude;
    }

    /**
     * Returns whatever DeviceInfo.get() returns, with nothing added.
     */
    public static DeviceInfo getDefault() {
        return DeviceInfo.get();
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String readString(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static int getConstant() {
        return 1;
    }

    public static int getSeed() {
        return 1;
    }

    /**
     * A null info throws NullPointerException, while a null path is returned as null.
     */
    public static String getDownloadFilePath(UninstalledAdInfo uninstalledAdInfo) {
        return uninstalledAdInfo.downloadFilePath;
    }

    /**
     * Returns the shared synchronized set itself, so a change made by the caller also changes
     * ExpTdsTracker.CONTEXT_KEYS. Iterating it needs a lock on the set.
     */
    public static Set<String> getContextKeys() {
        return ExpTdsTracker.CONTEXT_KEYS;
    }

    public static String getUserId(ExpTdsTrackerConfig config) {
        return config.userId;
    }

    /**
     * Makes the same RewardPresenter.close call as logExposure.
     */
    public static void closeReward(Object rewardPresenter) {
        ((RewardPresenter) rewardPresenter).close();
    }

    public static int getFlag() {
        return 1;
    }

    public static int getCheckValue() {
        return 0;
    }

    public static int guardValue() {
        return 1;
    }

    public static int state() {
        return 0;
    }

    public static String pick(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
