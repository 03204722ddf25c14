package com.tapsdk.tapad.data;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.RewardResult;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Asks the ad service to verify the reward of a reward video.
 */
public class RewardLoader {

    /**
     * Names the ad (its track id), the space, the user and the reward; the answer says whether the
     * reward is valid.
     */
    public Observable<RewardResult> requestReward(final AdRequest request, final AdInfo adInfo, final TapAdConfig config) {
        return Observable.fromCallable(new Callable<RewardResult>() {
            @Override
            public RewardResult call() throws Exception {
                JSONObject body = new JSONObject().put("media_id", config.mMediaId).put("space_id", request.spaceId)
                        .putOpt("track_id", adInfo.trackId).putOpt("user_id", request.userId)
                        .putOpt("extra1", request.extra1).putOpt("reward_name", request.rewardName)
                        .put("reward_amount", request.rewardAmount);
                return new RewardResult(NetClientRegistry.getInstance().get(NetClientRegistry.AD_SERVICE)
                        .postJson("reward", body));
            }
        });
    }
}
