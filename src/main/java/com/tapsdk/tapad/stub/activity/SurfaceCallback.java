/*
 * Attaches the landscape activity's MediaPlayer to a drawing surface once that surface exists, and
 * logs messages decoded from a short table. surfaceCreated reaches the player through two static
 * lookups, getActivity and then getPlayer. Each lookup returns its value only when an outside
 * helper's number passes a sign test, and null otherwise. Size changes and destruction of the
 * surface are ignored.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;

class SurfaceCallback implements SurfaceHolder.Callback {
    /**
     * Activity whose player is bound; it is set once at construction and read back only through
     * getActivity.
     */
    final Stub_Standard_Landscape_Activity activity;

    SurfaceCallback(Stub_Standard_Landscape_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Decodes the first 14 table entries with key 961; the second message takes the next 20
        // with key 1435, which together cover all 34 entries.
        BreakpointHelper.log(AdTextHelper.decodeString(getEncodedChars(), 0, 14, 961));
        MediaPlayer player = getPlayer(getActivity(this));
        // Without a player there is nothing to bind, so no display is set and no second message is
        // logged.
        if (player != null) {
            ActivityLookupHelper.setDisplay(getPlayer(getActivity(this)), surfaceHolder);
            if (!AdTextHelper.isPrepared(getPlayer(getActivity(this)))) {
                BreakpointHelper.log(AnimationStarter.decodeString(getEncodedChars(), 14, 20, 1435));
            }
        }
    }

    /**
     * Returns null when the offset is positive; otherwise it casts its argument, so anything but
     * the activity throws ClassCastException.
     */
    public static MediaPlayer getPlayer(Object obj) {
        int m = BannerViewHelper.getOffset();
        if (m <= 0) {
            return Stub_Standard_Landscape_Activity.getMediaPlayer((Stub_Standard_Landscape_Activity) obj);
        }
        return null;
    }


    public static Stub_Standard_Landscape_Activity getActivity(Object obj) {
        int m = ExperimentConstants.getLimit();
        if (m > 0) {
            return ((SurfaceCallback) obj).activity;
        }
        return null;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public static short[] getEncodedChars() {
        int m = StringAppender.getSeed();
        if (m <= 0) {
            return encodedChars;
        }
        return null;
    }

   // encoded log messages, decoded by range and key
   private static final short[] encodedChars = new short[] { 946, 948, 947, 935, 928, 930,
           932, 898, 947, 932, 928, 949, 932, 933, 1512, 1518, 1513, 1533,
           1530, 1528, 1534, 1496, 1513, 1534, 1530, 1519, 1534, 1535,
           1467, 1522, 1525, 1525, 1534, 1513 };

}
