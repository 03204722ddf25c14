package com.tapsdk.tapad;

/**
 * 推广 API，由 {@link TapAdManager#createAdNative(android.content.Context)} 创建
 */
public interface TapAdNative {

    /**
     * Receives the loaded ad, or the error code and message (as {@link com.tapsdk.tapad.exceptions.AdException}
     * carries them), on the main thread.
     */
    interface AdListener<T> {

        void onAdLoad(T ad);

        void onError(int code, String message);
    }

    /**
     * 加载开屏广告
     */
    void loadSplashAd(AdRequest adRequest, AdListener<TapSplashAd> listener);

    /**
     * 加载 Banner 广告
     */
    void loadBannerAd(AdRequest adRequest, AdListener<TapBannerAd> listener);

    /**
     * 加载插屏广告
     */
    void loadInterstitialAd(AdRequest adRequest, AdListener<TapInterstitialAd> listener);

    /**
     * 加载激励视频广告
     */
    void loadRewardVideoAd(AdRequest adRequest, AdListener<TapRewardVideoAd> listener);
}
