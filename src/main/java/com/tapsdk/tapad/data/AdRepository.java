package com.tapsdk.tapad.data;

import android.os.Build;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.internal.device.DeviceInfo;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.k.c.AdRequestException;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Asks the ad service for an ad of a space (TapAdNativeImpl's load calls).
 */
public class AdRepository {

    /**
     * Sends a BidRequest for the request's space and gives the first ad of the answer. An error
     * answer ends the Observable with an AdRequestException of its code and message; an answer
     * without ads with code -1.
     */
    public Observable<AdInfo> requestAd(final AdRequest request, final TapAdConfig config) {
        return Observable.fromCallable(new Callable<AdInfo>() {
            @Override
            public AdInfo call() throws Exception {
                byte[] answer = NetClientRegistry.getInstance().get(NetClientRegistry.AD_SERVICE)
                        .execute("ad", NetRequest.PROTOBUF, bidRequest(request, config).toByteArray());
                TapAdResp.BidResponse response = TapAdResp.BidResponse.parseFrom(answer);
                if (response.getCode() != 0) {
                    throw new AdRequestException(response.getCode(), response.getMsg());
                }
                if (response.getAdsCount() == 0) {
                    throw new AdRequestException(-1, response.getMsg());
                }
                return new AdInfo(response.getAds(0));
            }
        });
    }

    /**
     * The request's space, user and reward, the host's CustomUser (through the custom
     * controller), the location and the device. Unset texts stay out (protobuf takes no null).
     */
    private static TapAdResp.BidRequest bidRequest(AdRequest request, TapAdConfig config) {
        TapAdResp.BidRequest.Builder builder = TapAdResp.BidRequest.newBuilder()
                .setMediaId(config.mMediaId).setSpaceId(request.spaceId).setRewardAmount(request.rewardAmount);
        if (request.userId != null) {
            builder.setUserId(request.userId);
        }
        if (request.extra1 != null) {
            builder.setExtra1(request.extra1);
        }
        if (request.rewardName != null) {
            builder.setRewardName(request.rewardName);
        }
        CustomUser user = config.mCustomController == null ? null : config.mCustomController.getCustomUser();
        if (user != null) {
            builder.setUser(TapAdResp.UserInfo.newBuilder().setAvatarLevel(user.avatarLevel).setRealAge(user.realAge)
                    .setAvatarSex(user.avatarSex).setNewUserStatus(user.newUserStatus)
                    .setPayedUserStatus(user.payedUserStatus).setAvatarPayedToolCnt(user.avatarPayedToolCnt)
                    .setBeginMissionFinished(user.beginMissionFinished).setRealSex(user.realSex));
        }
        TapAdLocation location = DeviceInfo.get().getLocation();
        if (location != null) {
            builder.setGeo(TapAdResp.GeoInfo.newBuilder().setLatitude(location.latitude)
                    .setLongitude(location.longitude).setAccuracy(location.accuracy));
        }
        TapAdResp.DeviceInfo.Builder device = TapAdResp.DeviceInfo.newBuilder().setOsVersion(Build.VERSION.RELEASE)
                .setModel(Build.MODEL).setPackageName(DeviceInfo.get().getContext().getPackageName());
        if (DeviceInfo.get().getDeviceId() != null) {
            device.setDeviceId(DeviceInfo.get().getDeviceId());
        }
        return builder.setDevice(device).build();
    }
}
