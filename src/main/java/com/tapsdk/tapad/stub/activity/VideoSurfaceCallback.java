/*
 * Binds an interstitial activity's media player to its video surface once the surface exists.
 * surfaceCreated logs a decoded message, hands the holder to setDisplay for the player, and logs a
 * second message only when the player is not already playing; the other two callbacks do nothing.
 * Activity, player and text all come through static helpers that return null when their guard test
 * fails, and the player is looked up afresh on each use.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    /**
     * Owning activity, read back through getActivity to reach its player.
     */
    final Stub_Interstitial_Portrait_Activity activity;
    // Encoded text, read back through readChars.
    private static final short[] encodedChars = new short[]{894, 888, 895, 875, 876, 878, 872, 846, 895, 872, 876, 889, 872, 873, 1262, 1256, 1263, 1275, 1276, 1278, 1272, 1246, 1263, 1272, 1276, 1257, 1272, 1273, 1213, 1268, 1267, 1267, 1272, 1263};

    VideoSurfaceCallback(Stub_Interstitial_Portrait_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Decodes entries 0 to 13 of the 34-entry table for the first log message.
        BreakpointHelper.log(DownloadGroupCheck.readChars(getEncodedChars(), 0, 14, 781));
        if (getPlayer(getActivity(this)) != null) {
            ActivityLookupHelper.setDisplay(getPlayer(getActivity(this)), surfaceHolder);
            if (AdTextHelper.isPlaying(getPlayer(getActivity(this)))) {
                return;
            }

            // Reached only when the player is not playing; decodes the remaining 20 entries,
            // indices 14 to 33.
            BreakpointHelper.log(BreakpointHelper.readChars(getEncodedChars(), 14, 20, 1181));

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    // Each helper only acts when its guard value passes the check.
    public static MediaPlayer getPlayer(Object a) {

        // A positive guard yields null, which makes surfaceCreated skip the display setup.
        if (AdInfoAccessor.guard() <= 0) {
            return Stub_Interstitial_Portrait_Activity.getMediaPlayer((Stub_Interstitial_Portrait_Activity) a);
        }
        return null;

    }

    public static Stub_Interstitial_Portrait_Activity getActivity(Object c) {

        if (ApkUrlInfoAccessor.guard() < 0) {
            return ((VideoSurfaceCallback) c).activity;
        }
        return null;

    }

    public static short[] getEncodedChars() {

        if (AdConstants.guard() > 0) {
            return encodedChars;
        }
        return null;

    }
}
