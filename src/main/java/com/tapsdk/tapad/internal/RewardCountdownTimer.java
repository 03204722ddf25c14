/*
 * Drives the reward video countdown for a RewardPresenter and keeps the presenter's reward fields
 * in step with it. Each tick stores the remaining time, logs a progress event for a rounded second
 * that the presenter's reward set has not yet recorded, asks RewardLoader for the reward once 90%
 * of the reward duration is reached, and marks the reward at the full duration. From 30 seconds on
 * it also picks a reward state, and it then reports the tick to the callback. In the last two
 * seconds it posts message 1 to the presenter's handler. onFinish marks the reward if no tick did,
 * logs the watched time unless paused, and passes the presenter to ParcelableReader.finish.
 */
package com.tapsdk.tapad.internal;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.data.RewardLoader;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.RewardResult;
import com.tapsdk.tapad.model.entities.VideoInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Set;

/**
 * 奖励视频倒计时
 */
class RewardCountdownTimer extends CountDownTimer {
    /**
     * Shared presenter; every flag and counter this timer touches lives on it, not on the timer.
     */
    final RewardPresenter presenter;

    RewardCountdownTimer(RewardPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    /**
     * The static helpers cast their Object arguments to the needed types and throw
     * ClassCastException on anything else; setters return the assigned value.
     */
    public static RewardPresenter getPresenter(Object owner) {
        return ((RewardCountdownTimer) owner).presenter;
    }

    public static long getRewardRemainingMillis(Object owner) {
        return RewardPresenter.getRewardRemainingMillis((RewardPresenter) owner);
    }

    public static long getPresenterTotal(Object owner) {
        return RewardPresenter.getTotal((RewardPresenter) owner);
    }

    public static long setRewardRemainingMillis(Object owner, long value) {
        return ((RewardPresenter) owner).rewardRemainingMillis = value;
    }

    public static RewardLoader getLoader(Object owner) {
        return RewardPresenter.getLoader((RewardPresenter) owner);
    }

    public static AdRequest getRequest(Object owner) {
        return RewardPresenter.getRequest((RewardPresenter) owner);
    }

    public static AdInfo getAdInfo(Object owner) {
        return RewardPresenter.getAdInfo((RewardPresenter) owner);
    }

    public static TapAdConfig getConfig(Object owner) {
        return RewardPresenter.getConfig((RewardPresenter) owner);
    }

    /**
     * Calls RewardLoader.requestReward with the request, ad info and config cast to their types,
     * and returns the raw Observable.
     */
    public static Observable fetchReward(Object owner, Object request, Object info, Object config) {
        return ((RewardLoader) owner).requestReward((AdRequest) request, (AdInfo) info, (TapAdConfig) config);
    }

    public static boolean setRewarded(Object owner, boolean value) {
        return ((RewardPresenter) owner).rewarded = value;
    }

    public static boolean setRewardRequested(Object owner, boolean value) {
        return ((RewardPresenter) owner).rewardRequested = value;
    }

    public static RewardPresenter.RewardCallback getCallback(Object owner) {
        return RewardPresenter.getCallback((RewardPresenter) owner);
    }

    /**
     * Used as the observeOn target, so both reward consumers run on the Android main thread.
     */
    public static Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Used as the subscribeOn target, so requestReward's work is subscribed on a fresh thread.
     */
    public static Scheduler newThreadScheduler() {
        return Schedulers.newThread();
    }

    public static boolean isPaused(Object owner) {
        return RewardPresenter.isPaused((RewardPresenter) owner);
    }

    public static Observable observeOn(Object owner, Object scheduler) {
        return ((Observable) owner).observeOn((Scheduler) scheduler);
    }

    public static Observable subscribeOn(Object owner, Object scheduler) {
        return ((Observable) owner).subscribeOn((Scheduler) scheduler);
    }

    public static Disposable subscribeReward(Object owner, Object onNext, Object onError) {
        return ((Observable) owner).subscribe((Consumer) onNext, (Consumer) onError);
    }

    public static boolean isRewardRequested(Object owner) {
        return RewardPresenter.isRewardRequested((RewardPresenter) owner);
    }

    public static boolean setRewardTickEnabled(Object owner, boolean value) {
        return ((RewardPresenter) owner).rewardTickEnabled = value;
    }

    public static Handler getHandler(Object owner) {
        return ((RewardPresenter) owner).handler;
    }

    public static Set getRewardSet(Object owner) {
        return RewardPresenter.getRewardSet((RewardPresenter) owner);
    }

    public static RewardPresenter.RewardState setPresenterState(Object owner, Object value) {
        return ((RewardPresenter) owner).rewardState = (RewardPresenter.RewardState) value;
    }

    public static boolean isRewarded(Object owner) {
        return RewardPresenter.isRewarded((RewardPresenter) owner);
    }

    public static boolean isRewardTickEnabled(Object owner) {
        return RewardPresenter.isRewardTickEnabled((RewardPresenter) owner);
    }

    public static boolean setNearVideoEnd(Object owner, boolean value) {
        return ((RewardPresenter) owner).nearVideoEnd = value;
    }

    /**
     * Returns the static array itself, not a copy, to the decodeKey calls below.
     */
    public static short[] getLookupTable() {
        return lookupTable;
    }

    @Override
    public void onFinish() {
        // Checks the same rewarded flag as onTick, so notifyRewardVerified is not called here when
        // a tick already set it.
        if (!isRewarded(getPresenter(this))) {
            setRewarded(getPresenter(this), true);
            ParcelStringReader.notifyRewardVerified(getCallback(getPresenter(this)));
        }
        if (!isPaused(getPresenter(this))) {
            // Elapsed time plus one second, truncated to whole seconds: total 30000 and remaining
            // 4300 give 26000.
            long duration = (getPresenterTotal(
                    getPresenter(this)) - getRewardRemainingMillis(getPresenter(this)) + 1000) / 1000 * 1000;
            // Map for the end event: one key gets the key prefix followed by the duration, and the
            // other gets a value that also comes from decodeKey over the table.
            HashMap<String, String> map = new HashMap<>();
            String prefix = AppPackageExtractor.getKeyPrefix();
            StringBuilder timeBuilder = new StringBuilder();
            StringAppender.append(timeBuilder, prefix);
            AdEventList.appendLong(timeBuilder, duration);
            String timeStr = BuilderReader.toString(timeBuilder);
            BuilderAppender.put(map, ApkUrlInfoAccessor.decodeKey(getLookupTable(), 0, 8, 2283), timeStr);
            BuilderAppender.put(map, AdIdentifiers.decodeKey(getLookupTable(), 8, 11, 2415), ParcelStringReader.decodeKey(getLookupTable(), 19, 1, 2298));
            // Logged through InterstitialHelper's instance under the ad id of the presenter's
            // AdInfo.
            ParcelStringReader.logEvent(InterstitialHelper.getInstance(), AdEventList.getAdId(getAdInfo(getPresenter(this))), map);
        }
        // Reached on both the paused and the unpaused path, so pausing skips only the event.
        ParcelableReader.finish(getPresenter(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Written first because elapsed below reads the remaining time back from the presenter,
        // not from the parameter.
        setRewardRemainingMillis(getPresenter(this), millisUntilFinished);
        long total = getPresenterTotal(getPresenter(this));
        // temp is elapsed time plus one second, and seconds is temp truncated to a multiple of
        // 1000. For example, total 30000 and remaining 27400 give elapsed 2600, temp 3600 and
        // seconds 3000. The thresholds below compare temp, not seconds.
        long elapsed = total - getRewardRemainingMillis(getPresenter(this));
        long temp = 1000L + elapsed;
        long seconds = 1000L * (temp / 1000);

        // The tick event is logged only when BreakpointHelper.isUnreported accepts the rounded
        // second for the presenter's set and isPaused is false.
        if (BreakpointHelper.isUnreported(getRewardSet(getPresenter(this)), IntWriter.toLong(seconds))) {
            if (!isPaused(getPresenter(this))) {
                // Adds the rounded second to the same set that isUnreported was given.
                BannerViewHelper.addReportedSecond(getRewardSet(getPresenter(this)), IntWriter.toLong(seconds));
                HashMap<String, String> map = new HashMap<>();
                // Compares temp with the first video's duration in milliseconds. With a 30 s
                // video, temp 30200 gives 200 and sets nearVideoEnd. temp 29400 gives 600 and
                // clears it.
                long fromVideoEnd = PermissionChecker.abs(temp - CauseCodeReader.getDuration((VideoInfo) ParcelLongWriter.get(
                        AdInfoAccessor.getVideo(IntWriter.getVideoInfo(getAdInfo(getPresenter(this)))), 0)) * 1000);
                if (fromVideoEnd >= 500L) {
                    setNearVideoEnd(getPresenter(this), false);
                } else {
                    setNearVideoEnd(getPresenter(this), true);
                }
                // Builds two values with the same prefix: the rounded second, and 1 or 0 for
                // paused. Inside this branch isPaused was just false, so the flag is 0 unless the
                // state changes between the two reads.
                String prefix = AppPackageExtractor.getKeyPrefix();
                StringBuilder timeBuilder = new StringBuilder();
                StringAppender.append(timeBuilder, prefix);
                AdEventList.appendLong(timeBuilder, seconds);
                String timeStr = BuilderReader.toString(timeBuilder);
                BuilderAppender.put(map, BannerViewUtils.decodeKey(getLookupTable(), 20, 8, 2020), timeStr);
                StringBuilder pausedBuilder = new StringBuilder();
                StringAppender.append(pausedBuilder, prefix);
                BuilderAppender.appendInt(pausedBuilder, isPaused(getPresenter(this)) ? 1 : 0);
                String pausedStr = BuilderReader.toString(pausedBuilder);
                BuilderAppender.put(map, BuilderReader.decodeKey(getLookupTable(), 28, 11, 1819), pausedStr);
                ParcelStringReader.logEvent(InterstitialHelper.getInstance(), AdEventList.getAdId(getAdInfo(getPresenter(this))), map);
            }
        }
        // 播放到奖励时长的 90% 时提前请求奖励，回调中不做处理
        long requestThreshold = (int) (ActionNameResolver.getRewardDuration(getAdInfo(getPresenter(this))) * 0.9f * 1000);
        // With a 30 second reward the threshold is 27000 ms, reached at elapsed 26000 because temp
        // adds one second. rewardRequested is set before the request, and the request is skipped
        // only while isRewardRequested returns true.
        if (temp >= requestThreshold) {
            if (!isRewardRequested(getPresenter(this))) {
                setRewardRequested(getPresenter(this), true);
                // requestReward is subscribed on a new thread and observed on the main thread.
                // Both consumers have empty bodies, and the returned Disposable is not kept.
                subscribeReward(observeOn(subscribeOn(fetchReward(getLoader(getPresenter(this)),
                        getRequest(getPresenter(this)), getAdInfo(getPresenter(this)), getConfig(getPresenter(this))), newThreadScheduler()),
                        getMainScheduler()), new Consumer() {
                    public void handleResult(RewardResult rewardResult) throws Exception {
                    }

                    // Casts to RewardResult before the empty handler, so any other value throws.
                    @Override
                    public void accept(Object value) throws Exception {
                        handleResult((RewardResult) value);
                    }

                }, new Consumer() {
                    public void handleError(Throwable throwable) throws Exception {
                    }

                    @Override
                    public void accept(Object value) throws Exception {
                        handleError((Throwable) value);
                    }
                });
            }
        }
        // The full duration is also compared against temp. A 15 s reward is marked at temp 15000,
        // so elapsed is 14000.
        long rewardSeconds = ActionNameResolver.getRewardDuration(getAdInfo(getPresenter(this)));

        if (temp >= 1000L * rewardSeconds) {
            if (!isRewarded(getPresenter(this))) {
                setRewarded(getPresenter(this), true);
                ParcelStringReader.notifyRewardVerified(getCallback(getPresenter(this)));
            }
        }
        if (temp >= 30000L) {
            // A scene hint of 0 from the ad info seed selects ActivityFlags' default state, and
            // any other value selects AppInfoHelper's. The state is reassigned on every tick from
            // temp 30000 on.
            if (BuilderAppender.getHintByScene(AdEventList.getAdInfoSeed(getAdInfo(getPresenter(this)))) == 0) {
                setPresenterState(getPresenter(this), ActivityFlags.getRewardStateDefault());
            } else setPresenterState(getPresenter(this), AppInfoHelper.getRewardState());
        }
        // Reported on every tick, paused or not, with the raw remaining time rather than the
        // rounded second.
        AdEventList.reportCountdownTick(getCallback(getPresenter(this)), millisUntilFinished);
        // In the last two seconds, while rewardTickEnabled holds, this clears it and posts
        // message 1 to the presenter's handler after one second. The check is made again on every
        // tick that qualifies.
        if (millisUntilFinished <= 2000) {
            if (isRewardTickEnabled(getPresenter(this))) {
                setRewardTickEnabled(getPresenter(this), false);
                // what 1 selects the reward branch of RewardMessageHandler.
                Message message = PermissionHelper.obtainMessage();
                message.what = 1;
                ParcelStringReader.sendMessageDelayed(getHandler(getPresenter(this)), message, 1000L);
            }
        }
    }

    /**
     * The five decodeKey calls take consecutive, non-overlapping slices at offsets 0, 8, 19, 20
     * and 28, with lengths 8, 11, 1, 8 and 11, covering all 39 entries.
     */
    private static final short[] lookupTable = new short[]{2191, 2206, 2201, 2186, 2207, 2178, 2180, 2181, 2310, 2332, 2352, 2313, 2310, 2305, 2310, 2332, 2311, 2314, 2315, 2251, 1920, 1937, 1942, 1925, 1936, 1933, 1931, 1930, 1906, 1896, 1860, 1917, 1906, 1909, 1906, 1896, 1907, 1918, 1919};
}
