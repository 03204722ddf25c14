/*
 * Handles the result of a permission request made before installing a downloaded file. If
 * permission is granted and the install starts for the file's resolved URI, every listener on the
 * presenter gets a success notice and the presenter is marked handled. Otherwise a decoded message
 * is logged and every listener gets a failure notice. Static accessors read this callback's fields
 * and the presenter's listener list, which both branches share.
 */
package com.tapsdk.tapad.internal;

import android.app.Activity;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.permission.request.PermissionRequestCallback;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.d.ActivityFlags;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class DownloadPermissionCallback implements PermissionRequestCallback {
    // Encoded text, decoded at runtime
    private static final short[] keys = new short[]{1523, 1524, 1513, 1518, 1531, 1526, 1526, 1466, 1532, 1531, 1523, 1526};
    final DownloadPresenter presenter;
    final Activity activity;
    /**
     * The downloaded file, turned into a URI for the install start only when permission is
     * granted.
     */
    final File file;

    DownloadPermissionCallback(DownloadPresenter presenter, Activity activity, File file) {
        this.presenter = presenter;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            Activity activity = getActivity(this);
            // The install start runs only on a grant; if it returns false, control drops through
            // to the failure path below and the handled flag is left as it was.
            if (PermissionChecker.startInstall(activity, InterstitialHelper.resolveUri(activity, getFile(this)))) {
                Iterator iterator = AdInfoAccessor.iteratorOf(listenerList(getPresenter(this)));
                while (JsonStringReader.hasNext(iterator)) {
                    ParcelableReader.notifySuccess((DownloadPresenter.DownloadListener) PermissionHelper.nextListener(iterator));
                }
                // The flag is set only after every listener has been told of success, and the
                // early return skips the failure notices.
                assignHandled(getPresenter(this), true);
                return;
            }
        }
        // Not granted: log and notify every listener of the failure
        BreakpointHelper.log(ViewVisibilityHelper.extractText(getKeys(), 0, 12, 1434));
        Iterator iterator = AdInfoAccessor.iteratorOf(listenerList(getPresenter(this)));
        while (JsonStringReader.hasNext(iterator)) {
            ActivityFlags.notifyFailure((DownloadPresenter.DownloadListener) PermissionHelper.nextListener(iterator));
        }
    }

    public static Activity getActivity(Object callback) {
        return ((DownloadPermissionCallback)callback).activity;
    }

    public static DownloadPresenter getPresenter(Object callback) {
        return ((DownloadPermissionCallback)callback).presenter;
    }

    public static List listenerList(Object presenter) {
        return DownloadPresenter.getListeners((DownloadPresenter)presenter);
    }

    public static File getFile(Object callback) {
        return ((DownloadPermissionCallback)callback).file;
    }

    /**
     * Writes the flag straight to the presenter's field and returns the value it was given.
     */
    public static boolean assignHandled(Object presenter, boolean handled) {
        ((DownloadPresenter)presenter).handled = handled;
        return handled;
    }

    public static short[] getKeys() {
        return keys;
    }
}
