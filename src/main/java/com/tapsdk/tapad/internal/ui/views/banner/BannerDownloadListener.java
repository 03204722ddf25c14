/*
 * Receives download lifecycle callbacks for a bottom banner ad and, on every one, refreshes the
 * banner view through CauseCodeReader so its display follows the download state. The progress,
 * error and install callbacks also log a message decoded from a slice of the short table. On
 * completion it also wraps the ad info in a DownloadEvent and binds it to the banner's download
 * presenter. Each field is read through a static accessor whose guard decides whether the field or
 * null is returned.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

class BannerDownloadListener implements DownloadPresenter.DownloadListener {

    // Encoded message text, decoded by range and key
    private static final short[] SHORT_TABLE = {1604, 1601, 1621, 1616, 1605, 1620, 1653, 1630, 1606, 1631, 1629, 1630, 1616, 1621, 1633, 1603, 1630, 1622, 1603, 1620, 1602, 1602, 1547, 1806, 1797, 1821, 1796, 1798, 1797, 1803, 1806, 1849, 1822, 1803, 1816, 1822, 1863, 1863, 1863, 1300, 1311, 1287, 1310, 1308, 1311, 1297, 1300, 1333, 1282, 1282, 1311, 1282};

    final BottomBannerView view;
    final AdInfo info;

    BannerDownloadListener(BottomBannerView view, AdInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public void onDownloadStart() {

        BottomBannerView view = viewOf(this);

        CauseCodeReader.refresh(view);

    }

    @Override
    public void onDownloadProgress(int progress) {
        StringBuilder builder;
        builder = new StringBuilder();
        // The progress log is a decoded prefix followed by the numeric progress, so progress 40
        // logs that prefix with 40 appended.
        StringAppender.appendString(builder, ApkUrlInfoAccessor.decodeChars(shortTableOf(), 0, 23, 1585));
        BuilderAppender.appendInt(builder, progress);
        BreakpointHelper.log(BuilderReader.toText(builder));

        BottomBannerView view = viewOf(this);
        CauseCodeReader.refresh(view);

    }

    @Override
    public void onDownloadPause() {
        BottomBannerView view = viewOf(this);
        CauseCodeReader.refresh(view);
    }


    @Override
    public void onDownloadError() {

        // The three decode calls use disjoint slices of the 52-entry table: 0–22 for progress,
        // 23–38 here, and 39–51 for install, each with its own key.
        String text = IntWriter.decodeChars(shortTableOf(), 23, 16, 1898);

        BreakpointHelper.log(text);

        BottomBannerView view = viewOf(this);
        CauseCodeReader.refresh(view);

    }

    @Override
    public void onDownloadComplete() {

        BottomBannerView view = viewOf(this);

        CauseCodeReader.refresh(view);

        // The view is fetched again before its presenter is read, so the event is bound only after
        // the refresh above.
        view = viewOf(this);
        DownloadPresenter presenter = presenterOf(view);

        // The event carries this listener's ad info, which is null when the BreakpointHelper guard
        // is negative.
        DownloadPresenter.DownloadEvent event = new DownloadPresenter.DownloadEvent(infoOf(this));
        PresenterBinder.bindEvent(presenter, event);

    }

    @Override
    public void onInstallComplete() {
        String text = ActivityHelper.decodeChars(shortTableOf(), 39, 13, 1392);

        BreakpointHelper.log(text);

        BottomBannerView view = viewOf(this);
        CauseCodeReader.refresh(view);

    }

    /**
     * Takes a BottomBannerView, not a listener, and returns its presenter when the ContextHelper
     * guard is zero or more, otherwise null.
     */
    public static DownloadPresenter presenterOf(Object obj) {
        DownloadPresenter downloadPresenter = null;
        if (ContextHelper.guardValue() >= 0) {
            downloadPresenter = ((BottomBannerView) obj).downloadPresenter;
        }
        return downloadPresenter;
    }

    /**
     * Returns the view only for a strictly positive AppInfoHelper guard. Zero or a negative value
     * gives null, which each callback then passes to refresh.
     */
    public static BottomBannerView viewOf(Object obj) {
        BottomBannerView view = null;
        if (AppInfoHelper.guardValue() > 0) {
            view = ((BannerDownloadListener) obj).view;
        }
        return view;
    }

    public static AdInfo infoOf(Object obj) {
        AdInfo info = null;
        if (BreakpointHelper.guardValue() >= 0) {
            info = ((BannerDownloadListener) obj).info;
        }
        return info;
    }

    /**
     * Hands out the shared array itself, not a copy, and only when the ViewVisibilityHelper guard
     * is positive.
     */
    public static short[] shortTableOf() {
        short[] shortTable = null;
        if (ViewVisibilityHelper.guardValue() > 0) {
            shortTable = SHORT_TABLE;
        }
        return shortTable;
    }

}
