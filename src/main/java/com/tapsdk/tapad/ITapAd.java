package com.tapsdk.tapad;

import android.content.Context;

/**
 * What the host app calls to start the SDK: {@code new TapAdImpl().init(context, config)}.
 */
public interface ITapAd {

    /**
     * 初始化 sdk
     *
     * @param context     Context 上下文
     * @param tapAdConfig 广告配置
     */
    void init(Context context, TapAdConfig tapAdConfig);
}
