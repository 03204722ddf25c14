/*
 * Reacts to video size changes from a MediaPlayer and, when the player reports a positive width
 * and height, passes them with the activity's video surface view to AdInfoConverter.applySize. The
 * static helpers look up the owning activity and then its surface view, and either one returns
 * null when its guard check fails.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;

import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

/**
 * 视频尺寸变化监听
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final Stub_Standard_Landscape_Activity activity;

    VideoSizeListener(Stub_Standard_Landscape_Activity activity) {
        this.activity = activity;
    }

    /**
     * The argument is cast to the activity, so any other object throws; the surface view is
     * returned only while ClickUtils.guardValue() is negative.
     */
    public static VideoSurfaceView getVideoView(Object o) {
        if (ClickUtils.guardValue() < 0) {
            return Stub_Standard_Landscape_Activity.getSurfaceView((Stub_Standard_Landscape_Activity) o);
        }
        return null;
    }

    public static Stub_Standard_Landscape_Activity getActivity(Object o) {
        if (BuilderAppender.guardValue() <= 0) {
            return ((VideoSizeListener) o).activity;
        }
        return null;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A null player, or a width or height of zero or less as read from the player, ends the
        // call with no resize; the callback's own width and height arguments are not used.
        if (mp == null) return;
        if (PermissionChecker.getVideoWidth(mp) <= 0) return;
        if (AdInfoAccessor.getVideoHeight(mp) <= 0) return;

        // 按视频尺寸更新视图
        int videoWidth = PermissionChecker.getVideoWidth(mp);
        int videoHeight = AdInfoAccessor.getVideoHeight(mp);
        // A null from either helper is handed on to applySize unchanged.
        AdInfoConverter.applySize(getVideoView(getActivity(this)), videoWidth, videoHeight);
    }
}
