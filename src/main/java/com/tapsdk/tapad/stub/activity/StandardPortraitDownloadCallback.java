/*
 * Reacts to download and install events for the portrait ad by refreshing both banner views. Every
 * callback fetches the activity, passes its portrait banner to BannerBridge.recycle and passes its
 * bottom banner to CauseBridge.read. Progress and error events also send a message decoded from
 * the shared code table to BreakpointBridge.recycle, with the progress value appended for progress
 * events. Completion also hands the stored AdInfo to the activity's download presenter. Unlike the
 * other listeners in this package, the static accessors here read their targets with no guard
 * condition.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointBridge;
import com.tapsdk.tapad.internal.download.core.cause.CauseBridge;
import com.tapsdk.tapad.internal.download.logic.flow.PresenterBridge;
import com.tapsdk.tapad.internal.general.BannerBridge;
import com.tapsdk.tapad.internal.strings.codec.ShortStringDecoder;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentStringDecoder;
import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
import com.tapsdk.tapad.model.entities.AdInfo;

/*package*/ class StandardPortraitDownloadCallback implements DownloadPresenter.DownloadListener {
    /**
     * Both fields are final and set only by the constructor. Every callback reads them through the
     * static accessors below.
     */
    final Stub_Standard_Portrait_Activity activity;
    final AdInfo info;

    StandardPortraitDownloadCallback(Stub_Standard_Portrait_Activity activity, AdInfo info){
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onDownloadStart() {
        Stub_Standard_Portrait_Activity activity = getActivity(this);
        // The portrait banner is handled before the bottom banner. The second getActivity read
        // returns the same final field.
        PortraitBannerView portraitBannerView = getPortraitView(activity);
        BannerBridge.recycle(portraitBannerView);
        activity = getActivity(this);
        BottomBannerView bottomBannerView = getBottomView(activity);
        CauseBridge.read(bottomBannerView);
    }

    /**
     * Runs once per progress report. Each call allocates a fresh StringBuilder, so no message text
     * carries over between calls.
     */
    @Override
    public void onDownloadProgress(int progress) {
        StringBuilder sb = new StringBuilder();
        // Decodes entries 0 through 22 of the table with key 0x6bd, then appends the progress as
        // decimal digits. A progress of 45 therefore ends the message with 45.
        sb.append(ShortStringDecoder.resolve(getCodeTable(),0,23,0x6bd));
        sb.append(progress);
        BreakpointBridge.recycle(sb.toString());

        Stub_Standard_Portrait_Activity activity = getActivity(this);
        PortraitBannerView portraitBannerView = getPortraitView(activity);
        BannerBridge.recycle(portraitBannerView);
        activity = getActivity(this);
        BottomBannerView bottomBannerView = getBottomView(activity);
        CauseBridge.read(bottomBannerView);
    }

    @Override
    public void onDownloadPause() {
        Stub_Standard_Portrait_Activity activity = getActivity(this);
        PortraitBannerView portraitBannerView = getPortraitView(activity);
        BannerBridge.recycle(portraitBannerView);
        activity = getActivity(this);
        BottomBannerView bottomBannerView = getBottomView(activity);
        CauseBridge.read(bottomBannerView);
    }

    @Override
    public void onInstallComplete() {
        Stub_Standard_Portrait_Activity activity = getActivity(this);
        PortraitBannerView portraitBannerView = getPortraitView(activity);
        BannerBridge.recycle(portraitBannerView);
        activity = getActivity(this);
        BottomBannerView bottomBannerView = getBottomView(activity);
        CauseBridge.read(bottomBannerView);
    }

    @Override
    public void onDownloadComplete() {
        Stub_Standard_Portrait_Activity activity = getActivity(this);
        PortraitBannerView portraitBannerView = getPortraitView(activity);
        BannerBridge.recycle(portraitBannerView);
        activity = getActivity(this);
        BottomBannerView bottomBannerView = getBottomView(activity);
        CauseBridge.read(bottomBannerView);
        // Only onDownloadComplete goes further. After the banner views are handled, it wraps the stored
        // AdInfo in a new DownloadEvent and binds that event to the activity's presenter.
        Stub_Standard_Portrait_Activity activity2 = getActivity(this);
        DownloadPresenter presenter = getPresenter(activity2);
        AdInfo adInfo = getAdInfo(this);
        // A new DownloadEvent is created on each completion rather than reused.
        DownloadPresenter.DownloadEvent downloadEvent = new DownloadPresenter.DownloadEvent(adInfo);
        PresenterBridge.bind(presenter, downloadEvent);
    }

    /**
     * Unlike onDownloadProgress, this message is passed on as decoded, with nothing appended.
     */
    @Override
    public void onDownloadError() {
        // Offset 23 and length 13 with key 0x5fd take the last 13 entries. Together with the 0..23
        // slice used in onDownloadProgress, this covers all 36 entries exactly, so resizing the table
        // means updating both offsets and lengths.
        BreakpointBridge.recycle(ExperimentStringDecoder.resolve(getCodeTable(),23,13,0x5fd));

        Stub_Standard_Portrait_Activity activity = getActivity(this);
        PortraitBannerView portraitBannerView = getPortraitView(activity);
        BannerBridge.recycle(portraitBannerView);
        activity = getActivity(this);
        BottomBannerView bottomBannerView = getBottomView(activity);
        CauseBridge.read(bottomBannerView);
    }

    // Encoded message text, decoded by offset, length and key.
    private static final short[] codeTable = {
            0x6c8, 0x6cd, 0x6d9, 0x6dc, 0x6c9, 0x6d8,
            0x6f9, 0x6d2, 0x6ca, 0x6d3, 0x6d1,
            0x6d2, 0x6dc, 0x6d9, 0x6ed, 0x6cf, 0x6d2, 0x6da, 0x6cf, 0x6d8, 0x6ce,
            0x6ce, 0x687,
            0x599, 0x592, 0x58a, 0x593, 0x591, 0x592, 0x59c, 0x599, 0x5b8,
            0x58f, 0x58f, 0x592,
            0x58f
    };

    public static short[] getCodeTable() {
        return codeTable;
    }

    /**
     * Casts its argument, so passing anything other than a StandardPortraitDownloadCallback throws
     * ClassCastException.
     */
    public static Stub_Standard_Portrait_Activity getActivity(Object obj) {
        return ((StandardPortraitDownloadCallback)obj).activity;
    }

    /**
     * These three lookups cast to the activity and forward to its static getters, so their
     * argument must be the activity, not this callback.
     */
    public static PortraitBannerView getPortraitView(Object obj) {
        return Stub_Standard_Portrait_Activity.getPortraitBannerView((Stub_Standard_Portrait_Activity)obj);
    }

    public static BottomBannerView getBottomView(Object obj) {
        return Stub_Standard_Portrait_Activity.getBottomBannerView((Stub_Standard_Portrait_Activity)obj);
    }

    public static DownloadPresenter getPresenter(Object obj) {
        return Stub_Standard_Portrait_Activity.getDownloadPresenter((Stub_Standard_Portrait_Activity)obj);
    }

    /**
     * Returns the AdInfo given at construction. onDownloadComplete is its only caller in this
     * class.
     */
    public static AdInfo getAdInfo(Object obj) {
        return ((StandardPortraitDownloadCallback)obj).info;
    }
}
