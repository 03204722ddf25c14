/*
 * Drives an interstitial countdown as an Android CountDownTimer bound to an InterstitialPresenter.
 * Each tick stores the milliseconds left in the presenter and redraws its progress view. While at
 * least a second remains, it also posts a message with what set to 1 to the presenter's handler
 * one second later. On finish, unless the presenter reports it is already finished, it reports an
 * event with a time-based property map for the presenter's ad. In either case it then closes the
 * presenter through BannerViewHelper.
 */
package com.tapsdk.tapad;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;

class TickTimer extends CountDownTimer {

    /**
     * Presenter this timer reads and updates; it is fixed at construction.
     */
    final InterstitialPresenter presenter;

    /**
     * Both durations pass straight to CountDownTimer, which calls onTick every countDownInterval
     * and onFinish when millisInFuture has run out.
     */
    TickTimer(InterstitialPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        // The report is skipped when the presenter is already finished, but the finish call below
        // still runs.
        if (!isFinished(getPresenter(this))) {
            // Elapsed time rounded down to whole seconds
            long payTime = (getTotalTime(getPresenter(this)) - getStartTime(getPresenter(this)) + 1000) / 1000;

            // With a total of 5500 and a start of 2000, payTime is (3500 + 1000) / 1000 = 4, so
            // 4000 ms is appended below.
            HashMap properties = new HashMap<>();
            // The value string is the prefix from AppPackageExtractor followed by payTime
            // converted back to milliseconds.
            StringBuilder sb = new StringBuilder();
            StringAppender.append(sb, AppPackageExtractor.prefix());
            AdEventList.appendMillis(sb, payTime * 1000);
            String pay = BuilderReader.textOf(sb);
            // Both keys and the second value are cut from shortTable by index range, so the
            // reported map holds just these two entries.
            BuilderAppender.putEntry(properties, AdIdentifiers.slice(getShortTable(), 0, 8, 1821), pay);
            BuilderAppender.putEntry(properties, AnimationStarter.readSlice(getShortTable(), 8, 11, 1927), AppInfoHelper.sliceValue(getShortTable(), 19, 1, 2492));
            // Sends the map under the tag from InterstitialHelper, keyed by the id taken from the
            // presenter's AdInfo.
            ParcelStringReader.report(InterstitialHelper.tag(), AdEventList.infoId(getAdInfo(getPresenter(this))), properties);
        }
        // Runs whether or not the report was sent, so every timer end hands the presenter to
        // BannerViewHelper.finish.
        BannerViewHelper.finish(getPresenter(this));
    }

    public static long getTotalTime(Object interstitialPresenter) {
        return InterstitialPresenter.getTotalTime((InterstitialPresenter) interstitialPresenter);
    }

    public static long getStartTime(Object interstitialPresenter) {
        return InterstitialPresenter.getStartTime((InterstitialPresenter) interstitialPresenter);
    }

    public static AdInfo getAdInfo(Object interstitialPresenter) {
        return InterstitialPresenter.getAdInfo((InterstitialPresenter) interstitialPresenter);
    }

    public static InterstitialPresenter getPresenter(Object tickTimer) {
        return ((TickTimer) tickTimer).presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time is stored and drawn before the early return, so even the last
        // sub-second tick updates the view.
        setRemainingTime(getPresenter(this), millisUntilFinished);
        BannerViewUtils.updateProgress(getProgressView(getPresenter(this)), millisUntilFinished);
        // With under one second left no follow-up message is queued: 1800 ms left queues one,
        // while 600 ms left does not.
        if (millisUntilFinished < 1000) {
            return;
        }
        Message message = PermissionHelper.obtainMessage();
        message.what = 1;
        // The message goes to the presenter's handler with a 1000 ms delay.
        ParcelStringReader.sendDelayed(getHandler(getPresenter(this)), message, 1000);
    }

    public static long setRemainingTime(Object interstitialPresenter, long remainingTime) {
        return ((InterstitialPresenter) interstitialPresenter).remainingTime = remainingTime;
    }

    public static Handler getHandler(Object interstitialPresenter) {
        return ((InterstitialPresenter) interstitialPresenter).handler;
    }

    public static InterstitialPresenter.ProgressView getProgressView(Object interstitialPresenter) {
        return InterstitialPresenter.getProgressView((InterstitialPresenter) interstitialPresenter);
    }

    /**
     * Read by onFinish to decide whether the event report is sent.
     */
    public static boolean isFinished(Object interstitialPresenter) {
        return InterstitialPresenter.isFinished((InterstitialPresenter) interstitialPresenter);
    }

    // Encoded string data, decoded through the slice helpers
    private static final short[] shortTable = {1913, 1896, 1903, 1916, 1897, 1908, 1906, 1907, 2030, 2036, 2008, 2017, 2030, 2025, 2030, 2036, 2031, 2018, 2019, 2445};

    /**
     * Returns the array itself, so every caller shares the same table.
     */
    public static short[] getShortTable() {
        return shortTable;
    }
}
