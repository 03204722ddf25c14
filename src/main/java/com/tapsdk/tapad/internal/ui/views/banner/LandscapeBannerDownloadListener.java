/*
 * Reflects a landscape banner's download progress on screen. Most callbacks from DownloadPresenter
 * log a message decoded from their own slice of shortTable and then redraw the banner through
 * BannerViewUtils.refresh. Progress also updates the banner's progress bar, and completion hands a
 * DownloadEvent for the banner's ad info back to the banner's presenter.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.model.entities.AdInfo;

class LandscapeBannerDownloadListener implements DownloadPresenter.DownloadListener {
    final LandscapeBannerView bannerView;

    // Encoded log messages, each decoded from its own range and key
    private static final short[] shortTable = {1617, 1622, 1611, 1612, 1625, 1620, 1620, 1560, 1611, 1613, 1627, 1627, 1629, 1611, 1611, 2112, 2117, 2129, 2132, 2113, 2128, 2161, 2138, 2114, 2139, 2137, 2138, 2132, 2129, 2149, 2119, 2138, 2130, 2119, 2128, 2118, 2118, 2063, 1123, 1124, 1145, 1150, 1131, 1126, 1126, 1066, 1132, 1131, 1123, 1126, 2525, 2518, 2510, 2519, 2517, 2518, 2520, 2525, 2556, 2507, 2507, 2518, 2507};
    LandscapeBannerDownloadListener(LandscapeBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onDownloadStart() {
        // Uses the first 15 entries; the progress, pause and install messages take the next 23, 12
        // and 13. The four slices cover all 63 entries in order without overlap, each with its own
        // key.
        BreakpointHelper.log(AdInfoConverter.decode(shortTable, 0, 15, 1592));
        BannerViewUtils.refresh(bannerView);
    }

    @Override
    public void onDownloadProgress(int percentage) {
        StringBuilder sb = new StringBuilder();
        StringAppender.append(sb, CauseCodeReader.decode(shortTable, 15, 23, 2101));
        BuilderAppender.append(sb, percentage);
        BreakpointHelper.log(BuilderReader.asString(sb));
        // Progress of 10 or below is logged but leaves the bar unchanged. For example, 8 is only
        // logged, while 11 sets the bar to 11.
        if (percentage > 10) {
            AdInfoConverter.setProgress(LandscapeBannerView.accessProgressBar(bannerView), percentage);
        }
    }


    @Override
    public void onDownloadPause() {
        BreakpointHelper.log(ExperimentConstants.decode(shortTable, 38, 12, 1034));
        BannerViewUtils.refresh(bannerView);
    }

    @Override
    public void onDownloadError() {
        // Redraws the view without logging.
        BannerViewUtils.refresh(bannerView);
    }

    /**
     * Refreshes first, then gives the banner's presenter a new DownloadEvent built from the
     * banner's ad info.
     */
    @Override
    public void onDownloadComplete() {
        BannerViewUtils.refresh(bannerView);
        DownloadPresenter presenter = bannerView.downloadPresenter;
        AdInfo adInfo = LandscapeBannerView.accessAdInfo(bannerView);
        DownloadPresenter.DownloadEvent evt = new DownloadPresenter.DownloadEvent(adInfo);
        PresenterBinder.handle(presenter, evt);
    }

    @Override
    public void onInstallComplete() {
        BreakpointHelper.log(ViewRecycler.decode(shortTable, 50, 13, 2489));
        BannerViewUtils.refresh(bannerView);
    }
}
