/*
 * Reacts to download and install events for a landscape ad activity. Each of the six listener
 * callbacks has steps that fetch the activity's right and landscape banner views and pass them to
 * IntWriter.release and BannerViewUtils.recycle. Completion also wraps the ad info in a
 * DownloadEvent and binds it to the activity's presenter, while progress and error log text
 * decoded from a shared static table. Every callback loops on BreakpointHelper.nextKey of a key
 * string, and each case stores the next key, so nextKey decides the order of steps and when the
 * loop stops. Values are read only through static accessors that each check a seed from another
 * class and yield null when that check fails.
 */
package com.tapsdk.tapad.stub.activity;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.banner.LandscapeBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.RightBannerView;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Listener bound to one activity and one AdInfo. The callbacks never touch the fields directly;
 * they go through the static accessors below, which take Object and cast it.
 */
class StandardLandscapeDownloadCallback implements DownloadPresenter.DownloadListener {

    /**
     * The two decode calls split this table with no overlap: onDownloadProgress reads entries 0 to
     * 22 (offset 0, length 23) and onDownloadError reads entries 23 to 35 (offset 23, length 13),
     * which covers all 36 entries. Changing the length or order here shifts both ranges.
     */
    private static final short[] encodedShorts = {3281, 3284, 3264, 3269, 3280, 3265, 3296, 3275, 3283, 3274, 3272,
            3275, 3269, 3264, 3316, 3286, 3275, 3267, 3286, 3265, 3287, 3287, 3230, 2557, 2550, 2542, 2551, 2549, 2550,
            2552, 2557, 2524, 2539, 2539, 2550, 2539};
    /**
     * Read only by getActivity. Its value feeds the banner and presenter lookups, which cast their
     * argument to this activity type.
     */
    final Stub_Standard_Landscape_Activity activity;
    /**
     * Read only by getAdInfo. onDownloadComplete wraps it in the DownloadEvent it binds.
     */
    final AdInfo info;

