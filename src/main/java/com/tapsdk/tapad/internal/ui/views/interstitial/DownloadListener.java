/*
 * Receives the download and install callbacks for an interstitial ad and forwards each one to the
 * InterstitialProtraitView it was built with. Start and pause only hand the view to
 * ParcelStringReader.notifyView. Progress, error and install also pass a text built from a slice
 * of the shared static table to BreakpointHelper.report. Completion also wraps the stored AdInfo
 * in a DownloadEvent and dispatches it to the view's presenter. The static getters return a field
 * or the table only when a seed from another helper passes a sign check, and return null
 * otherwise.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Every callback reads its own state through the static getters below rather than through the
 * fields, so any value it uses can be null when that getter's seed check fails.
 */
class DownloadListener implements DownloadPresenter.DownloadListener {
    /**
     * Shared by the three reporting callbacks, which use slices starting at 0, 23 and 39 with
     * lengths 23, 16 and 13. Together these cover all 52 entries exactly (0+23=23, 23+16=39,
     * 39+13=52), so resizing the table or moving one slice shifts the bounds the other calls rely
     * on.
     */
    private static final short[] encodedTable;

    static {
        short[] table = new short[] {
                1967, 1962, 1982, 1979, 1966, 1983, 1950, 1973, 1965, 1972, 1974, 1973, 1979,
                1982, 1930, 1960, 1973, 1981, 1960, 1983, 1961, 1961, 2016, 1563, 1552, 1544, 1553, 1555, 1552, 1566, 1563,
                1580, 1547, 1566, 1549, 1547, 1618, 1618, 1618, 1495, 1500, 1476, 1501, 1503, 1500, 1490, 1495, 1526, 1473,
                1473, 1500, 1473
        };
        encodedTable = table;
    }

    /**
     * Final and set once in the constructor, but read only through getView, which returns it only
     * when its seed is positive.
     */
    final InterstitialProtraitView view;

    /**
     * Read only through getInfo, in onDownloadComplete, where it becomes the payload of the
     * dispatched DownloadEvent.
     */
    final AdInfo info;

