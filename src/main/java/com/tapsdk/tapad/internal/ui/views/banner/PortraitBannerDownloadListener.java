/*
 * Reacts to download-state callbacks from DownloadPresenter for one portrait banner. Every
 * callback except onDownloadError logs a message decoded from a slice of the shared short table.
 * Every callback except onDownloadProgress passes the banner view to ViewRecycler.recycle.
 * Progress above 10 also updates the banner's progress bar, and completion binds a new
 * DownloadEvent for the banner's AdInfo to its presenter. The only instance state is the banner
 * view, and the other accessors read from it.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.widget.ProgressBar;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

class PortraitBannerDownloadListener implements DownloadPresenter.DownloadListener {

    /**
     * Holds 63 values read as four contiguous slices by start and length: 0 and 15 for start, 15
     * and 23 for progress, 38 and 12 for pause, and 50 and 13 for install complete. The lengths
     * 15+23+12+13 tile the whole array, so changing one slice means keeping the other offsets
     * consistent.
     */
    private static final short[] encodedStrings = {
            3323,
            3324,
            3297,
            3302,
            3315,
            3326,
            3326,
            3250,
            3297,
            3303,
            3313,
            3313,
            3319,
            3297,
            3297,
            1031,
            1026,
            1046,
            1043,
            1030,
            1047,
            1078,
            1053,
            1029,
            1052,
            1054,
            1053,
            1043,
            1046,
            1058,
            1024,
            1053,
            1045,
            1024,
            1047,
            1025,
            1025,
            1096,
            824,
            831,
            802,
            805,
            816,
            829,
            829,
            881,
            823,
            816,
            824,
            829,
            1452,
            1447,
            1471,
            1446,
            1444,
            1447,
            1449,
            1452,
            1421,
            1466,
            1466,
            1447,
            1466
    };

    /**
     * The banner whose progress bar, presenter and ad info the callbacks reach; all other
     * accessors start from it.
     */
    final PortraitBannerView view;

    PortraitBannerDownloadListener(PortraitBannerView portraitBannerView) {
        this.view = portraitBannerView;
    }

    // Each accessor yields its value only while its guard flag allows it, otherwise null.
    public static short[] getEncodedStrings() {
        if (InterstitialHelper.flag() < 0) {
            return encodedStrings;
        }
        return null;
    }

    public static PortraitBannerView getView(Object portraitBannerDownloadListener) {
        if (JsonStringReader.flag() < 0) {
            return ((PortraitBannerDownloadListener) portraitBannerDownloadListener).view;
        }
        return null;
    }

    /**
     * These three accessors take the banner view, not this listener, and read its presenter, its
     * ad info and its download progress bar.
     */
    public static DownloadPresenter getPresenter(Object portraitBannerView) {
        if (ParcelLongWriter.flag() > 0) {
            return ((PortraitBannerView) portraitBannerView).downloadPresenter;
        }
        return null;
    }

    public static AdInfo getAdInfo(Object portraitBannerView) {
        if (ActivityFlags.flag() > 0) {
            return PortraitBannerView.getAdInfo((PortraitBannerView) portraitBannerView);
        }
        return null;
    }

    public static ProgressBar getProgressBar(Object portraitBannerView) {
        if (ApkUrlInfoAccessor.flag() < 0) {
            return PortraitBannerView.getPortraitDownloadProgressBar((PortraitBannerView) portraitBannerView);
        }
        return null;
    }

    @Override
    public void onDownloadStart() {
        BreakpointHelper.log(AdConstants.decode(getEncodedStrings(), 0, 15, 3218));
        ViewRecycler.recycle(getView(this));
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Builds the log line as the decoded prefix followed by the progress number, then logs the
        // string read back from the builder.
        StringBuilder builder = new StringBuilder();
        StringAppender.append(builder, CauseCodeReader.decode(getEncodedStrings(), 15, 23, 1138));
        BuilderAppender.append(builder, progress);
        BreakpointHelper.log(BuilderReader.read(builder));
        // Only values above 10 move the bar. A value of 10 is logged but leaves the bar as it was,
        // while 11 is logged and also passed to AdInfoConverter.updateProgress.
        if (progress > 10) {
            AdInfoConverter.updateProgress(getProgressBar(getView(this)), progress);
        }
    }

    @Override
    public void onDownloadPause() {
        BreakpointHelper.log(JsonStringReader.decode(getEncodedStrings(), 38, 12, 849));
        ViewRecycler.recycle(getView(this));
    }

    @Override
    public void onDownloadError() {
        ViewRecycler.recycle(getView(this));
    }

    @Override
    public void onDownloadComplete() {
        // The view is recycled before the presenter and ad info are read from it. Then a fresh
        // DownloadEvent wrapping that ad info is bound to the presenter.
        ViewRecycler.recycle(getView(this));
        PortraitBannerView view = getView(this);
        DownloadPresenter downloadPresenter = getPresenter(view);
        AdInfo adInfo = getAdInfo(view);
        PresenterBinder.bind(downloadPresenter, new DownloadPresenter.DownloadEvent(adInfo));
    }

    @Override
    public void onInstallComplete() {
        BreakpointHelper.log(AdTextHelper.decode(getEncodedStrings(), 50, 13, 1480));
        ViewRecycler.recycle(getView(this));
    }
}
