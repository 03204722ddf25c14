/*
 * Each handler reads the activity stored at construction through getOwner and passes it to static
 * helpers that call the activity's access methods. The terminal events share one three-step
 * sequence, and onError does nothing.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.InterstitialPresenter;
import com.tapsdk.tapad.internal.h.ActivityHelper;

/**
 * Relays interstitial presenter events to the landscape activity; completion, close and skip all
 * close the activity.
 */
class LandscapeInterstitialCallback implements InterstitialPresenter.Callback {

    /**
     * Set once in the constructor and never reassigned; every handler reaches the activity only
     * through this field.
     */
    final Stub_Interstitial_Landscape_Activity activity;

    LandscapeInterstitialCallback(Stub_Interstitial_Landscape_Activity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored, so the activity stays open and nothing is released.
     */
    @Override
    public void onError(int code, String msg) {

    }

    /**
     * No guard check, so the stored activity comes back unconditionally; a non-callback argument
     * throws ClassCastException.
     */
    public static Stub_Interstitial_Landscape_Activity getOwner(Object callback) {
        return ((LandscapeInterstitialCallback) callback).activity;
    }

    /**
     * The argument must be a Stub_Interstitial_Landscape_Activity or the cast throws
     * ClassCastException.
     */
    public static void release(Object activity) {
        Stub_Interstitial_Landscape_Activity.accessReleaseMediaPlayer((Stub_Interstitial_Landscape_Activity) activity);
    }

    public static void updateCountDownTime(Object activity) {
        Stub_Interstitial_Landscape_Activity.accessUpdateCountDownTime((Stub_Interstitial_Landscape_Activity) activity);
    }

    @Override
    public void onComplete() {
        // Order is updateCountDownTime, then release, then finish, so the activity is finished last.
        Stub_Interstitial_Landscape_Activity activity = getOwner(this);
        updateCountDownTime(activity);
        activity = getOwner(this);
        release(activity);
        activity = getOwner(this);
        ActivityHelper.finish(activity);
    }

    /**
     * Runs the same sequence as onComplete.
     */
    @Override
    public void onClose() {
        Stub_Interstitial_Landscape_Activity activity = getOwner(this);
        updateCountDownTime(activity);
        activity = getOwner(this);
        release(activity);
        activity = getOwner(this);
        ActivityHelper.finish(activity);
    }

    @Override
    public void onProgress(long time) {
        // Progress only updates the countdown; nothing is released or finished.
        updateCountDownTime(getOwner(this));
    }

    /**
     * The skip time is unused; the sequence matches onComplete.
     */
    @Override
    public void onSkip(long time) {
        Stub_Interstitial_Landscape_Activity activity = getOwner(this);
        updateCountDownTime(activity);
        activity = getOwner(this);
        release(activity);
        activity = getOwner(this);
        ActivityHelper.finish(activity);
    }

}
