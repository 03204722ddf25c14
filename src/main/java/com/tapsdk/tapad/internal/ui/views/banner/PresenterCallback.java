/*
 * Listens to an ad's download lifecycle and passes the banner view to IntWriter.release on each
 * event. Progress, error and install events first log a message read from the shared short array,
 * and progress adds the percentage number. On completion it wraps the ad info in a DownloadEvent
 * and hands it to the view's presenter through PresenterBinder. The view and ad info are fixed at
 * construction and read back through static accessors, each of which returns its value or null
 * depending on a check value read from another helper.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

/**
 * 下载交互
 */
class PresenterCallback implements DownloadPresenter.DownloadListener {

    /**
     * Banner this callback reports to; read back through getView rather than directly.
     */
    final RightBannerView view;
    /**
     * Ad whose download is tracked; it becomes the payload of the completion event.
     */
    final AdInfo info;

    PresenterCallback(RightBannerView view, AdInfo adInfo) {
        this.view = view;
        this.info = adInfo;
    }

    @Override
    public void onDownloadStart() {
        IntWriter.release(getView(this));
    }

    @Override
    public void onDownloadProgress(final int i) {
        StringBuilder builder = new StringBuilder();
        short[] data = getShortData();
        // Reads entries 0 to 22 of the shared array, the first of three segments that together
        // span all 52 entries.
        String text = ActivityViewLookup.decodeText(data, 0, 23, 993);
        StringAppender.appendString(builder, text);
        // The progress value goes after the decoded text, so a progress of 42 logs that text
        // ending in 42.
        BuilderAppender.appendInt(builder, i);
        text = BuilderReader.readBuilder(builder);
        BreakpointHelper.logMessage(text);
        RightBannerView bannerView = getView(this);
        IntWriter.release(bannerView);
    }

    @Override
    public void onDownloadPause() {
        IntWriter.release(getView(this));
    }

    @Override
    public void onDownloadError() {
        short[] data = getShortData();
        // Reads the second segment, entries 23 to 38.
        String text = ApkUrlInfoAccessor.decodeName(data, 23, 16, 1293);
        BreakpointHelper.logMessage(text);
        RightBannerView bannerView = getView(this);
        IntWriter.release(bannerView);
    }

    @Override
    public void onDownloadComplete() {
        RightBannerView bannerView = getView(this);
        // The view is released before the completion event is dispatched, and it is then looked up
        // again to reach its presenter.
        IntWriter.release(bannerView);
        bannerView = getView(this);
        DownloadPresenter presenter = getPresenter(bannerView);
        AdInfo adInfo = getAdInfo(this);
        DownloadPresenter.DownloadEvent event = new DownloadPresenter.DownloadEvent(adInfo);
        // The event carries the ad info from this callback, not from the view.
        PresenterBinder.dispatchEvent(presenter, event);
    }

    @Override
    public void onInstallComplete() {
        short[] data = getShortData();
        // Reads the last segment, entries 39 to 51.
        String text = DownloadGroupCheck.decodeLabel(data, 39, 13, 1268);
        BreakpointHelper.logMessage(text);
        RightBannerView bannerView = getView(this);
        IntWriter.release(bannerView);
    }

    // Returns the banner view only when the check value is not positive, otherwise null.
    public static RightBannerView getView(Object callback) {
        // A check value of zero or below returns the stored view; any positive value yields null.
        int check = BannerViewHelper.readCheck();
        if (check <= 0) {
            return ((PresenterCallback) callback).view;
        }
        return null;
    }

    // Returns the encoded data only when the check value is negative, otherwise null.
    public static short[] getShortData() {
        int check = ClickUtils.readCheck();
        if (check < 0) {
            return shortData;
        }
        return null;
    }

    /**
     * Shared by three handlers, each reading its own offset and length with its own key.
     */
    private static final short[] shortData = {916, 913, 901, 896, 917, 900,
            933, 910, 918, 911, 909, 910, 896, 901, 945, 915,
            910, 902, 915, 900, 914, 914, 987, 1385, 1378, 1402,
            1379, 1377, 1378, 1388, 1385, 1374, 1401, 1388, 1407,
            1401, 1312, 1312, 1312, 1168, 1179, 1155, 1178, 1176,
            1179, 1173, 1168, 1201, 1158, 1158, 1179, 1158};

    // Returns the view's download presenter only when the check value is not negative, otherwise null.
    public static DownloadPresenter getPresenter(Object bannerView) {
        // Here zero counts as passing, unlike getShortData and getAdInfo, which need a strictly
        // negative value.
        int check = ConnectionUtils.readCheck();
        if (check >= 0) {
            return ((RightBannerView) bannerView).downloadPresenter;
        }
        return null;
    }

    // Returns the ad info only when the check value is negative, otherwise null.
    public static AdInfo getAdInfo(Object callback) {
        // Reads the info field set by the constructor when the check value is negative.
        int check = JsonStringReader.readCheck();
        if (check < 0) {
            return ((PresenterCallback) callback).info;
        }
        return null;
    }
}
