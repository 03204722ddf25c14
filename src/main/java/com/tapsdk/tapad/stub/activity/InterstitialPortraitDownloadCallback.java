/*
 * Listens for download events from the portrait stub activity and, on each event, refreshes that
 * activity's portrait banner and bottom banner views. It keeps the activity and the ad info it was
 * given at construction. Static accessors read these values, or views held by the activity, back
 * out, and each accessor returns null when a guard value read from another class is out of range.
 * Each callback loops over a string state key: hashKey maps the key to a case, the case runs one
 * step and stores the next key, and the loop ends at a case that returns. onDownloadProgress and onDownloadError
 * also report text built from the shorts table, and onDownloadComplete hands a new download event to the
 * activity's presenter.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.banner.BottomBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.PortraitBannerView;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

/**
 * 竖版插屏的下载回调，刷新横幅视图
 */
class InterstitialPortraitDownloadCallback implements DownloadPresenter.DownloadListener {

    /**
     * Holds 36 entries shared by two methods. onDownloadProgress passes 0 and 23 with this array, and
     * onDownloadError passes 23 and 13. Read as offset and length, these split the entries between the
     * two methods without overlap.
     */
    private static final short[] encodedShorts = {530, 535, 515, 518, 531, 514, 547, 520, 528, 521, 523, 520, 518, 515, 567, 533, 520, 512, 533, 514, 532, 532, 605, 1103, 1092, 1116, 1093, 1095, 1092, 1098, 1103, 1134, 1113, 1113, 1092, 1113};
    /**
     * Every callback reads the activity through activityOf(this), not from this field directly.
     * The banner views and the presenter are then fetched from the activity returned.
     */
    final Stub_Interstitial_Portrait_Activity activity;
    /**
     * Only onDownloadComplete reads this field, through infoOf, and uses it to build the download event.
     */
    final AdInfo info;

