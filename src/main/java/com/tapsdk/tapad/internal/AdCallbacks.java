package com.tapsdk.tapad.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The bridge between an ad activity and the host's listener: the show call registers the listener
 * under an int callback id and puts the id into the activity's Intent; the activity looks the bridge
 * up by that id, attaches it on create and releases it in onDestroy.
 */
public class AdCallbacks {

    /**
     * What an ad activity reports to the host.
     */
    public interface RewardBridge {

        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);
    }

    private static final Map<Integer, RewardBridge> bridges = new ConcurrentHashMap<>();
    private static final AtomicInteger lastId = new AtomicInteger();

    /**
     * @return the callback id the activity finds the bridge under
     */
    public static int register(RewardBridge bridge) {
        int callbackId = lastId.incrementAndGet();
        bridges.put(callbackId, bridge);
        return callbackId;
    }

    /**
     * @return the bridge registered under the id, or null
     */
    public static RewardBridge get(Integer callbackId) {
        return bridges.get(callbackId);
    }

    /**
     * The activity shows the ad.
     */
    public static void attach(RewardBridge bridge) {
        bridge.onAdShow();
    }

    /**
     * The activity closes: the bridge is dropped from the registry.
     */
    public static void release(RewardBridge bridge) {
        bridges.values().remove(bridge);
        bridge.onAdClose();
    }
}
