package com.tapsdk.tapad.internal;

import android.os.CountDownTimer;

import com.tapsdk.tapad.data.AdConfigRepository;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.model.entities.AdInfo;

import org.json.JSONException;

/**
 * Counts a splash ad down for the splash time of the {@link AdConfiguration}: an
 * {@link AdInfoRequest} starts the countdown, each second goes to {@link Callback#onTick(long)}
 * and the end to {@link Callback#onFinish()}; a {@link DetachRequest} stops it.
 */
public class SplashPresenter {

    /**
     * Receives the countdown of the splash.
     */
    public interface Callback {
        void onFinish();

        void onTick(long millisUntilFinished);

        void onError(int code, String message);
    }

    /**
     * Starts the countdown of the splash showing this ad.
     */
    public static class AdInfoRequest {
        public final AdInfo adInfo;

        public AdInfoRequest(AdInfo adInfo) {
            this.adInfo = adInfo;
        }
    }

    final Callback callback;
    CountDownTimer timer;
    long remainingMillis;

    public SplashPresenter(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes an {@link AdInfoRequest} or a {@link DetachRequest}.
     */
    public void post(Object request) {
        if (request instanceof AdInfoRequest) {
            try {
                start(AdConfigRepository.getConfiguration().splashTimeoutDurationInMillis);
            } catch (JSONException e) {
                callback.onError(-1, e.getMessage());
            }
        } else if (request instanceof DetachRequest) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    void start(long millis) {
        remainingMillis = millis;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                callback.onFinish();
            }
        };
        timer.start();
    }

    /**
     * The seconds left, rounded up.
     */
    public String getTimerText() {
        return String.valueOf((remainingMillis + 999) / 1000);
    }
}
