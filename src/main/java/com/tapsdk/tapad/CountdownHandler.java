/*
 * Runs on the looper it is given and, for each message, steps one of two countdown values on the
 * shared InterstitialPresenter down by 1000 ms, then pushes the presenter's current value to its
 * progress view. The message kind, read through BuilderAppender, picks the value: kind 1 writes
 * remainingTime and redraws through BannerViewUtils, and kind 2 writes lastTick and redraws
 * through ActivityHelper. The static accessors cast their Object argument before reading or
 * writing presenter fields, so an argument of the wrong type throws ClassCastException.
 */
package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;

class CountdownHandler extends Handler {

    /**
     * Presenter whose fields every message reads and overwrites; it is set once in the
     * constructor.
     */
    final InterstitialPresenter presenter;

    CountdownHandler(InterstitialPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Kind 1 counts down the remaining time, kind 2 the last tick; each by one second
        int kind = BuilderAppender.messageKind(msg);
        // Above 1000 the value drops by one second, so 3500 becomes 2500; at or below 1000 it is
        // pinned at 100 rather than going to zero or below, so 800 becomes 100.
        if (kind == 1) {
            long remaining = getStartTime(getPresenter(this));
            if (remaining > 1000) {
                remaining = getStartTime(getPresenter(this)) - 1000;
                setRemainingTime(getPresenter(this), remaining);
                // The view is redrawn from a fresh getStartTime read, not from the local remaining
                // variable.
                BannerViewUtils.updateProgress(getProgressView(getPresenter(this)), getStartTime(getPresenter(this)));
            } else {
                setRemainingTime(getPresenter(this), 100);
                BannerViewUtils.updateProgress(getProgressView(getPresenter(this)), getStartTime(getPresenter(this)));
            }
        } else if (kind == 2) {
            // Same stepping as kind 1 but on getEndTime and lastTick: 2200 becomes 1200, while 900
            // becomes 100.
            long lastTick = getEndTime(getPresenter(this));
            if (lastTick > 1000) {
                lastTick = getEndTime(getPresenter(this)) - 1000;
                setLastTick(getPresenter(this), lastTick);

                ActivityHelper.refreshProgress(getProgressView(getPresenter(this)), getEndTime(getPresenter(this)));
            } else {
                setLastTick(getPresenter(this), 100);

                ActivityHelper.refreshProgress(getProgressView(getPresenter(this)), getEndTime(getPresenter(this)));
            }
        }
    }

    /**
     * Assigns the presenter's lastTick field directly and returns the value written.
     */
    public static long setLastTick(Object interstitialPresenter, long lastTick) {
        return ((InterstitialPresenter) interstitialPresenter).lastTick = lastTick;
    }

    public static InterstitialPresenter.ProgressView getProgressView(Object interstitialPresenter) {
        return InterstitialPresenter.getProgressView((InterstitialPresenter) interstitialPresenter);
    }

    public static long setRemainingTime(Object interstitialPresenter, long remainingTime) {
        return ((InterstitialPresenter) interstitialPresenter).remainingTime = remainingTime;
    }

    public static long getStartTime(Object interstitialPresenter) {
        return InterstitialPresenter.getStartTime((InterstitialPresenter) interstitialPresenter);
    }

    /**
     * Reads the presenter held by a CountdownHandler; any other argument type throws
     * ClassCastException.
     */
    public static InterstitialPresenter getPresenter(Object countdownHandler) {
        return ((CountdownHandler) countdownHandler).presenter;
    }

    public static long getEndTime(Object interstitialPresenter) {
        return InterstitialPresenter.getEndTime((InterstitialPresenter) interstitialPresenter);
    }
}
