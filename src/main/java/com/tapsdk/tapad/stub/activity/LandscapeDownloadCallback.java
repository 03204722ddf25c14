/*
 * Listens to one ad's download for the landscape interstitial activity. Every listener method
 * fetches the activity through getActivity, reads its landscape and right banner views, and passes
 * them to BannerViewUtils.recycle and IntWriter.release. onDownloadProgress and onDownloadError
 * also log a message decoded from encodedStrings. onDownloadComplete also wraps the ad in a
 * DownloadEvent and binds it to the activity's DownloadPresenter. All reads go through the static
 * accessors at the end; each is gated by its own outside guard value and yields null when the gate
 * fails, so a null can flow into the next step.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.banner.LandscapeBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.RightBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

// Each callback runs as a state machine: the state string picks the next step until a terminal state returns.
class LandscapeDownloadCallback implements DownloadPresenter.DownloadListener {

    // Encoded text, decoded on demand.
    private static final short[] encodedStrings = {493, 488, 508, 505, 492, 509, 476, 503, 495, 502, 500, 503, 505, 508, 456,
            490, 503, 511, 490, 509, 491, 491, 418, 1692, 1687, 1679, 1686, 1684, 1687, 1689, 1692, 1725, 1674, 1674,
            1687, 1674};

    /**
     * Held for the life of the callback; the listener methods shadow it with a local of the same
     * name and reach it only through getActivity.
     */
    final Stub_Interstitial_Landscape_Activity activity;

    /**
     * Ad this callback reports on; onDownloadComplete wraps it in a DownloadEvent.
     */
    final AdInfo info;

    /**
     * Neither argument is checked for null; a null activity reaches the banner and presenter
     * accessors, where the cast of null succeeds and the outcome rests on the activity's static
     * accessors.
     */
    LandscapeDownloadCallback(Stub_Interstitial_Landscape_Activity activity, AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    /**
     * The local activity is set by either of two cases that both call getActivity, and it is the
     * only source for both banner-view reads, so those reads receive null unless one of those
     * cases ran first.
     */
    @Override
    public void onDownloadStart() {
        String key = "\u06e8\u06e1\u06e6";
        RightBannerView rightBannerView = null;
        Stub_Interstitial_Landscape_Activity activity = null;
        LandscapeBannerView landscapeBannerView = null;
        while (true) {
            // A case ends with break, which leaves only the switch; the enclosing while loop then
            // dispatches on the new key, and only the case with return ends the method.
            switch (BreakpointHelper.stateFor(key)) {
                case 1746757:
                    return;
                case 1748740:
                    BannerViewUtils.recycle(landscapeBannerView);
                    key = "\u06e6\u06e7\u06e0";
                    break;
                case 1749857:
                    IntWriter.release(rightBannerView);
                    key = "\u06df\u06e1\u06e7";
                    break;
                case 1751741:
                    rightBannerView = getRightBannerView(activity);
                    key = "\u06e2\u06e8\u06e7";
                    break;
                case 1753663:
                    activity = getActivity(this);
                    key = "\u06e4\u06e7\u06e0";
                    break;
                case 1755405:
                    activity = getActivity(this);
                    key = "\u06e8\u06e5\u06e5";
                    break;
                default:
                    landscapeBannerView = getLandscapeBannerView(activity);
                    key = "\u06e1\u06e3\u06e6";
                    break;
            }
        }
    }

    /**
     * The progress value is appended as an int into a fresh StringBuilder together with the
     * decoded text; the builder starts as null, so the append steps rely on the case that creates
     * it having run before them.
     */
    @Override
    public void onDownloadProgress(int progress) {
        // Same dispatch as onDownloadStart; this method ends only at state 1754627.
        String key = "\u06e5\u06e2\u06e0";
        Stub_Interstitial_Landscape_Activity activity = null;
        LandscapeBannerView landscapeBannerView = null;
        RightBannerView rightBannerView = null;
        StringBuilder sb = null;
        String msg = null;
        short[] encoded = null;
        while (true) {
            switch (BreakpointHelper.stateFor(key)) {
                case 1746757:
                    // Offset 0 with 23 entries. onDownloadError reads 13 entries from offset 23,
                    // so the two slices together cover all 36 entries of encodedStrings (23 + 13 =
                    // 36).
                    msg = AdInfoAccessor.decodeString(encoded, 0, 23, 408);
                    key = "\u06e3\u06e2\u06e6";
                    break;
                case 1746975:
                    // getEncodedStrings yields null when its guard is zero or less, and the decode
                    // case then receives null as the array.
                    encoded = getEncodedStrings();
                    key = "\u06df\u06e1\u06e7";
                    break;
                case 1748675:
                    // msg is reused: it holds the decoded text that is appended into sb, and this
                    // case overwrites it with the text read back from sb; whichever value msg
                    // holds when the log case runs is what BreakpointHelper.log receives.
                    msg = BuilderReader.build(sb);
                    key = "\u06e8\u06e3\u06e8";
                    break;
                case 1748893:
                    landscapeBannerView = getLandscapeBannerView(activity);
                    key = "\u06e4\u06e0\u06e4";
                    break;
                case 1749698:
                    // appendInt adds the raw int passed to this callback; nothing here limits it
                    // to any range.
                    BuilderAppender.appendInt(sb, progress);
                    key = "\u06e1\u06e1\u06e3";
                    break;
                case 1750631:
                    StringAppender.appendString(sb, msg);
                    key = "\u06e2\u06e3\u06e3";
                    break;
                case 1750686:
                    activity = getActivity(this);
                    key = "\u06e6\u06e2\u06e3";
                    break;
                case 1751528:
                    BannerViewUtils.recycle(landscapeBannerView);
                    key = "\u06e3\u06e4\u06df";
                    break;
                case 1752547:
                    sb = new StringBuilder();
                    key = "\u06df\u06e8\u06e8";
                    break;
                case 1753419:
                    IntWriter.release(rightBannerView);
                    key = "\u06e7\u06e7\u06e3";
                    break;
                case 1753511:
                    rightBannerView = getRightBannerView(activity);
                    key = "\u06e6\u06df\u06e4";
                    break;
                case 1754627:
                    return;
                case 1755469:
                    // Logging uses whatever msg holds at that point, which is still null if no
                    // earlier case assigned it.
                    BreakpointHelper.log(msg);
                    key = "\u06e5\u06e6\u06df";
                    break;
                default:
                    activity = getActivity(this);
                    key = "\u06e1\u06e8\u06e4";
                    break;
            }
        }
    }

    /**
     * Pause performs the same banner-view steps as start and install, with no message and no
     * presenter call.
     */
    @Override
    public void onDownloadPause() {
        // Same dispatch as onDownloadStart; this method ends only at state 1748770.
        String key = "\u06e0\u06e5\u06e0";
        Stub_Interstitial_Landscape_Activity activity = null;
        LandscapeBannerView landscapeBannerView = null;
        RightBannerView rightBannerView = null;
        while (true) {
            switch (BreakpointHelper.stateFor(key)) {
                case 1747835:
                    activity = getActivity(this);
                    key = "\u06df\u06e8\u06e3";
                    break;
                case 1748766:
                    rightBannerView = getRightBannerView(activity);
                    key = "\u06e3\u06e4\u06e4";
                    break;
                case 1748770:
                    return;
                case 1750691:
                    IntWriter.release(rightBannerView);
                    key = "\u06e1\u06e4\u06e5";
                    break;
                case 1750782:
                    activity = getActivity(this);
                    key = "\u06e1\u06e4\u06e1";
                    break;
                case 1751619:
                    BannerViewUtils.recycle(landscapeBannerView);
                    key = "\u06e3\u06e7\u06e2";
                    break;
                default:
                    landscapeBannerView = getLandscapeBannerView(activity);
                    key = "\u06e4\u06e3\u06e2";
                    break;
            }
        }
    }

    /**
     * Completion is the only callback that touches the presenter: it reads the ad through getInfo,
     * wraps it in a new DownloadEvent, reads the activity's presenter through getPresenter and
     * hands both to PresenterBinder.bind.
     */
    @Override
    public void onDownloadComplete() {
        // Same dispatch as onDownloadStart; this method ends only at state 1752521.
        String key = "\u06e1\u06e3\u06df";
        DownloadPresenter presenter = null;
        Stub_Interstitial_Landscape_Activity activity = null;
        RightBannerView rightBannerView = null;
        DownloadPresenter.DownloadEvent event = null;
        // Local copy that shadows the field; getInfo fills it, and until then a DownloadEvent
        // would be built around null.
        AdInfo info = null;
        LandscapeBannerView landscapeBannerView = null;
        while (true) {
            switch (BreakpointHelper.stateFor(key)) {
                case 1747778:
                    activity = getActivity(this);
                    key = "\u06e3\u06e1\u06e0";
                    break;
                case 1747869:
                    activity = getActivity(this);
                    key = "\u06e0\u06e7\u06e2";
                    break;
                case 1747874:
                    // The event is built from the local info, so it holds null if getInfo's guard
                    // failed or its case has not yet run.
                    event = new DownloadPresenter.DownloadEvent(info);
                    key = "\u06e8\u06e8\u06e3";
                    break;
                case 1747899:
                    // getPresenter and getInfo test the same BreakpointHelper guard, so when that
                    // guard reads the same value at both calls, both come back non-null or both
                    // null.
                    presenter = getPresenter(activity);
                    key = "\u06e8\u06e5\u06e2";
                    break;
                case 1748733:
                    activity = getActivity(this);
                    key = "\u06e6\u06e1\u06df";
                    break;
                case 1750594:
                    rightBannerView = getRightBannerView(activity);
                    key = "\u06e2\u06e3";
                    break;
                case 1752521:
                    return;
                case 1753476:
                    landscapeBannerView = getLandscapeBannerView(activity);
                    key = "\u06e8\u06e3\u06e8";
                    break;
                case 1755469:
                    BannerViewUtils.recycle(landscapeBannerView);
                    key = "\u06e0\u06e3\u06e5";
                    break;
                case 1755525:
                    info = getInfo(this);
                    key = "\u06e0\u06e6\u06e8";
                    break;
                case 1755619:
                    PresenterBinder.bind(presenter, event);
                    key = "\u06e5\u06e1\u06e5";
                    break;
                default:
                    // Here the default case does the right-banner release rather than a fetch, so
                    // any unlisted code releases whatever rightBannerView currently holds.
                    IntWriter.release(rightBannerView);
                    key = "\u06e0\u06e6\u06e3";
                    break;
            }
        }
    }

    /**
     * Unlike onDownloadProgress, no StringBuilder is used: the decoded text is logged as it is,
     * with no error detail, since the method takes no arguments.
     */
    @Override
    public void onDownloadError() {
        // Same dispatch as onDownloadStart; this method ends only at state 1752615.
        String key = "\u06df\u06e7\u06e3";
        Stub_Interstitial_Landscape_Activity activity = null;
        RightBannerView rightBannerView = null;
        String msg = null;
        LandscapeBannerView landscapeBannerView = null;
        short[] encoded = null;
        while (true) {
            switch (BreakpointHelper.stateFor(key)) {
                case 1746722:
                    landscapeBannerView = getLandscapeBannerView(activity);
                    key = "\u06e4\u06e1\u06e8";
                    break;
                case 1747932:
                    IntWriter.release(rightBannerView);
                    key = "\u06e5\u06e4\u06e6";
                    break;
                case 1748742:
                    activity = getActivity(this);
                    key = "\u06df\u06e0\u06e3";
                    break;
                case 1748771:
                    activity = getActivity(this);
                    key = "\u06e3\u06e4\u06e8";
                    break;
                case 1750593:
                    BreakpointHelper.log(msg);
                    key = "\u06e1\u06e3\u06e8";
                    break;
                case 1750695:
                    rightBannerView = getRightBannerView(activity);
                    key = "\u06e0\u06e8\u06e4";
                    break;
                case 1750748:
                    // The array comes from the default case's getEncodedStrings call; if that case
                    // has not run or its guard failed, encoded is still null here.
                    msg = ApkUrlInfoAccessor.decodeString(encoded, 23, 13, 1784);
                    key = "\u06e3\u06e1\u06df";
                    break;
                case 1751563:
                    BannerViewUtils.recycle(landscapeBannerView);
                    key = "\u06e1\u06e4\u06e6";
                    break;
                case 1752615:
                    return;
                default:
                    encoded = getEncodedStrings();
                    key = "\u06e3\u06e6\u06df";
                    break;
            }
        }
    }

    /**
     * Installation finishing runs the same banner-view steps as start and pause and leaves the
     * presenter untouched.
     */
    @Override
    public void onInstallComplete() {
        // Same dispatch as onDownloadStart; this method ends only at state 1753670.
        String key = "\u06e1\u06e7\u06e3";
        Stub_Interstitial_Landscape_Activity activity = null;
        RightBannerView rightBannerView = null;
        LandscapeBannerView landscapeBannerView = null;
        while (true) {
            switch (BreakpointHelper.stateFor(key)) {
                case 1747838:
                    rightBannerView = getRightBannerView(activity);
                    key = "\u06e8\u06e7\u06e8";
                    break;
                case 1748861:
                    activity = getActivity(this);
                    key = "\u06e3\u06df\u06e8";
                    break;
                case 1750540:
                    landscapeBannerView = getLandscapeBannerView(activity);
                    key = "\u06e5\u06e7\u06e8";
                    break;
                case 1752710:
                    BannerViewUtils.recycle(landscapeBannerView);
                    key = "\u06e1\u06df\u06e6";
                    break;
                case 1753670:
                    return;
                case 1755593:
                    IntWriter.release(rightBannerView);
                    key = "\u06e6\u06e7\u06e7";
                    break;
                default:
                    activity = getActivity(this);
                    key = "\u06e0\u06e5\u06e3";
                    break;
            }
        }
    }

    /**
     * Returns the static array itself, not a copy, so a caller writing into it would change what
     * every later decode reads.
     */
    public static short[] getEncodedStrings() {
        if (ConnectionUtils.guardValue() > 0) {
            return encodedStrings;
        }
        return null;
    }

    /**
     * The argument must be a LandscapeDownloadCallback or the cast throws ClassCastException. Returns null
     * when AppInfoHelper.guardValue() is zero or less.
     */
    public static Stub_Interstitial_Landscape_Activity getActivity(Object object) {
        if (AppInfoHelper.guardValue() > 0) {
            return ((LandscapeDownloadCallback) object).activity;
        }
        return null;
    }

    /**
     * The guard must be strictly negative, so zero yields null. The argument is cast to the
     * activity type, so anything else throws ClassCastException, while null passes the cast.
     */
    public static LandscapeBannerView getLandscapeBannerView(Object object) {
        if (IntWriter.guardValue() < 0) {
            return Stub_Interstitial_Landscape_Activity.accessLandscapeBannerView((Stub_Interstitial_Landscape_Activity) object);
        }
        return null;
    }

    public static DownloadPresenter getPresenter(Object object) {
        // Shares its guard with getInfo and needs a positive value, the opposite sign from the
        // check in getLandscapeBannerView.
        if (BreakpointHelper.guardValue() > 0) {
            return Stub_Interstitial_Landscape_Activity.accessDownloadPresenter((Stub_Interstitial_Landscape_Activity) object);
        }
        return null;
    }

    /**
     * Reads the field rather than the shadowing local in onDownloadComplete, so it returns the ad
     * passed to the constructor.
     */
    public static AdInfo getInfo(Object object) {
        if (BreakpointHelper.guardValue() > 0) {
            return ((LandscapeDownloadCallback) object).info;
        }
        return null;
    }

    public static RightBannerView getRightBannerView(Object object) {
        // Zero passes this check, unlike the strictly negative one in getLandscapeBannerView, so
        // when both guards read zero the right banner view is found and the landscape one is null.
        if (BannerViewHelper.guardValue() <= 0) {
            return Stub_Interstitial_Landscape_Activity.accessRightBannerView((Stub_Interstitial_Landscape_Activity) object);
        }
        return null;
    }

}
