package com.tapsdk.tapad.internal;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.data.RewardLoader;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs a reward video's countdown: {@link RewardCountdownTimer} counts the video down, asks the
 * server to verify the reward at its point and grants it; at the end {@link RewardCloseTimer}
 * counts down to the close button. {@link PauseEvent} and {@link ResumeEvent} stop and restart
 * both with the time left.
 */
public class RewardPresenter {

    /**
     * The state the skip area acts on.
     */
    public enum RewardState {
        /** The video is over and the close countdown runs; a tap closes at once. */
        COMPLETE,
        /** The video plays; a skip asks first unless the ad allows it. */
        PLAYING,
        /** The video plays and may be skipped. */
        SKIPPABLE,
        /** The ad may be closed. */
        CLOSABLE
    }

    /**
     * Receives the reward video's progress.
     */
    public interface RewardCallback {
        /** The video is over, played to its end or skipped. */
        void onVideoComplete();

        /** A tick of the video countdown. */
        void onCountdownTick(long millisUntilFinished);

        /** A tick of the close countdown. */
        void onCloseTick(long millisUntilFinished);

        /** The state changed. */
        void onStateChanged();

        /** The reward is granted. */
        void onRewardVerified();

        void onError(int code, String message);
    }

    /**
     * Stops the countdowns.
     */
    public static class PauseEvent {
    }

    /**
     * Restarts the countdowns with the time left.
     */
    public static class ResumeEvent {
    }

    /** How long the close countdown runs after the video. */
    static final long CLOSE_MILLIS = 3000L;

    final Activity activity;
    final RewardCallback callback;
    final long total;
    final AdRequest request;
    final AdInfo adInfo;
    final TapAdConfig config;
    final RewardLoader loader = new RewardLoader();
    /** The seconds of the video already reported. */
    final Set<Long> rewardSet = new HashSet<>();
    final Handler handler;
    long rewardRemainingMillis;
    long closeRemainingMillis = CLOSE_MILLIS;
    boolean closeTickEnabled = true;
    boolean rewardTickEnabled = true;
    boolean rewarded;
    boolean rewardRequested;
    boolean nearVideoEnd;
    boolean paused = true;
    RewardState rewardState = RewardState.PLAYING;
    CountDownTimer countdownTimer;
    CountDownTimer closeTimer;

    public RewardPresenter(Activity activity, RewardCallback callback, long total, AdRequest request, AdInfo adInfo, TapAdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.total = total;
        this.rewardRemainingMillis = total;
        this.request = request;
        this.adInfo = adInfo;
        this.config = config;
        this.handler = new RewardMessageHandler(this, Looper.getMainLooper());
    }

    /**
     * Takes a {@link PauseEvent} or a {@link ResumeEvent}.
     */
    public void post(Object event) {
        if (event instanceof PauseEvent) {
            paused = true;
            cancelTimers();
        } else if (event instanceof ResumeEvent && paused) {
            paused = false;
            if (rewardState == RewardState.COMPLETE) {
                startCloseTimer();
            } else if (rewardState != RewardState.CLOSABLE) {
                countdownTimer = new RewardCountdownTimer(this, rewardRemainingMillis, 1000L).start();
            }
        }
    }

    public RewardState getState() {
        return rewardState;
    }

    /**
     * The countdown text and the skip text; either is null where it is not shown.
     */
    public Pair<String, String> getCountDownTexts() {
        switch (rewardState) {
            case COMPLETE:
                return new Pair<>(String.valueOf((closeRemainingMillis + 999) / 1000), null);
            case CLOSABLE:
                return new Pair<>(null, activity.getString(R.string.tapad_presenters_close));
            default:
                return new Pair<>(String.valueOf((rewardRemainingMillis + 999) / 1000),
                        activity.getString(R.string.tapad_presenters_skip));
        }
    }

    /**
     * The seconds still to watch for the reward, for the abort dialog.
     */
    public long getAbortDialogData() {
        long left = adInfo.rewardDuration * 1000L - (total - rewardRemainingMillis);
        return left > 0 ? (left + 999) / 1000 : 0;
    }

    /**
     * Ends the video early: the countdown stops and the close countdown starts.
     */
    public void skip() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        finish();
    }

    /**
     * The video countdown is over: the close countdown starts.
     */
    public void finish() {
        rewardState = RewardState.COMPLETE;
        callback.onVideoComplete();
        if (!paused) {
            startCloseTimer();
        }
    }

    /**
     * The close countdown is over, or a tap cut it short: the ad may be closed.
     */
    public void close() {
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        rewardState = RewardState.CLOSABLE;
        callback.onStateChanged();
    }

    void startCloseTimer() {
        closeTimer = new RewardCloseTimer(this, closeRemainingMillis, 1000L).start();
    }

    void cancelTimers() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (closeTimer != null) {
            closeTimer.cancel();
        }
    }

    /**
     * The time left of the video countdown.
     */
    public static long getRewardRemainingMillis(RewardPresenter presenter) {
        return presenter.rewardRemainingMillis;
    }

    /**
     * The time left of the close countdown.
     */
    public static long getCloseRemainingMillis(RewardPresenter presenter) {
        return presenter.closeRemainingMillis;
    }

    public static long getTotal(RewardPresenter presenter) {
        return presenter.total;
    }

    public static RewardLoader getLoader(RewardPresenter presenter) {
        return presenter.loader;
    }

    public static AdRequest getRequest(RewardPresenter presenter) {
        return presenter.request;
    }

    public static AdInfo getAdInfo(RewardPresenter presenter) {
        return presenter.adInfo;
    }

    public static TapAdConfig getConfig(RewardPresenter presenter) {
        return presenter.config;
    }

    public static RewardCallback getCallback(RewardPresenter presenter) {
        return presenter.callback;
    }

    /**
     * True while the video is paused; no progress event is logged then.
     */
    public static boolean isPaused(RewardPresenter presenter) {
        return presenter.paused;
    }

    /**
     * True once the reward has been asked for.
     */
    public static boolean isRewardRequested(RewardPresenter presenter) {
        return presenter.rewardRequested;
    }

    public static boolean isRewarded(RewardPresenter presenter) {
        return presenter.rewarded;
    }

    /**
     * True until the last tick of the video countdown has been sent.
     */
    public static boolean isRewardTickEnabled(RewardPresenter presenter) {
        return presenter.rewardTickEnabled;
    }

    /**
     * True until the last tick of the close countdown has been sent.
     */
    public static boolean isCloseTickEnabled(RewardPresenter presenter) {
        return presenter.closeTickEnabled;
    }

    public static Set<Long> getRewardSet(RewardPresenter presenter) {
        return presenter.rewardSet;
    }
}
