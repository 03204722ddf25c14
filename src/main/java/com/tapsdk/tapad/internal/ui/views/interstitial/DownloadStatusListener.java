/*
 * Every multi-step callback runs as a loop that picks its next step from a hash of a state string
 * and passes values between steps in locals; start and pause are single calls. The view, the ad,
 * the presenter and the message table are all read through static getters. Each getter returns
 * null unless its check value passes, so any later step can receive null. The logged messages come
 * from three slices of one shared short table, each decoded by a helper with its own number
 * argument.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Download listener for the landscape interstitial. Every callback refreshes the view through
 * BundleWriter. Progress, error and install also log a message, and complete binds a download event
 * to the view's presenter.
 */
class DownloadStatusListener implements DownloadPresenter.DownloadListener {
    /**
     * The three decode calls pass 0 and 23, 23 and 16, and 39 and 13; read as start and count,
     * these runs tile all 52 entries with no gap or overlap.
     */
    private static final short[] encodedChars = new short[]{2436, 2433, 2453, 2448, 2437, 2452, 2485, 2462, 2438, 2463, 2461, 2462, 2448, 2453, 2465, 2435, 2462, 2454, 2435, 2452, 2434, 2434, 2507, 1633, 1642, 1650, 1643, 1641, 1642, 1636, 1633, 1622, 1649, 1636, 1655, 1649, 1576, 1576, 1576, 3294, 3285, 3277, 3284, 3286, 3285, 3291, 3294, 3327, 3272, 3272, 3285, 3272};
    final InterstitialLandscapeView view;
    final AdInfo info;