    /**
     * Both references are stored without a null check. A null is only noticed later, when an
     * accessor or helper receives it.
     */
    StandardLandscapeDownloadCallback(Stub_Standard_Landscape_Activity activity, AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onDownloadComplete() {
        // The starting key for the step loop. Here the default case returns, so any key without a
        // matching case ends the method at once.
        String str = "\u06e7\u06e4\u06e0";
        Stub_Standard_Landscape_Activity activity = null;
        AdInfo adInfo = null;
        RightBannerView rightBannerView = null;
        LandscapeBannerView landscapeBannerView = null;
        DownloadPresenter downloadPresenter = null;
        DownloadPresenter.DownloadEvent downloadEvent = null;
        while (true) {
            // Steps depend on earlier steps through the locals, which all start as null. The
            // banners need an activity lookup first, the event needs adInfo, and bind needs both
            // the presenter and the event. A step that runs before the step it depends on passes
            // null on.
            switch (BreakpointHelper.nextKey(str)) {
                case 56570:
                    // Wraps whatever adInfo holds at this point. That is null if the getAdInfo
                    // step has not run yet or its seed check failed.
                    downloadEvent = new DownloadPresenter.DownloadEvent(adInfo);
                    str = "\u06e0\u06e4\u06e5";
                    continue;
                case 1747809:
                    // Uses the presenter from the getPresenter step and the event from the step
                    // above. Neither is checked for null here.
                    PresenterBinder.bind(downloadPresenter, downloadEvent);
                    str = "\u06e4\u06e5";
                    continue;
                case 1748615:
                    // getAdInfo yields the field only when its seed is 0 or less, so adInfo can
                    // still be null after this step.
                    adInfo = getAdInfo(this);
                    str = "\u06e8\u06e2";
                    continue;
                case 1748764:
                    BannerViewUtils.recycle(landscapeBannerView);
                    str = "\u06e4\u06e7\u06e5";
                    continue;
                case 1749633:
                    landscapeBannerView = getLandscapeBanner(activity);
                    str = "\u06e1\u06e4\u06df";
                    continue;
                case 1751746:
                    // Three cases reload the activity. Each one re-reads the same final field, so
                    // the result changes only if the seed check gives a different answer.
                    activity = getActivity(this);
                    str = "\u06e5\u06e6\u06e3";
                    continue;
                case 1752614:
                    downloadPresenter = getPresenter(activity);
                    str = "\u06e1\u06df\u06e5";
                    continue;
                case 1752674:
                    rightBannerView = getRightBanner(activity);
                    str = "\u06e7\u06df\u06df";
                    continue;
                case 1753415:
                    activity = getActivity(this);
                    str = "\u06e5\u06e4\u06e5";
                    continue;
                case 1754375:
                    // Receives the right banner from the getRightBanner step, or null if that step
                    // has not run or its seed was 0 or less.
                    IntWriter.release(rightBannerView);
                    str = "\u06e6\u06df\u06e0";
                    continue;
                case 1754531:
                    activity = getActivity(this);
                    str = "\u06e2\u06e1\u06e0";
                    continue;
                default:
                    return;
            }
        }
    }

    @Override
    public void onDownloadStart() {
        // Starting key for onDownloadStart. The two banner lookups read the activity local, so an
        // activity lookup must run before them for them to see a non-null activity.
        String str = "\u06df\u06e5\u06df";
        Stub_Standard_Landscape_Activity activity = null;
        RightBannerView rightBannerView = null;
        LandscapeBannerView landscapeBannerView = null;
        while (true) {
            switch (BreakpointHelper.nextKey(str)) {
                case 1747804:
                    // Recycles the landscape banner found by the getLandscapeBanner step. That
                    // banner is non-null only when that accessor's seed was negative.
                    BannerViewUtils.recycle(landscapeBannerView);
                    str = "\u06e2\u06e2\u06e0";
                    continue;
                case 1747836:
                    rightBannerView = getRightBanner(activity);
                    str = "\u06e8\u06e2\u06e7";
                    continue;
                case 1749664:
                    activity = getActivity(this);
                    str = "\u06e0\u06e5\u06e1";
                    continue;
                // This is the only exit from onDownloadStart. Every unmatched key goes to default
                // and looks up the activity again, so a key that never reaches this value keeps the
                // loop running.
                case 1752484:
                    return;
                case 1752550:
                    landscapeBannerView = getLandscapeBanner(activity);
                    str = "\u06e0\u06e4\u06e0";
                    continue;
                case 1755437:
                    // Releases the right banner found at the getRightBanner step, with the same
                    // null caveat as the other callbacks.
                    IntWriter.release(rightBannerView);
                    str = "\u06e5\u06e0\u06df";
                    continue;
                default:
                    activity = getActivity(this);
                    str = "\u06e5\u06e2\u06e3";
                    continue;
            }
        }
    }

    /**
     * Sends both banners to their helpers and logs a decoded message followed by the given
     * progress.
     */
    @Override
    public void onDownloadProgress(int progress) {
        // Starting key for onDownloadProgress. Unlike the start and pause callbacks, its default
        // case releases the right banner rather than reloading the activity.
        String str = "\u06e5\u06e3\u06e2";
        RightBannerView rightBannerView = null;
        LandscapeBannerView landscapeBannerView = null;
        StringBuilder sb = null;
        Stub_Standard_Landscape_Activity activity = null;
        short[] encoded = null;
        String msg = null;
        while (true) {
            // The message is assembled in stages. The decoded text is appended to a new builder,
            // then the progress is appended, and the built string is logged. Each stage needs the
            // builder created at key 1752580.
            switch (BreakpointHelper.nextKey(str)) {
                case 1747809:
                    BannerViewUtils.recycle(landscapeBannerView);
                    str = "\u06e3\u06e3\u06e5";
                    continue;
                case 1748733:
                    landscapeBannerView = getLandscapeBanner(activity);
                    str = "\u06e0\u06e4\u06e5";
                    continue;
                case 1748770:
                    // Logs whatever msg holds when this step runs, either the decoded text or the
                    // built string. Only after the build step does it include the progress.
                    BreakpointHelper.log(msg);
                    str = "\u06e5\u06e7\u06df";
                    continue;
                case 1749760:
                    // The progress is appended as-is, so negative or zero values show up
                    // unchanged in the logged text.
                    BuilderAppender.appendInt(sb, progress);
                    str = "\u06e8\u06e5\u06e4";
                    continue;
                case 1750660:
                    // Decodes the first 23 table entries with the value 3236 through
                    // DownloadCheckHelper. If getEncodedShorts returned null, that null is what
                    // reaches decode.
                    msg = DownloadCheckHelper.decode(encoded, 0, 23, 3236);
                    str = "\u06e5\u06e7\u06e8";
                    continue;
                case 1750661:
                    activity = getActivity(this);
                    str = "\u06e8\u06e4\u06e2";
                    continue;
                case 1752580:
                    sb = new StringBuilder();
                    str = "\u06e7\u06e6\u06e0";
                    continue;
                case 1752701:
                    activity = getActivity(this);
                    str = "\u06e1\u06e3\u06df";
                    continue;
                case 1752710:
                    // This append must run while msg still holds the decoded text. The build step
                    // overwrites msg, and appending after it would put the built string into the
                    // builder.
                    StringAppender.append(sb, msg);
                    str = "\u06e2\u06e5\u06e3";
                    continue;
                case 1754593:
                    // The table is fetched only when ActivityViewLookup's seed is 0 or more.
                    // Otherwise encoded stays null for the decode step.
                    encoded = getEncodedShorts();
                    str = "\u06e3\u06e3\u06e4";
                    continue;
                case 1755494:
                    rightBannerView = getRightBanner(activity);
                    str = "\u06e0\u06e4\u06e2";
                    continue;
                case 1755527:
                    // Replaces the decoded text in msg with the full builder contents, so the log
                    // step must come after this one to include the progress.
                    msg = BuilderReader.build(sb);
                    str = "\u06e1\u06e4\u06e5";
                    continue;
                case 1755616:
                    return;
                default:
                    // Reached by any key without its own case, so each unmatched key triggers
                    // another release of the right banner.
                    IntWriter.release(rightBannerView);
                    str = "\u06e8\u06e8\u06e0";
                    continue;
            }
        }
    }

    /**
     * Applies the same banner release and recycle pair as onDownloadStart.
     */
    @Override
    public void onDownloadPause() {
        // Starting key for onDownloadPause. Its default case reloads the activity, so only the key
        // 1754444 leaves the loop.
        String str = "\u06e2\u06e4\u06e0";
        RightBannerView rightBannerView = null;
        LandscapeBannerView landscapeBannerView = null;
        Stub_Standard_Landscape_Activity activity = null;
        while (true) {
            switch (BreakpointHelper.nextKey(str)) {
                case 1749726:
                    activity = getActivity(this);
                    str = "\u06e8\u06e0\u06e3";
                    continue;
                case 1751775:
                    // Releases the right banner fetched at 1753600. It is null if that step has
                    // not run yet.
                    IntWriter.release(rightBannerView);
                    str = "\u06e7\u06e1\u06e6";
                    continue;
                case 1753600:
                    rightBannerView = getRightBanner(activity);
                    str = "\u06e4\u06e8\u06e3";
                    continue;
                case 1754444:
                    return;
                case 1754658:
                    BannerViewUtils.recycle(landscapeBannerView);
                    str = "\u06e8\u06e1\u06e3";
                    continue;
                case 1755371:
                    landscapeBannerView = getLandscapeBanner(activity);
                    str = "\u06e7\u06e8\u06e3";
                    continue;
                default:
                    activity = getActivity(this);
                    str = "\u06e6\u06e5\u06df";
                    continue;
            }
        }
    }

    /**
     * Applies the same banner release and recycle pair as onDownloadPause.
     */
    @Override
    public void onInstallComplete() {
        // Starting key for onInstallComplete. As in onDownloadProgress, unmatched keys release the
        // right banner, and only 1754562 returns.
        String str = "\u06e6\u06e8\u06e5";
        RightBannerView rightBannerView = null;
        LandscapeBannerView landscapeBannerView = null;
        Stub_Standard_Landscape_Activity activity = null;
        while (true) {
            switch (BreakpointHelper.nextKey(str)) {
                case 1748772:
                    landscapeBannerView = getLandscapeBanner(activity);
                    str = "\u06e5\u06e6\u06e5";
                    continue;
                case 1749605:
                    activity = getActivity(this);
                    str = "\u06e7\u06e1\u06e8";
                    continue;
                case 1752676:
                    BannerViewUtils.recycle(landscapeBannerView);
                    str = "\u06e2\u06e0\u06e3";
                    continue;
                case 1753699:
                    activity = getActivity(this);
                    str = "\u06e1\u06e4\u06e7";
                    continue;
                case 1754446:
                    rightBannerView = getRightBanner(activity);
                    str = "\u06e6\u06df\u06e2";
                    continue;
                case 1754562:
                    return;
                default:
                    IntWriter.release(rightBannerView);
                    str = "\u06e7\u06e5\u06e0";
                    continue;
            }
        }
    }

    @Override
    public void onDownloadError() {
        // Starting key for onDownloadError. It logs decoded text on its own, with no builder and
        // no appended value, after the same banner steps as the other callbacks.
        String str = "\u06e5\u06e6\u06e3";
        LandscapeBannerView landscapeBannerView = null;
        RightBannerView rightBannerView = null;
        short[] encoded = null;
        Stub_Standard_Landscape_Activity activity = null;
        String msg = null;
        while (true) {
            switch (BreakpointHelper.nextKey(str)) {
                case 1748679:
                    // Logs msg as set by the decode step. If this runs first, msg is still null.
                    BreakpointHelper.log(msg);
                    str = "\u06e0\u06e0\u06e8";
                    continue;
                case 1748705:
                    rightBannerView = getRightBanner(activity);
                    str = "\u06e4\u06e8\u06e3";
                    continue;
                case 1749763:
                    activity = getActivity(this);
                    str = "\u06e1\u06e2\u06e2";
                    continue;
                case 1751775:
                    IntWriter.release(rightBannerView);
                    str = "\u06e7\u06e2\u06e8";
                    continue;
                case 1752617:
                    landscapeBannerView = getLandscapeBanner(activity);
                    str = "\u06e8\u06e7\u06e2";
                    continue;
                case 1752674:
                    encoded = getEncodedShorts();
                    str = "\u06e6\u06e6\u06e1";
                    continue;
                case 1753633:
                    // Decodes entries 23 to 35 through AnimationStarter with the value 2457, a
                    // different helper and value from the progress message.
                    msg = AnimationStarter.decode(encoded, 23, 13, 2457);
                    str = "\u06e1\u06e1\u06e7";
                    continue;
                case 1754477:
                    return;
                case 1755587:
                    BannerViewUtils.recycle(landscapeBannerView);
                    str = "\u06e2\u06e5\u06e6";
                    continue;
                default:
                    activity = getActivity(this);
                    str = "\u06e5\u06e4\u06e8";
                    continue;
            }
        }
    }

    // Each accessor below returns its value when the seed check passes, otherwise null.
    public static Stub_Standard_Landscape_Activity getActivity(Object obj) {
        // When the seed is 0 or more, this returns the activity field of obj, so obj must then be
        // a StandardLandscapeDownloadCallback. Any other type throws ClassCastException, and null throws
        // NullPointerException on the field read. A negative seed returns null without touching
        // obj.
        int seed = ActivityHelper.getSeed();
        // Walks a small state machine over XOR values. 1616 ^ 0x661 gives 49, the seed test. On a
        // pass, 1709 ^ 0x661 gives 204, which reads the field and returns. On a fail, the break
        // sets 1678, and 1678 ^ 0x661 gives 239. There, 1740 ^ 0x6dd gives 17, then 1771 ^ 0x6dd
        // gives 54, which returns null.
        int state = 1616;
        while (true) {
            // The XOR is applied at the top of every pass, so each stored state is the value
            // before the XOR and not the case label it reaches.
            state ^= 0x661;
            check: {
                Stub_Standard_Landscape_Activity activity;
                switch (state) {
                    case 14:
                        break check;
                    case 49:
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break check;
                    case 204:
                        activity = ((StandardLandscapeDownloadCallback) obj).activity;
                        break;
                    case 239:
                        {
                            activity = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return activity;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return activity;
            }
            state = 1678;
        }
    }

    public static RightBannerView getRightBanner(Object obj) {
        // Passes only for a seed strictly above 0. A seed of 0 yields null here while getActivity
        // still returns the activity, so the right banner steps can see null even with a valid
        // activity.
        int seed = AdConstants.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            check: {
                RightBannerView rightBannerView;
                switch (state) {
                    case 14:
                        break check;
                    case 49:
                        if (seed > 0) {
                            state = 1709;
                            continue;
                        }
                        break check;
                    case 204:
                        // obj must be a Stub_Standard_Landscape_Activity. The callbacks pass the
                        // result of getActivity, which may be null.
                        rightBannerView = Stub_Standard_Landscape_Activity.getRightBannerView((Stub_Standard_Landscape_Activity) obj);
                        break;
                    case 239:
                        {
                            rightBannerView = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return rightBannerView;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return rightBannerView;
            }
            state = 1678;
        }
    }

    public static AdInfo getAdInfo(Object obj) {
        // The test is reversed from the other accessors: a seed of 0 or -1 returns the info field,
        // while a seed of 1 yields null.
        int seed = DownloadGroupCheck.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            check: {
                AdInfo adInfo;
                switch (state) {
                    case 14:
                        break check;
                    case 49:
                        if (seed <= 0) {
                            state = 1709;
                            continue;
                        }
                        break check;
                    case 204:
                        // A cast on a path taken only after the seed test. obj must be this
                        // callback type here, as in getActivity.
                        adInfo = ((StandardLandscapeDownloadCallback) obj).info;
                        break;
                    case 239:
                        {
                            adInfo = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return adInfo;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return adInfo;
            }
            state = 1678;
        }
    }

    public static short[] getEncodedShorts() {
        // Ignores everything but the seed. On a pass it returns the static array itself, so a
        // caller that writes into it changes what later decodes read.
        int seed = ActivityViewLookup.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            check: {
                short[] encoded;
                switch (state) {
                    case 14:
                        break check;
                    case 49:
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break check;
                    case 204:
                        encoded = encodedShorts;
                        break;
                    case 239:
                        {
                            encoded = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return encoded;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return encoded;
            }
            state = 1678;
        }
    }

    public static LandscapeBannerView getLandscapeBanner(Object obj) {
        // Passes only for a negative seed. A seed of 0 or more yields null, so the recycle steps
        // then receive null.
        int seed = ActionNameResolver.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            check: {
                LandscapeBannerView landscapeBannerView;
                switch (state) {
                    case 14:
                        break check;
                    case 49:
                        if (seed < 0) {
                            state = 1709;
                            continue;
                        }
                        break check;
                    case 204:
                        // Casts obj to the activity type before asking the activity for its
                        // landscape banner. A non-activity argument throws ClassCastException.
                        landscapeBannerView = Stub_Standard_Landscape_Activity.getLandscapeBannerView((Stub_Standard_Landscape_Activity) obj);
                        break;
                    case 239:
                        {
                            landscapeBannerView = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return landscapeBannerView;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return landscapeBannerView;
            }
            state = 1678;
        }
    }

    public static DownloadPresenter getPresenter(Object obj) {
        // The presenter is looked up only for a seed of 0 or more. A null result here reaches
        // PresenterBinder.bind in onDownloadComplete.
        int seed = BreakpointHelper.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            check: {
                DownloadPresenter downloadPresenter;
                switch (state) {
                    case 14:
                        break check;
                    case 49:
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break check;
                    case 204:
                        // Asks the activity for its presenter through a static getter, after the
                        // same cast as the banner accessors.
                        downloadPresenter = Stub_Standard_Landscape_Activity.getDownloadPresenter((Stub_Standard_Landscape_Activity) obj);
                        break;
                    case 239:
                        {
                            downloadPresenter = null;
                            int innerState = 1740;
                            while (true) {
                                innerState ^= 0x6dd;
                                switch (innerState) {
                                    case 17:
                                        innerState = 1771;
                                        continue;
                                    case 54:
                                        return downloadPresenter;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return downloadPresenter;
            }
            state = 1678;
        }
    }
}
