/*
 * Resizes the interstitial's video view when the media player reports a new video size. The
 * callback's width and height arguments are ignored. The size is read again from the player, and
 * only when both dimensions are positive is it passed with the activity's video view to
 * AdInfoConverter.applyVideoSize. The helpers reach the activity and its view only when external
 * state checks allow, and return null otherwise.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;

import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;

/**
 * 插屏视频播放尺寸变化监听回调
 */
class InterstitialVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final Stub_Interstitial_Portrait_Activity activity;

    InterstitialVideoSizeListener(Stub_Interstitial_Portrait_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        if (mediaPlayer == null) {
            return;
        }
        int videoWidth = PermissionChecker.videoWidthOf(mediaPlayer);
        // A zero or negative width or height leaves the view unchanged.
        if (videoWidth > 0) {
            int videoHeight = AdInfoAccessor.videoHeightOf(mediaPlayer);
            if (videoHeight > 0) {
                int currentWidth = PermissionChecker.videoWidthOf(mediaPlayer);
                int currentHeight = AdInfoAccessor.videoHeightOf(mediaPlayer);
                //根据视频实际尺寸动态调整
                AdInfoConverter.applyVideoSize(getVideoView(getActivity(this)), currentWidth, currentHeight);
            }
        }
    }

    public static VideoSurfaceView getVideoView(Object instance) {
        // The video view is returned only when groupState() is zero or negative.
        if (DownloadGroupCheck.groupState() <= 0) {
            return Stub_Interstitial_Portrait_Activity.videoSurfaceViewOf((Stub_Interstitial_Portrait_Activity) instance);
        }
        return null;
    }

    public static Stub_Interstitial_Portrait_Activity getActivity(Object instance) {
        // This test is strict: zero yields null here, whereas getVideoView accepts zero.
        if (BuilderReader.readerState() < 0) {
            return ((InterstitialVideoSizeListener) instance).activity;
        }
        return null;
    }
}