    /**
     * Stores both arguments as given, with no null checks.
     */
    DownloadListener(InterstitialProtraitView view, AdInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public void onDownloadStart() {
        // A null from a failed seed check in getView reaches notifyView unchanged.
        ParcelStringReader.notifyView(getView(this));
    }

    @Override
    public void onDownloadProgress(int downloadRefreshType) {
        // The loop runs until nextStep maps a state to 1755433. Each case names the next state
        // string, so the order of steps comes from those strings, not from the order of cases in
        // the source.
        String state = "\u06e2\u06e8\u06e6";
        StringBuilder stringBuilder = null;
        String message = null;
        InterstitialProtraitView interstitialProtraitView = null;
        short[] encodedTable = null;
        // Each step picks the next one through the state string
        while (true) {
            // Each step number stands for one action, and the data it needs must have been set by
            // an earlier step, otherwise the local it reads is still null.
            switch (BreakpointHelper.nextStep(state)) {
                case 1748772:
                    ParcelStringReader.notifyView(interstitialProtraitView);
                    state = "\u06e8\u06e2\u06e3";
                    break;
                case 1748831:
                    // Overwrites the decoded text in message with the builder's contents. Report sends
                    // whatever message holds, so it must follow this step to include the refresh type.
                    message = BuilderReader.build(stringBuilder);
                    state = "\u06e8\u06e3\u06e3";
                    break;
                case 1749856:
                    // The builder must exist before the append steps (1752518 and 1752580) run,
                    // since both write into this local.
                    stringBuilder = new StringBuilder();
                    state = "\u06e6\u06df\u06e7";
                    break;
                case 1752518:
                    // Puts the decoded slice text first, so it needs both the builder and the
                    // default decode step to have run already.
                    StringAppender.append(stringBuilder, message);
                    state = "\u06e5\u06e3\u06e2";
                    break;
                case 1752580:
                    // The refresh type goes in after the decoded text, so the reported string is
                    // the slice text followed by the appended value.
                    BuilderAppender.appendInt(stringBuilder, downloadRefreshType);
                    state = "\u06e1\u06e6\u06e4";
                    break;
                case 1753422:
                    // Decode in the default case reads this local, so this step must come before
                    // it, or decode receives null.
                    encodedTable = getEncodedTable();
                    state = "\u06e6\u06e1\u06e6";
                    break;
                case 1753669:
                    // The view fetched here is used only by the notifyView step at 1748772.
                    interstitialProtraitView = getView(this);
                    state = "\u06e1\u06e4\u06e7";
                    break;
                case 1755433:
                    return;
                case 1755464:
                    BreakpointHelper.report(message);
                    state = "\u06e6\u06e7\u06e6";
                    break;
                default:
                    // Any step number not matched above lands here and decodes entries 0 to 22 of
                    // the table.
                    message = AppInfoHelper.decode(encodedTable, 0, 23, 2010);
                    state = "\u06e5\u06e1\u06e2";
                    break;
            }
        }
    }

    @Override
    public void onDownloadPause() {
        ParcelStringReader.notifyView(getView(this));
    }

    @Override
    public void onDownloadError() {
        // Unlike progress, no builder is used: the decoded slice is reported as it is, and the
        // view is notified in a separate step.
        String state = "\u06e6\u06e2\u06e8";
        String message = null;
        short[] encodedTable = null;
        InterstitialProtraitView interstitialProtraitView = null;
        while (true) {
            switch (BreakpointHelper.nextStep(state)) {
                case 1747687:
                    BreakpointHelper.report(message);
                    state = "\u06e5\u06e6\u06e0";
                    break;
                case 1747812:
                    ParcelStringReader.notifyView(interstitialProtraitView);
                    state = "\u06e1\u06e3\u06e3";
                    break;
                case 1748710:
                    // Decodes entries 23 to 38 of the table, so encodedTable must already be set
                    // by step 1753516.
                    message = BuilderAppender.decode(encodedTable, 23, 16, 1663);
                    state = "\u06e0\u06e0\u06e7";
                    break;
                case 1748737:
                    return;
                case 1753516:
                    encodedTable = getEncodedTable();
                    state = "\u06e1\u06e2\u06e7";
                    break;
                default:
                    // The default case does work here. Any unmatched step number refetches the
                    // view rather than ending the loop.
                    interstitialProtraitView = getView(this);
                    state = "\u06e0\u06e4\u06e8";
                    break;
            }
        }
    }

    @Override
    public void onDownloadComplete() {
        // Here the default case is the only exit, so any step number not listed ends the callback,
        // even partway through.
        String state = "\u06e8\u06e7\u06e1";
        InterstitialProtraitView view = null;
        DownloadPresenter downloadPresenter = null;
        DownloadPresenter.DownloadEvent event = null;
        AdInfo adInfo = null;
        while (true) {
            switch (BreakpointHelper.nextStep(state)) {
                case 56446:
                    // Needs the presenter from step 1749858 and the event from step 1751717. Each
                    // is null until its own step has run.
                    PresenterBinder.dispatchEvent(downloadPresenter, event);
                    state = "\u06e7\u06df\u06e3";
                    break;
                case 1748707:
                    // The view is fetched in two separate steps, 1748707 and 1755586. Each call
                    // reruns getView's seed check.
                    view = getView(this);
                    state = "\u06e2\u06e8\u06e8";
                    break;
                case 1749570:
                    ParcelStringReader.notifyView(view);
                    state = "\u06e1\u06e2\u06e4";
                    break;
                case 1749858:
                    // The presenter comes from the view, not from the listener, so a null view
                    // from a failed check is passed on here.
                    downloadPresenter = getPresenter(view);
                    state = "\u06e7\u06e3\u06e1";
                    break;
                case 1751717:
                    // Wraps the AdInfo fetched at step 1754501. If getInfo's seed check failed,
                    // this wraps null.
                    event = new DownloadPresenter.DownloadEvent(adInfo);
                    state = "\u06e4\u06e2";
                    break;
                case 1754501:
                    adInfo = getInfo(this);
                    state = "\u06e4\u06e6\u06e7";
                    break;
                case 1755586:
                    view = getView(this);
                    state = "\u06e2\u06df\u06df";
                    break;
                default:
                    return;
            }
        }
    }

    @Override
    public void onInstallComplete() {
        // Exits at case 1749635. Unmatched step numbers fetch the table through the default case.
        String state = "\u06e7\u06df\u06e2";
        InterstitialProtraitView view = null;
        String message = null;
        short[] encodedTable = null;
        while (true) {
            switch (BreakpointHelper.nextStep(state)) {
                case 1749635:
                    return;
                case 1749855:
                    ParcelStringReader.notifyView(view);
                    state = "\u06e2\u06e1\u06e2";
                    break;
                case 1750814:
                    view = getView(this);
                    state = "\u06e2\u06e8\u06e5";
                    break;
                case 1751714:
                    BreakpointHelper.report(message);
                    state = "\u06e3\u06e8\u06e3";
                    break;
                case 1752614:
                    // Decodes the last slice, entries 39 to 51, which ends exactly at the end of
                    // the table.
                    message = StringAppender.decode(encodedTable, 39, 13, 1459);
                    state = "\u06e4\u06e6\u06e4";
                    break;
                default:
                    encodedTable = getEncodedTable();
                    state = "\u06e5\u06e4\u06e5";
                    break;
            }
        }
    }

    // Returns the field when the seed check passes, otherwise null
    public static AdInfo getInfo(Object o) {
        // The state starts at 1616, and each pass XORs it with 0x661. 1616^0x661 gives 49. There,
        // a positive seed sets 1709, whose XOR gives 204 and returns the field. Otherwise it sets
        // 1678, whose XOR gives 239. In 239, the inner loop takes 1740^0x6dd to 17, then
        // 1771^0x6dd to 54, and returns null. The argument is cast to DownloadListener, so any
        // other type throws ClassCastException.
        int seed = CauseCodeReader.nextSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (seed > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    return ((DownloadListener) o).info;
                case 239: {
                    AdInfo result = null;
                    int inner = 1740;
                    while (true) {
                        inner ^= 0x6dd;
                        switch (inner) {
                            case 17:
                                inner = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }

    // Returns the view's presenter when the seed check passes, otherwise null
    public static DownloadPresenter getPresenter(Object o) {
        // Follows the same 49, then 204 or 239, path as getInfo, and passes only for a positive
        // seed. Case 204 casts the argument to InterstitialProtraitView, not to the listener, so
        // callers must pass the view.
        int seed = AppInfoHelper.nextSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (seed > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    return InterstitialProtraitView.getPresenter((InterstitialProtraitView) o);
                case 239: {
                    DownloadPresenter result = null;
                    int inner = 1740;
                    while (true) {
                        inner ^= 0x6dd;
                        switch (inner) {
                            case 17:
                                inner = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }

    // Returns the field when the seed check passes, otherwise null
    public static InterstitialProtraitView getView(Object o) {
        // Same path as getInfo: a positive seed returns the view field through case 204, and zero
        // or a negative seed ends in the inner loop's null.
        int seed = AnimationStarter.nextSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (seed > 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    return ((DownloadListener) o).view;
                case 239: {
                    InterstitialProtraitView result = null;
                    int inner = 1740;
                    while (true) {
                        inner ^= 0x6dd;
                        switch (inner) {
                            case 17:
                                inner = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }

    // Returns the table when the seed check passes, otherwise null
    public static short[] getEncodedTable() {
        // The check is inverted here. A seed of zero or below reaches 204 and returns the table,
        // while a positive seed leads to 239 and null.
        int seed = IntWriter.nextSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    state = 1678;
                    continue;
                case 49:
                    if (seed <= 0) {
                        state = 1709;
                        continue;
                    }
                    state = 1678;
                    continue;
                case 204:
                    return encodedTable;
                case 239: {
                    short[] result = null;
                    int inner = 1740;
                    while (true) {
                        inner ^= 0x6dd;
                        switch (inner) {
                            case 17:
                                inner = 1771;
                                continue;
                            case 54:
                                return result;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }
}
