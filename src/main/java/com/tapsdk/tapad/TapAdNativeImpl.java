package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.data.AdRepository;
import com.tapsdk.tapad.exceptions.AdException;
import com.tapsdk.tapad.model.entities.AdInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 推广 API 实现: asks the ad server for the request's space id and hands the ad to the listener.
 */
public class TapAdNativeImpl implements TapAdNative {

    private final TapAdConfig tapAdConfig;
    private final AdRepository adRepository = new AdRepository();

    /**
     * The ads show in the activity their show call is given, so the context is not kept.
     */
    public TapAdNativeImpl(Context context, TapAdConfig tapAdConfig) {
        this.tapAdConfig = tapAdConfig;
    }

    @Override
    public void loadSplashAd(AdRequest adRequest, AdListener<TapSplashAd> listener) {
        load(adRequest, listener, TapSplashAd::new);
    }

    @Override
    public void loadBannerAd(AdRequest adRequest, AdListener<TapBannerAd> listener) {
        load(adRequest, listener, TapBannerAd::new);
    }

    @Override
    public void loadInterstitialAd(final AdRequest adRequest, AdListener<TapInterstitialAd> listener) {
        load(adRequest, listener, adInfo -> new TapInterstitialAd(adInfo, adRequest));
    }

    @Override
    public void loadRewardVideoAd(final AdRequest adRequest, AdListener<TapRewardVideoAd> listener) {
        load(adRequest, listener, adInfo -> new TapRewardVideoAd(adInfo, adRequest));
    }

    /**
     * The request runs on the IO scheduler; the ad or the error reaches the listener on the main thread.
     */
    private <T> void load(AdRequest adRequest, final AdListener<T> listener, final Function<AdInfo, T> adOf) {
        adRepository.requestAd(adRequest, tapAdConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdInfo>() {
                    @Override
                    public void accept(AdInfo adInfo) throws Exception {
                        listener.onAdLoad(adOf.apply(adInfo));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AdException adException = new AdException(throwable);
                        listener.onError(adException.code, adException.message);
                    }
                });
    }
}
