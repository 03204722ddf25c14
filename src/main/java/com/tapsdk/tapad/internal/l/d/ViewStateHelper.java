package com.tapsdk.tapad.internal.l.d;

import android.view.View;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.internal.DownloadPresenter;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewStateHelper {
    private ViewStateHelper() {
    }

    /**
     * BottomBannerView: the ads area.
     */
    public static int activityViewSeed() {
        return R.id.tapad_banner_ads;
    }

    /**
     * One of the two states (DOWNLOADED, INSTALLING) in which the download button shows the install label.
     */
    public static DownloadPresenter.DownloadState installableState() {
        return DownloadPresenter.DownloadState.INSTALLING;
    }

    /**
     * Sets the view's visibility.
     */
    public static void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The state of a failed download: a click starts it again.
     */
    public static DownloadPresenter.DownloadState getFailedState() {
        return DownloadPresenter.DownloadState.FAILED;
    }

    /**
     * Sets the view's visibility.
     */
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