    /**
     * Stores both arguments as given without checking them. A null here surfaces only later, when
     * a callback passes the value on.
     */
    InterstitialPortraitDownloadCallback(Stub_Interstitial_Portrait_Activity activity, AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    // 守卫值不满足时返回 null
    public static PortraitBannerView portraitBannerOf(Object object) {
        if (IntWriter.readFlag() > 0) {
            return null;
        }
        // The cast requires the argument to be the portrait activity, and any other type throws
        // ClassCastException. A null argument passes the cast unchanged to the activity's static
        // getter.
        return Stub_Interstitial_Portrait_Activity.getPortraitBannerView((Stub_Interstitial_Portrait_Activity) object);
    }

    public static BottomBannerView bottomBannerOf(Object object) {
        // Unlike portraitBannerOf, this accessor yields the view only when readState() is
        // negative. A state of 0 or more returns null.
        if (AdInfoAccessor.readState() >= 0) {
            return null;
        }
        return Stub_Interstitial_Portrait_Activity.getBottomBannerView((Stub_Interstitial_Portrait_Activity) object);
    }

    public static Stub_Interstitial_Portrait_Activity activityOf(Object object) {
        // Only a positive marker lets the stored activity through, so a marker of 0 returns null.
        // That null then flows into the banner and presenter accessors in every callback.
        if (BannerViewUtils.readMarker() <= 0) {
            return null;
        }
        // The argument must be an InterstitialPortraitDownloadCallback. Callers always pass this.
        return ((InterstitialPortraitDownloadCallback) object).activity;
    }

    public static short[] encodedShortsOf() {
        // A negative sign returns null. Otherwise the shared static array itself is returned, so a
        // caller that writes to it changes what later calls see.
        if (AdTextHelper.readSign() < 0) {
            return null;
        }
        return encodedShorts;
    }

    public static AdInfo infoOf(Object object) {
        // A positive level returns null, and onDownloadComplete would then build its event from a null
        // AdInfo.
        if (InterstitialHelper.readLevel() > 0) {
            return null;
        }
        return ((InterstitialPortraitDownloadCallback) object).info;
    }

    public static DownloadPresenter presenterOf(Object object) {
        // Any positive guard returns null, so onDownloadComplete would pass a null presenter to
        // handleEvent.
        if (ApkUrlInfoAccessor.readGuard() > 0) {
            return null;
        }
        // Casts the argument to the activity in the same way as portraitBannerOf. A different type
        // throws ClassCastException.
        return Stub_Interstitial_Portrait_Activity.getDownloadPresenter((Stub_Interstitial_Portrait_Activity) object);
    }

    @Override
    public void onDownloadStart() {
        BottomBannerView bottomBannerView = null;
        // The starting key selects the first step. Each later key is set by the step before it, so
        // changing a key string changes which step runs next.
        String str = "\u06e3\u06e2\u06df";
        PortraitBannerView portraitBannerView = null;
        Stub_Interstitial_Portrait_Activity activity = null;
        // 按状态键依次执行各步骤
        while (true) {
            // The switch matches the hashed value, not the string itself, so every key must hash
            // to one of the case numbers.
            switch (BreakpointHelper.hashKey(str)) {
                case 56358:
                    ViewRecycler.updatePortraitBanner(portraitBannerView);
                    str = "\u06e5\u06e0";
                    continue;
                case 56447:
                    // The activity local starts as null and is filled by one of the two activityOf
                    // steps. If this step runs before either of them, portraitBannerOf receives
                    // null.
                    portraitBannerView = portraitBannerOf(activity);
                    str = "\u06e1\u06e7";
                    continue;
                case 56475:
                    activity = activityOf(this);
                    str = "\u06e6\u06e5\u06e3";
                    continue;
                case 1750624:
                    activity = activityOf(this);
                    str = "\u06e4\u06e3";
                    continue;
                case 1751589:
                    CauseCodeReader.updateBottomBanner(bottomBannerView);
                    str = "\u06e4\u06e3\u06e7";
                    continue;
                case 1753604:
                    bottomBannerView = bottomBannerOf(activity);
                    str = "\u06e4\u06e2\u06e3";
                    continue;
                // In onDownloadStart any key that matches no case ends the method. An unmatched key
                // therefore stops the banner updates instead of looping.
                default:
                    return;
            }
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        BottomBannerView bottomBannerView = null;
        // The locals declared after the key are passed between steps. A step that reads one
        // depends on an earlier step having stored it, or it sees the initial null.
        String str = "\u06e4\u06e6\u06e2";
        PortraitBannerView portraitBannerView = null;
        Stub_Interstitial_Portrait_Activity activity = null;
        String msg = null;
        short[] encoded = null;
        StringBuilder sb = null;
        while (true) {
            switch (BreakpointHelper.hashKey(str)) {
                case 56446:
                    // Produces the first part of the message from this method's share of the
                    // shorts table. If encodedShortsOf() returned null, that null is what gets
                    // passed here.
                    msg = IntWriter.codeToText(encoded, 0, 23, 615);
                    str = "\u06e4\u06df\u06e8";
                    continue;
                case 1747717:
                    ViewRecycler.updatePortraitBanner(portraitBannerView);
                    str = "\u06e6\u06e1\u06e2";
                    continue;
                case 1748857:
                    encoded = encodedShortsOf();
                    str = "\u06e4\u06e2";
                    continue;
                case 1748893:
                    // Reports msg, which by data flow is meant to hold the builder's text. That
                    // text is the decoded prefix followed by the progress.
                    BreakpointHelper.report(msg);
                    str = "\u06e7\u06e5\u06e8";
                    continue;
                case 1749604:
                    // Appends the progress from the callback to the same builder, after or
                    // before the prefix depending on which key the steps reach first.
                    BuilderAppender.appendInt(sb, progress);
                    str = "\u06e5\u06e3\u06e3";
                    continue;
                case 1750748:
                    return;
                case 1751501:
                    StringAppender.appendString(sb, msg);
                    str = "\u06e2\u06e0\u06e2";
                    continue;
                case 1751648:
                    portraitBannerView = portraitBannerOf(activity);
                    str = "\u06e0\u06e1\u06e6";
                    continue;
                case 1751712:
                    // The builder is created by its own step. The append steps need it to exist
                    // first, or they receive a null sb.
                    sb = new StringBuilder();
                    str = "\u06e1\u06e7\u06df";
                    continue;
                case 1751744:
                    CauseCodeReader.updateBottomBanner(bottomBannerView);
                    str = "\u06e3\u06e6\u06df";
                    continue;
                case 1752581:
                    // Overwrites msg, which first held the decoded prefix, with the builder's
                    // full contents ready for reporting.
                    msg = BuilderReader.readString(sb);
                    str = "\u06e1\u06e8\u06e4";
                    continue;
                case 1753479:
                    activity = activityOf(this);
                    str = "\u06e3\u06e3";
                    continue;
                case 1754570:
                    activity = activityOf(this);
                    str = "\u06e4\u06e4\u06e0";
                    continue;
                // Here the default branch does real work by loading the bottom banner. The loop
                // ends only at the case that returns, and any unmatched key keeps re-entering this
                // branch.
                default:
                    bottomBannerView = bottomBannerOf(activity);
                    str = "\u06e4\u06e7\u06e3";
                    continue;
            }
        }
    }

    @Override
    public void onDownloadPause() {
        BottomBannerView bottomBannerView = null;
        // onDownloadPause runs the same refresh steps as onDownloadStart, but leaves through an explicit return
        // case instead of through default.
        String str = "\u06e6\u06e2\u06e2";
        PortraitBannerView portraitBannerView = null;
        Stub_Interstitial_Portrait_Activity activity = null;
        while (true) {
            switch (BreakpointHelper.hashKey(str)) {
                case 1748801:
                    CauseCodeReader.updateBottomBanner(bottomBannerView);
                    str = "\u06e5\u06e4\u06e6";
                    continue;
                case 1748830:
                    bottomBannerView = bottomBannerOf(activity);
                    str = "\u06e1\u06e5\u06e5";
                    continue;
                case 1748895:
                    ViewRecycler.updatePortraitBanner(portraitBannerView);
                    str = "\u06e5\u06e8\u06e5";
                    continue;
                case 1752615:
                    return;
                case 1752738:
                    activity = activityOf(this);
                    str = "\u06e1\u06e6\u06e3";
                    continue;
                case 1753510:
                    activity = activityOf(this);
                    str = "\u06e1\u06e7\u06df";
                    continue;
                // Loading the portrait banner sits in the default branch, so it runs for every key
                // that has no case of its own.
                default:
                    portraitBannerView = portraitBannerOf(activity);
                    str = "\u06e1\u06e8\u06e6";
                    continue;
            }
        }
    }

    @Override
    public void onInstallComplete() {
        BottomBannerView bottomBannerView = null;
        // onInstallComplete has the same shape as onDownloadPause: fetch the activity, fetch both banners, update
        // each, then return.
        String str = "\u06e6\u06e3\u06e3";
        PortraitBannerView portraitBannerView = null;
        Stub_Interstitial_Portrait_Activity activity = null;
        while (true) {
            switch (BreakpointHelper.hashKey(str)) {
                case 1747777:
                    ViewRecycler.updatePortraitBanner(portraitBannerView);
                    str = "\u06e2\u06e7\u06e6";
                    continue;
                case 1749731:
                    bottomBannerView = bottomBannerOf(activity);
                    str = "\u06e6\u06e1\u06e2";
                    continue;
                case 1749825:
                    activity = activityOf(this);
                    str = "\u06e2\u06e4\u06e5";
                    continue;
                case 1753479:
                    CauseCodeReader.updateBottomBanner(bottomBannerView);
                    str = "\u06e8\u06e2\u06e6";
                    continue;
                case 1753542:
                    activity = activityOf(this);
                    str = "\u06e5\u06e4\u06e8";
                    continue;
                case 1755436:
                    return;
                // As in onDownloadPause, the default loads the portrait banner. The method stops only at
                // the return case.
                default:
                    portraitBannerView = portraitBannerOf(activity);
                    str = "\u06e0\u06e3\u06e4";
                    continue;
            }
        }
    }

    @Override
    public void onDownloadComplete() {
        DownloadPresenter.DownloadEvent downloadEvent = null;
        // onDownloadComplete uses the most locals. Beyond refreshing the banners, it joins infoOf,
        // presenterOf and the event constructor into one hand-off.
        String str = "\u06e0\u06e1\u06e7";
        AdInfo adInfo = null;
        DownloadPresenter downloadPresenter = null;
        BottomBannerView bottomBannerView = null;
        PortraitBannerView portraitBannerView = null;
        Stub_Interstitial_Portrait_Activity activity = null;
        while (true) {
            switch (BreakpointHelper.hashKey(str)) {
                case 1747650:
                    adInfo = infoOf(this);
                    str = "\u06e6\u06e7\u06e1";
                    continue;
                case 1747718:
                    activity = activityOf(this);
                    str = "\u06e1\u06e1\u06e5";
                    continue;
                case 1748677:
                    portraitBannerView = portraitBannerOf(activity);
                    str = "\u06e3\u06e5\u06e6";
                    continue;
                case 1750687:
                    // Passes the event to the presenter. This needs the presenter and event steps
                    // to have stored their values first, or either argument is still null.
                    PresenterBinder.handleEvent(downloadPresenter, downloadEvent);
                    str = "\u06e5\u06e5\u06e7";
                    continue;
                case 1750724:
                    ViewRecycler.updatePortraitBanner(portraitBannerView);
                    str = "\u06e4\u06e3\u06e3";
                    continue;
                case 1751620:
                    activity = activityOf(this);
                    str = "\u06e6\u06df\u06e8";
                    continue;
                case 1752647:
                    return;
                case 1752672:
                    CauseCodeReader.updateBottomBanner(bottomBannerView);
                    str = "\u06e7\u06df\u06e4";
                    continue;
                case 1753664:
                    // Wraps the stored ad info, or null if infoOf returned null, in a new event
                    // each time the callback runs.
                    downloadEvent = new DownloadPresenter.DownloadEvent(adInfo);
                    str = "\u06e3\u06e4\u06e0";
                    continue;
                case 1754380:
                    activity = activityOf(this);
                    str = "\u06e8\u06e4\u06e1";
                    continue;
                case 1755493:
                    // Takes the presenter from the activity loaded earlier, so a null activity
                    // leads to a null presenter here.
                    downloadPresenter = presenterOf(activity);
                    str = "\u06e0\u06df\u06e1";
                    continue;
                // The default branch again loads the bottom banner, and only the return case ends
                // the loop.
                default:
                    bottomBannerView = bottomBannerOf(activity);
                    str = "\u06e5\u06e6\u06e1";
                    continue;
            }
        }
    }

    @Override
    public void onDownloadError() {
        BottomBannerView bottomBannerView = null;
        // onDownloadError reports a message but builds no string. Its text comes straight from the second
        // share of the shorts table.
        String str = "\u06e5\u06e1\u06df";
        PortraitBannerView portraitBannerView = null;
        Stub_Interstitial_Portrait_Activity activity = null;
        String msg = null;
        short[] encoded = null;
        while (true) {
            switch (BreakpointHelper.hashKey(str)) {
                case 1746756:
                    ViewRecycler.updatePortraitBanner(portraitBannerView);
                    str = "\u06e4\u06e5\u06e4";
                    continue;
                case 1746782:
                    bottomBannerView = bottomBannerOf(activity);
                    str = "\u06e1\u06e4\u06e6";
                    continue;
                case 1748771:
                    CauseCodeReader.updateBottomBanner(bottomBannerView);
                    str = "\u06e2\u06df\u06e5";
                    continue;
                case 1749576:
                    return;
                case 1750596:
                    // Reports msg as produced by decodeShorts, without appending any code.
                    BreakpointHelper.report(msg);
                    str = "\u06e6\u06e0\u06e1";
                    continue;
                case 1750624:
                    // Reads 13 entries starting at index 23, the share of the table not used by
                    // onDownloadProgress.
                    msg = JsonStringReader.decodeShorts(encoded, 23, 13, 1067);
                    str = "\u06e3\u06e1\u06e2";
                    continue;
                case 1751683:
                    activity = activityOf(this);
                    str = "\u06df\u06e2\u06e1";
                    continue;
                case 1752515:
                    encoded = encodedShortsOf();
                    str = "\u06e3\u06e2\u06df";
                    continue;
                case 1753447:
                    activity = activityOf(this);
                    str = "\u06e4\u06e1\u06e8";
                    continue;
                // Loading the portrait banner is the default step here as well. Any key without
                // its own case reaches it.
                default:
                    portraitBannerView = portraitBannerOf(activity);
                    str = "\u06df\u06e1\u06e6";
                    continue;
            }
        }
    }
}
