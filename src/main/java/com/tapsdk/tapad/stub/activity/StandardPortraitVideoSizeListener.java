/*
 * Reacts to a MediaPlayer size change by passing the player's width and height, as returned by
 * PermissionChecker.getVideoWidth and AdInfoAccessor.getVideoHeight, to
 * AdInfoConverter.applyVideoSize together with the video view of the owning
 * Stub_Standard_Portrait_Activity. The static helpers videoViewOf and activityOf each check a seed
 * value first: they follow the reference when the seed is zero or positive and return null when it
 * is negative. So the view handed on can be null.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;

import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

class StandardPortraitVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Owning activity, fixed at construction and read back through activityOf rather than
     * directly.
     */
    final Stub_Standard_Portrait_Activity activity;

    StandardPortraitVideoSizeListener(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
    }

    public static VideoSurfaceView videoViewOf(Object obj) {
        int seed = ActivityViewLookup.seed();
        if (seed >= 0) {
            return Stub_Standard_Portrait_Activity.getSurfaceView((Stub_Standard_Portrait_Activity) obj);
        }
        return null;
    }

    public static Stub_Standard_Portrait_Activity activityOf(Object obj) {
        int seed = AppPackageExtractor.seed();
        if (seed >= 0) {
            return ((StandardPortraitVideoSizeListener) obj).activity;
        }
        return null;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Returns early on a null player, or when either dimension is zero or negative, so
        // applyVideoSize only receives positive sizes; a reported width of 0 with a height of 720
        // is ignored.
        if (mediaPlayer == null) {
            return;
        }
        if (PermissionChecker.getVideoWidth(mediaPlayer) <= 0) {
            return;
        }
        if (AdInfoAccessor.getVideoHeight(mediaPlayer) <= 0) {
            return;
        }
        // The size is read back from the player, not taken from the callback arguments.
        int videoWidth = PermissionChecker.getVideoWidth(mediaPlayer);
        int videoHeight = AdInfoAccessor.getVideoHeight(mediaPlayer);
        // The activity is reached through activityOf and its view through videoViewOf, so either
        // seed check can turn the target into null before applyVideoSize runs.
        AdInfoConverter.applyVideoSize(videoViewOf(activityOf(this)), videoWidth, videoHeight);
    }
}
