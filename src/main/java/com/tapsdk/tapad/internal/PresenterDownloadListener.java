/*
 * Relays a download's progress, error and completion events to a DownloadPresenter. Progress is
 * stored on the presenter and passed to each of its registered listeners. An error either hands
 * the cancel task's ad info back to the presenter or moves the presenter to a target state.
 * Completion moves the presenter to the downloaded state. Each event first logs a message whose
 * text prefix comes from a slice of the shared encodedChars table. Every field read and presenter
 * call goes through the static accessors at the bottom.
 */
package com.tapsdk.tapad.internal;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.d.DownloadStateHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * One instance is tied to a single presenter, cancel task and callback, all set once in the
 * constructor.
 */
class PresenterDownloadListener implements DownloadCallback.DownloadListener {

    /**
     * Read only on the ERROR_HTTP and ERROR_NO_LINK paths, where it supplies the AdInfo handed
     * back to the presenter.
     */
    final DownloadPresenter.DownloadCancelTask cancelTask;
    /**
     * Passed to AdTextHelper.releaseCallback after an error that changes state, and after
     * completion.
     */
    final DownloadCallback callback;
    final DownloadPresenter presenter;

    PresenterDownloadListener(
            DownloadPresenter presenter,
            DownloadPresenter.DownloadCancelTask cancelTask,
            DownloadCallback callback
    ) {

        this.presenter = presenter;
        this.cancelTask = cancelTask;
        this.callback = callback;
    }

    @Override
    public void onProgress(int progress) {

        // The log prefix uses the first 11 entries of encodedChars. The other handlers use the
        // next slices: offset 11 length 7, offset 18 length 3, then offset 21 length 10. That
        // reaches 31, the full table length.
        StringBuilder builder = new StringBuilder();
        StringAppender.append(
                builder,
                AppPackageExtractor.decodeChars(
                        getEncodedChars(),
                        0, 11, 2730));
        BuilderAppender.append(builder, progress);
        BreakpointHelper.log(BuilderReader.readText(builder));

        // The presenter's progress field is written before any listener is notified, so a listener
        // that reads the presenter sees the new value. The value setProgress returns is ignored
        // here.
        setProgress(getPresenter(this), progress);

        // Listeners are taken from the presenter's list on every call, so a listener added between
        // events also receives later updates.
        for (
                Iterator iterator = AdInfoAccessor.iteratorOf(getListeners(getPresenter(this)));
                JsonStringReader.hasNext(iterator);
        ) {
            DownloadPresenter.DownloadListener listener = (DownloadPresenter.DownloadListener) PermissionHelper.next(iterator);
            ParcelableReader.notifyProgress(listener, progress);
        }
    }

    @Override
    public void onError(
            int code,
            Exception error
    ) {

        StringBuilder builder = new StringBuilder();
        StringAppender.append(
                builder,
                AdConstants.decodeChars(
                        getEncodedChars(),
                        11, 7, 346));
        BuilderAppender.append(builder, code);
        StringAppender.append(
                builder,
                AppInfoHelper.decodeChars(
                        getEncodedChars(),
                        18, 3, 1892));
        // A null exception still yields a complete log line, because
        // AppPackageExtractor.defaultValue() is appended in place of a description.
        Object description = (error != null)
                ? BuilderAppender.toDescription(
                error)
                : AppPackageExtractor.defaultValue();
        StringAppender.appendObject(builder, description);

        BuilderAppender.logMessage(BuilderReader.readText(
                builder));

        // ERROR_HTTP and ERROR_NO_LINK hand the cancel task's ad info back to the presenter and
        // return early. They cause no state change and no callback notification.
        if (code == DownloadCallback.ERROR_HTTP) {
            applyAdInfo(
                    getPresenter(this),
                    CauseCodeReader.getAdInfo(
                            getCancelTask(this)));
            return;
        }

        if (code == DownloadCallback.ERROR_NO_LINK) {
            applyAdInfo(
                    getPresenter(this),
                    CauseCodeReader.getAdInfo(
                            getCancelTask(this)));
            return;
        }

        // Any code other than the two handled above, such as a network or file error, reaches this
        // point. The presenter moves from its current state to DownloadStateHelper's target state.
        DownloadPresenter presenter = getPresenter(this);
        notifyStateChange(
                presenter,
                getState(presenter),
                DownloadStateHelper.getTargetState());

        AdTextHelper.releaseCallback(
                getCallback(this));
    }

