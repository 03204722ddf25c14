/*
 * Connects the portrait activity's MediaPlayer to the video surface when the surface is created.
 * surfaceCreated reports a decoded message. If a player is found, it sets the surface holder as
 * the player's display and reports a second message when the player is not yet prepared. The
 * activity, the player and the encoded table are reached through XOR state-loop accessors that
 * return their target or null depending on the sign of an external value. Surface changes and
 * destruction are ignored.
 */
package com.tapsdk.tapad.stub.activity;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class StandardPortraitHolderCallback implements SurfaceHolder.Callback {
    /**
     * Holds 34 entries, read as two slices: 0 to 13 and 14 to 33. Resizing the table means
     * updating both offset and length pairs in surfaceCreated.
     */
    private static final short[] encodedData = {1360, 1366, 1361, 1349, 1346, 1344, 1350, 1376, 1361, 1350, 1346, 1367, 1350, 1351, 980, 978, 981, 961, 966, 964, 962, 996, 981, 962, 966, 979, 962, 963, 903, 974, 969, 969, 962, 981};

    final Stub_Standard_Portrait_Activity activity;

    StandardPortraitHolderCallback(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
    }

    // State 49 checks a guard value: state 204 yields the field, state 239 yields null.
    public static Stub_Standard_Portrait_Activity getActivity(Object obj) {
        // The first XOR yields 49. A readSeed() of 0 or more then leads to 239 and null, and only
        // a negative value reaches 204 and returns the activity.
        int i11 = 1616;
        while (true) {
            i11 ^= 1633;
            switch (i11) {
                case 14:
                    return null;
                case 49:
                    if (ParcelableReader.readSeed() >= 0) {
                        i11 = 1678;
                    } else {
                        i11 = 1709;
                    }
                    break;
                case 204:
                    return ((StandardPortraitHolderCallback) obj).activity;
                case 239:
                    return null;
                default:
                    continue;
            }
        }
    }

    public static MediaPlayer getPlayer(Object obj) {
        // Returns the player only when readCount() is 0 or below. A positive count yields null.
        int i11 = 1616;
        while (true) {
            i11 ^= 1633;
            switch (i11) {
                case 14:
                    return null;
                case 49:
                    if (PermissionHelper.readCount() > 0) {
                        i11 = 1678;
                    } else {
                        i11 = 1709;
                    }
                    break;
                case 204:
                    return Stub_Standard_Portrait_Activity.getMediaPlayer((Stub_Standard_Portrait_Activity) obj);
                case 239:
                    return null;
                default:
                    continue;
            }
        }
    }

    public static short[] getEncodedData() {
        // Returns the table when readOffset() is 0 or more, and null when it is negative.
        int i11 = 1616;
        while (true) {
            i11 ^= 1633;
            switch (i11) {
                case 14:
                    return null;
                case 49:
                    if (ConnectionUtils.readOffset() < 0) {
                        i11 = 1678;
                    } else {
                        i11 = 1709;
                    }
                    break;
                case 204:
                    return encodedData;
                case 239:
                    return null;
                default:
                    continue;
            }
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        BreakpointHelper.report(ExperimentConstants.decodeString(getEncodedData(), 0, 14, 1315));
        // setDisplay and isPrepared run only when the lookup returns a player. A null at any step
        // of the chain skips both calls and the second report.
        if (getPlayer(getActivity(this)) != null) {
            ActivityLookupHelper.setDisplay(getPlayer(getActivity(this)), surfaceHolder);
            if (!AdTextHelper.isPrepared(getPlayer(getActivity(this)))) {
                BreakpointHelper.report(ExperimentConstants.decodeString(getEncodedData(), 14, 20, 935));
            }
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
