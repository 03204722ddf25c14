package com.tapsdk.tapad;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.tapsdk.tapad.internal.RewardPresenter;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Runs a video interstitial's countdown: {@link TickTimer} counts the video down and
 * {@link CountdownHandler} sends the last second; the end closes the ad.
 * {@link RewardPresenter.PauseEvent} and {@link RewardPresenter.ResumeEvent} stop and restart it
 * with the time left.
 */
public class InterstitialPresenter {

    /**
     * The states of the interstitial.
     */
    public enum InterstitialState {
        PLAYING, COMPLETE
    }

    /**
     * Receives the time left of the countdown.
     */
    public interface ProgressView {
        void onProgress(long millisUntilFinished);
    }

    /**
     * Receives the interstitial's progress.
     */
    public interface Callback extends ProgressView {
        void onError(int code, String message);

        /** The countdown is over. */
        void onComplete();

        /** The ad was closed. */
        void onClose();

        /** The video was skipped with this time left. */
        void onSkip(long millisUntilFinished);
    }

    final Activity activity;
    final Callback callback;
    final long totalTime;
    final AdInfo adInfo;
    final Handler handler;
    long remainingTime;
    long lastTick;
    boolean paused = true;
    InterstitialState state = InterstitialState.PLAYING;
    CountDownTimer timer;

    public InterstitialPresenter(Activity activity, Callback callback, long totalTime, AdInfo adInfo) {
        this.activity = activity;
        this.callback = callback;
        this.totalTime = totalTime;
        this.remainingTime = totalTime;
        this.adInfo = adInfo;
        this.handler = new CountdownHandler(this, Looper.getMainLooper());
    }

    /**
     * Takes a {@link RewardPresenter.PauseEvent} or a {@link RewardPresenter.ResumeEvent}.
     */
    public void post(Object event) {
        if (event instanceof RewardPresenter.PauseEvent) {
            paused = true;
            if (timer != null) {
                timer.cancel();
            }
        } else if (event instanceof RewardPresenter.ResumeEvent && paused && state == InterstitialState.PLAYING) {
            paused = false;
            timer = new TickTimer(this, remainingTime, 1000L).start();
        }
    }

    public InterstitialState getState() {
        return state;
    }

    /**
     * The countdown text and the skip text.
     */
    public Pair<String, String> getProgress() {
        return new Pair<>(String.valueOf((remainingTime + 999) / 1000), activity.getString(R.string.tapad_presenters_skip));
    }

    /**
     * Ends the video early.
     */
    public void skip() {
        release();
        state = InterstitialState.COMPLETE;
        callback.onSkip(remainingTime);
    }

    /**
     * The countdown is over.
     */
    public void finish() {
        state = InterstitialState.COMPLETE;
        callback.onComplete();
    }

    /**
     * Stops the countdown for good.
     */
    public void release() {
        paused = true;
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The time left of the countdown.
     */
    public static long getStartTime(InterstitialPresenter presenter) {
        return presenter.remainingTime;
    }

    public static long getEndTime(InterstitialPresenter presenter) {
        return presenter.lastTick;
    }

    public static long getTotalTime(InterstitialPresenter presenter) {
        return presenter.totalTime;
    }

    public static AdInfo getAdInfo(InterstitialPresenter presenter) {
        return presenter.adInfo;
    }

    public static boolean isFinished(InterstitialPresenter presenter) {
        return presenter.state == InterstitialState.COMPLETE;
    }

    public static ProgressView getProgressView(InterstitialPresenter presenter) {
        return presenter.callback;
    }
}