    @Override
    public void onComplete(File file) {

        StringBuilder builder = new StringBuilder();
        StringAppender.append(
                builder,
                DownloadStateHelper.decodeChars(
                        getEncodedChars(),
                        21, 10, 1904));
        StringAppender.append(builder, JsonStringReader.pathOf(file));
        BreakpointHelper.log(BuilderReader.readText(builder));

        // Finishing a download moves the presenter to the downloaded state before the callback is
        // notified, the same order as in the error path.
        DownloadPresenter presenter = getPresenter(this);
        notifyStateChange(
                presenter,
                getState(presenter),
                ConnectionUtils.getDownloadedState());

        AdTextHelper.releaseCallback(
                getCallback(this));
    }

    // Each accessor below acts only when its flag check passes; otherwise it yields null, 0 or does nothing.
    public static DownloadCallback getCallback(Object target) {
        if (ActivityLookupHelper.getFlag() < 0) {
            return ((PresenterDownloadListener) target).callback;
        }
        return null;
    }

    /**
     * Reads nothing back: when the flag check fails, the presenter keeps its state with no sign of
     * the skipped change.
     */
    public static void notifyStateChange(Object target, Object oldState, Object targetState) {
        if (ExperimentHelper.getFlag() > 0) {
            DownloadPresenter.changeState(((DownloadPresenter) target), ((DownloadPresenter.DownloadState) oldState), ((DownloadPresenter.DownloadState) targetState));
        }
    }

    public static DownloadPresenter getPresenter(Object target) {
        if (ActivityLookupHelper.getFlag() <= 0) {
            return ((PresenterDownloadListener) target).presenter;
        }
        return null;
    }

    public static void applyAdInfo(Object target, Object info) {
        if (ActivityHelper.getFlag() > 0) {
            DownloadPresenter.handleAdInfo(((DownloadPresenter) target), ((AdInfo) info));
        }
    }

    public static List getListeners(Object target) {
        if (InterstitialHelper.getFlag() < 0) {
            return DownloadPresenter.getListeners(((DownloadPresenter) target));
        }
        return null;
    }

    /**
     * Returns the value of the assignment, so a passing check yields the progress just stored. A
     * failing check yields 0 and leaves the field unchanged.
     */
    public static int setProgress(Object target, int progress) {
        if (ExperimentConstants.getFlag() > 0) {
            return ((DownloadPresenter) target).progress = progress;
        }
        return 0;
    }

    /**
     * Returns the shared table itself, not a copy. Every handler passes it with its own offset and
     * length, so changing the table alters all four log prefixes.
     */
    public static short[] getEncodedChars() {
        if (IntWriter.getFlag() <= 0) {
            return encodedChars;
        }
        return null;
    }

    public static DownloadPresenter.DownloadCancelTask getCancelTask(Object target) {
        if (BannerViewUtils.getFlag() >= 0) {
            return ((PresenterDownloadListener) target).cancelTask;
        }
        return null;
    }

    /**
     * Used together with notifyStateChange. Both check the same ExperimentHelper flag, so the old
     * state is read only when the change will also be applied.
     */
    public static DownloadPresenter.DownloadState getState(Object target) {
        if (ExperimentHelper.getFlag() > 0) {
            return DownloadPresenter.getCurrentState(((DownloadPresenter) target));
        }
        return null;
    }

    /**
     * 31 entries, split into four adjacent slices of 11, 7, 3 and 10, one per log prefix. Offsets
     * in the handlers must stay in step with this length.
     */
    private static final short[] encodedChars = new short[]{2757, 2756, 2810, 2776, 2757, 2765, 2776, 2767, 2777, 2777, 2704, 309, 308, 284, 315, 307, 310, 352, 1860, 1793, 1886, 1823, 1822, 1827, 1797, 1811, 1811, 1813, 1795, 1795, 1866};
}
