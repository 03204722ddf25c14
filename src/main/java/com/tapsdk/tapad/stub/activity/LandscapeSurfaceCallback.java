/*
 * Once the video surface is created, it logs a decoded message and attaches the surface to the
 * host activity's media player if one exists. It logs a second message only when that player is
 * not already playing. The other two surface callbacks do nothing.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

class LandscapeSurfaceCallback implements SurfaceHolder.Callback {
    // Encoded string data, decoded at runtime
    private static final short[] shortTable=new short[]{2305, 2311, 2304, 2324, 2323, 2321, 2327, 2353, 2304, 2327, 2323, 2310, 2327, 2326, 2291, 2293, 2290, 2278, 2273, 2275, 2277, 2243, 2290, 2277, 2273, 2292, 2277, 2276, 2208, 2281, 2286, 2286, 2277, 2290};
    final Stub_Interstitial_Landscape_Activity activity;

    LandscapeSurfaceCallback(Stub_Interstitial_Landscape_Activity activity) {
        this.activity = activity;
    }



    /**
     * There is no check here: the argument is cast and read directly, so it must be the host
     * activity.
     */
    public static MediaPlayer getPlayer(Object activity) {
        return Stub_Interstitial_Landscape_Activity.accessMediaPlayer((Stub_Interstitial_Landscape_Activity) activity);
    }

    public static short[] getShortTable(){
        return shortTable;
    }
    public static Stub_Interstitial_Landscape_Activity getActivity(Object videoSurfaceCallback){
        return ((LandscapeSurfaceCallback) videoSurfaceCallback).activity;
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first 14 table entries are decoded here with key 2418, and the second message uses
        // the remaining 20 entries with key 2176.
        BreakpointHelper.log(DownloadGroupCheck.decode(getShortTable(), 0, 14, 2418));
        // The player is fetched again for each use rather than being kept after this null check.
        if (getPlayer(getActivity(this)) != null) {
            ActivityLookupHelper.setDisplay(getPlayer(getActivity(this)), holder);
            // An already playing player ends the callback early, so the second message is logged
            // only for a player that is not playing.
            if (AdTextHelper.isPlaying(getPlayer(getActivity(this)))) {
                return;
            }
            BreakpointHelper.log(AdInfoAccessor.decode(getShortTable(), 14, 20, 2176));
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
