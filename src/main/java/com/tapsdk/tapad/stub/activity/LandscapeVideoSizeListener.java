/*
 * Responds to a change in video size by reading the player's own width and height, not the
 * callback's arguments. It hands them, together with the activity's video surface, to
 * AdInfoConverter.setVideoSize. A null player or a dimension of zero or below ends the call with
 * no resize.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;

import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.video.VideoSurfaceView;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

// Resizes the video surface to the size of the player's video.
class LandscapeVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final Stub_Interstitial_Landscape_Activity activity;

    LandscapeVideoSizeListener(Stub_Interstitial_Landscape_Activity activity) {
        this.activity = activity;
    }

    // Yields null when the state check does not allow access.
    public static Stub_Interstitial_Landscape_Activity activityOf(Object obj) {
        if (AdInfoAccessor.accessorState() <= 0) {
            return ((LandscapeVideoSizeListener) obj).activity;
        }
        return null;
    }

    // Yields null when the state check does not allow access.
    public static VideoSurfaceView getVideoSurfaceView(Object obj) {
        if (ActivityViewLookup.lookupState() > 0) {
            return Stub_Interstitial_Landscape_Activity.accessSurfaceView((Stub_Interstitial_Landscape_Activity) obj);
        }
        return null;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Checked before any reads, because every later step queries this player.
        if (mediaPlayer == null) {
            return;
        }
        if (PermissionChecker.getVideoWidth(mediaPlayer) <= 0) {
            return;
        }
        if (AdInfoAccessor.getVideoHeight(mediaPlayer) <= 0) {
            return;
        }
        // The width and height are read from the player again after the checks, and the callback's
        // width and height parameters go unused.
        int videoWidth = PermissionChecker.getVideoWidth(mediaPlayer);
        int videoHeight = AdInfoAccessor.getVideoHeight(mediaPlayer);
        // activityOf needs an accessor state of zero or below and getVideoSurfaceView needs a
        // lookup state above zero; if either check fails, null is passed along.
        AdInfoConverter.setVideoSize(getVideoSurfaceView(activityOf(this)), videoWidth, videoHeight);
    }

}
