/*
 * Applies the extra one-second steps that the two countdown timers post near their end. Message 1
 * from RewardCountdownTimer lowers the presenter's reward remaining time, and message 2 from
 * RewardCloseTimer lowers its close remaining time. Each new value is read back from the presenter
 * and reported through the matching callback method. A remaining time of 1000 ms or less becomes
 * 100 ms instead of dropping to zero or below. Other what values change nothing.
 */
package com.tapsdk.tapad.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;

/**
 * 根据消息类型更新奖励/关闭倒计时的剩余时间
 */
class RewardMessageHandler extends Handler {
    /**
     * Presenter holding both remaining-time fields this handler rewrites.
     */
    final RewardPresenter presenter;

    /**
     * Messages are handled on the thread of the given Looper.
     */
    RewardMessageHandler(RewardPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    public static RewardPresenter getPresenter(Object owner) {
        return ((RewardMessageHandler) owner).presenter;
    }

    public static long getRewardRemainingMillis(Object owner) {
        return RewardPresenter.getRewardRemainingMillis((RewardPresenter) owner);
    }

    public static long setRewardRemainingMillis(Object owner, long value) {
        return ((RewardPresenter) owner).rewardRemainingMillis = value;
    }

    public static RewardPresenter.RewardCallback getCallback(Object owner) {
        return RewardPresenter.getCallback((RewardPresenter) owner);
    }

    public static long setCloseRemainingMillis(Object owner, long value) {
        return ((RewardPresenter) owner).closeRemainingMillis = value;
    }

    public static long getCloseRemainingMillis(Object owner) {
        return RewardPresenter.getCloseRemainingMillis((RewardPresenter) owner);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Reads what through BuilderAppender.getWhat rather than the field directly.
        int what = BuilderAppender.getWhat(msg);
        if (what == 1) {
            RewardPresenter presenter = getPresenter(this);
            // 100 is the floor. For example, 2500 becomes 1500, while 1000 or 400 both become 100.
            long remaining = 100L;
            if (getRewardRemainingMillis(presenter) > 1000) {
                remaining = getRewardRemainingMillis(getPresenter(this)) - 1000;
            }
            setRewardRemainingMillis(presenter, remaining);
            // Reports the value read back from the presenter, not the local remaining.
            AdEventList.reportCountdownTick(getCallback(getPresenter(this)),
                    getRewardRemainingMillis(getPresenter(this)));
        } else if (what == 2) {
            RewardPresenter presenter = getPresenter(this);
            long remaining = 100L;
            // Uses the same rule for the close countdown: 1800 becomes 800, and 900 becomes 100.
            if (getCloseRemainingMillis(presenter) > 1000L) {
                remaining = getCloseRemainingMillis(getPresenter(this)) - 1000L;
            }
            setCloseRemainingMillis(presenter, remaining);
            ClickUtils.reportCloseTick(getCallback(getPresenter(this)), getCloseRemainingMillis(getPresenter(this)));
        }
    }
}
