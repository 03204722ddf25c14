/*
 * Runs the close countdown for a RewardPresenter. Each tick stores the remaining milliseconds on
 * the presenter and reports them through ClickUtils.reportCloseTick. In the final two seconds it
 * hands one further one-second step to the presenter's handler as message 2. When the timer ends,
 * onFinish passes the presenter to ExperimentConstants.closeReward.
 */
package com.tapsdk.tapad.internal;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

/**
 * 关闭倒计时
 */
class RewardCloseTimer extends CountDownTimer {
    /**
     * Presenter whose closeRemainingMillis, closeTickEnabled, handler and callback this timer
     * reads and writes; fixed at construction.
     */
    final RewardPresenter presenter;

    RewardCloseTimer(RewardPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    /**
     * Each static helper casts its Object argument, so a wrong type throws ClassCastException; the
     * setters return the value they assigned.
     */
    public static RewardPresenter getPresenter(Object owner) {
        return ((RewardCloseTimer) owner).presenter;
    }

    public static long setCloseRemainingMillis(Object owner, long value) {
        return ((RewardPresenter) owner).closeRemainingMillis = value;
    }

    public static RewardPresenter.RewardCallback getCallback(Object owner) {
        return RewardPresenter.getCallback((RewardPresenter) owner);
    }

    public static boolean isCloseTickEnabled(Object owner) {
        return RewardPresenter.isCloseTickEnabled((RewardPresenter) owner);
    }

    public static Handler getHandler(Object owner) {
        return ((RewardPresenter) owner).handler;
    }

    public static boolean setCloseTickEnabled(Object owner, boolean value) {
        return ((RewardPresenter) owner).closeTickEnabled = value;
    }

    @Override
    public void onFinish() {
        ExperimentConstants.closeReward(getPresenter(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stored before anything else, so a pending message 2 in RewardMessageHandler subtracts
        // from this tick's value.
        setCloseRemainingMillis(getPresenter(this), millisUntilFinished);
        ClickUtils.reportCloseTick(getCallback(getPresenter(this)), millisUntilFinished);
        // In the last two seconds with the close tick enabled, this clears closeTickEnabled and
        // posts message 2 one second later. RewardMessageHandler then rewrites closeRemainingMillis, and
        // this repeats on every tick that qualifies.
        if (millisUntilFinished <= 2000L) {
            if (isCloseTickEnabled(getPresenter(this))) {
                setCloseTickEnabled(getPresenter(this), false);
                // Only the what field is set, and 2 selects the close branch of
                // RewardMessageHandler.
                Message message = PermissionHelper.obtainMessage();
                message.what = 2;
                ParcelStringReader.sendMessageDelayed(getHandler(getPresenter(this)), message, 1000L);
            }
        }
    }
}