    DownloadStatusListener(final InterstitialLandscapeView view, final AdInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public void onDownloadStart() {
        // A single call with no loop; the refresh receives null if getView's check fails.
        BundleWriter.refreshView(getView(this));
    }

    @Override
    public void onDownloadProgress(final int progress) {
        StringBuilder stringBuilder = null;
        InterstitialLandscapeView view = null;
        String message = null;
        short[] encodedChars = null;
        // The next step is picked by the hash of the current state string.
        String state = "\u06e5\u06e8\u06e2";
        // Only the default case ends this loop. stringBuilder must exist before either append.
        // message is written by two steps, the decode and the builder text, so what gets logged or
        // appended depends on which of them ran last.
        while (true) {
            switch (BreakpointHelper.hash(state)) {
                default:
                    return;
                case 1746848:
                    BundleWriter.refreshView(view);
                    state = "\u06e7\u06e1\u06e4";
                    break;
                case 1752735:
                    stringBuilder = new StringBuilder();
                    state = "\u06e6\u06e8\u06e1";
                    break;
                case 1747683:
                    BreakpointHelper.logMessage(message);
                    state = "\u06e2\u06e2\u06e5";
                    break;
                case 1746756:
                    // Decodes the first run of the table (0 and 23); it gets a null table if
                    // getEncodedChars' check failed.
                    message = DownloadCheckHelper.decodeChars(encodedChars, 0, 23, 2545);
                    state = "\u06e5\u06e4\u06e4";
                    break;
                case 1749669:
                    view = getView(this);
                    state = "\u06df\u06e4\u06e5";
                    break;
                case 1751556:
                    // Replaces message with the builder's whole text, which can include the
                    // earlier decoded text followed by the progress number.
                    message = BuilderReader.toText(stringBuilder);
                    state = "\u06e0\u06e0\u06e3";
                    break;
                case 1752613:
                    StringAppender.append(stringBuilder, message);
                    state = "\u06e7\u06e4\u06e1";
                    break;
                case 1754532:
                    // progress is the callback's argument, and no range check is applied to it
                    // here.
                    BuilderAppender.append(stringBuilder, progress);
                    state = "\u06e4\u06e1\u06e1";
                    break;
                case 1753695:
                    encodedChars = getEncodedChars();
                    state = "\u06df\u06e1\u06e6";
                    break;
            }
        }
    }

    @Override
    public void onDownloadPause() {
        BundleWriter.refreshView(getView(this));
    }

    @Override
    public void onDownloadError() {
        InterstitialLandscapeView view = null;
        String message = null;
        short[] encodedChars = null;
        String state = "\u06df\u06e7\u06e0";
        while (true) {
            // Follows the same pattern as progress, but without a builder: the decoded text is
            // logged as is. Unlisted hashes log in default, and only case 1746758 returns.
            switch (BreakpointHelper.hash(state)) {
                case 1746758:
                    return;
                case 1750602:
                    view = getView(this);
                    state = "\u06e3\u06e5\u06e2";
                    break;
                case 1751557:
                    // Uses AdTextHelper's decoder rather than DownloadCheckHelper's for the middle
                    // run (23 and 16).
                    message = AdTextHelper.decodeChars(encodedChars, 23, 16, 1541);
                    state = "\u06e0\u06e5\u06df";
                    break;
                case 1750720:
                    BundleWriter.refreshView(view);
                    state = "\u06df\u06e1\u06e8";
                    break;
                case 1746936:
                    encodedChars = getEncodedChars();
                    state = "\u06e4\u06e1\u06e2";
                    break;
                default:
                    BreakpointHelper.logMessage(message);
                    state = "\u06e3\u06e1\u06e8";
                    break;
            }
        }
    }

    @Override
    public void onDownloadComplete() {
        DownloadPresenter.DownloadEvent downloadEvent = null;
        InterstitialLandscapeView view = null;
        DownloadPresenter presenter = null;
        AdInfo adInfo = null;
        String state = "\u06e5\u06e8\u06e4";
        while (true) {
            // Two cases call getView, and default looks the presenter up from that view; an event
            // that wraps the ad is then bound to the presenter.
            switch (BreakpointHelper.hash(state)) {
                case 1748738:
                    BundleWriter.refreshView(view);
                    state = "\u06e7\u06e7\u06e4";
                    break;
                case 1752737:
                    view = getView(this);
                    state = "\u06e1\u06e3\u06e4";
                    break;
                case 1754628:
                    view = getView(this);
                    state = "\u06e3\u06e0\u06e6";
                    break;
                case 1751780:
                    // Both presenter and event may be null here if their steps have not run or
                    // their getters' checks failed.
                    PresenterBinder.bind(presenter, downloadEvent);
                    state = "\u06e6\u06e7\u06e5";
                    break;
                case 1753668:
                    return;
                case 1752710:
                    // The event wraps whatever getAdInfo returned, null included.
                    downloadEvent = new DownloadPresenter.DownloadEvent(adInfo);
                    state = "\u06e4\u06e8\u06e8";
                    break;
                case 56538:
                    adInfo = getAdInfo(this);
                    state = "\u06e5\u06e7\u06e8";
                    break;
                default:
                    // getPresenter casts its argument to InterstitialLandscapeView, so view must
                    // be that type or null.
                    presenter = getPresenter(view);
                    state = "\u06e7\u06e1";
                    break;
            }
        }
    }

    @Override
    public void onInstallComplete() {
        InterstitialLandscapeView view = null;
        String message = null;
        short[] encodedChars = null;
        String state = "\u06e6\u06e2\u06e7";
        while (true) {
            // Unlisted hashes fetch the table in default; case 1752551 is the only return.
            switch (BreakpointHelper.hash(state)) {
                case 1752551:
                    return;
                case 1746812:
                    BundleWriter.refreshView(view);
                    state = "\u06e5\u06e2\u06e4";
                    break;
                case 1747902:
                    view = getView(this);
                    state = "\u06df\u06e3\u06e0";
                    break;
                case 56325:
                    BreakpointHelper.logMessage(message);
                    state = "\u06e0\u06e7\u06e5";
                    break;
                case 56326:
                    // Decodes the last run (39 and 13), which ends at the table's 52nd entry.
                    message = DownloadCheckHelper.decodeChars(encodedChars, 39, 13, 3258);
                    state = "\u06e0\u06e5";
                    break;
                default:
                    encodedChars = getEncodedChars();
                    state = "\u06e0\u06e6";
                    break;
            }
        }
    }

    // Yields null when the check value is out of range.
    public static InterstitialLandscapeView getView(final Object object) {
        if (AdTextHelper.getCheckValue() >= 0)
            return ((DownloadStatusListener) object).view;
        return null;
    }

    public static DownloadPresenter getPresenter(final Object object) {
        // Passes the argument to InterstitialLandscapeView.getDownloadPresenter only when
        // InterstitialCheck reports a negative value, otherwise null.
        if (InterstitialCheck.getCheckValue() < 0)
            return InterstitialLandscapeView.getDownloadPresenter((InterstitialLandscapeView) object);
        return null;
    }

    /**
     * Returns the static array itself, not a copy, when ViewVisibilityHelper reports a positive
     * value; a caller that writes to it changes every later decode.
     */
    public static short[] getEncodedChars() {
        if (ViewVisibilityHelper.getCheckValue() > 0)
            return DownloadStatusListener.encodedChars;
        return null;
    }

    public static AdInfo getAdInfo(final Object object) {
        // The stored ad is returned only when ParcelableReader reports a negative value, so the
        // complete handler may wrap null.
        if (ParcelableReader.getCheckValue() < 0)
            return ((DownloadStatusListener) object).info;
        return null;
    }
}
