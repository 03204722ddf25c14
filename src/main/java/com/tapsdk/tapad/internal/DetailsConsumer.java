/*
 * Receives APK details from an RxJava stream, copies them into the ad's app info and starts a
 * download whose events drive a DownloadPresenter. accept forwards to fetchDetails, which adds the
 * shared DownloadCallback to the presenter's set, attaches a nested listener, starts the callback,
 * then moves the presenter from its current state to the downloading state. The listener records
 * each progress value on the presenter and passes it to the presenter's progress listeners. Error and
 * completion each log, change the presenter's state and release the callback. All accessors are
 * static helpers that take Object and cast, so a wrong argument type fails with
 * ClassCastException.
 */
package com.tapsdk.tapad.internal;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The three final fields are fixed at construction and are read later by the nested listener
 * through this instance.
 */
class DetailsConsumer implements Consumer<ApkInfoDetails> {
    final AdInfo info;
    final DownloadCallback callback;
    final DownloadPresenter presenter;

    DetailsConsumer(DownloadPresenter presenter, AdInfo info, DownloadCallback callback) {
        this.presenter = presenter;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void accept(ApkInfoDetails details) throws Exception {
        // Routes through the static helper, which casts back to DetailsConsumer and ApkInfoDetails
        // before calling fetchDetails.
        acceptDetails(this, details);
    }

    // Copies the APK details into the ad's app info, registers the download listener and updates the state.
    public void fetchDetails(ApkInfoDetails details) {
        AdInfo info = getInfo(this);
        // Each APK field below is read from details by its own helper and stored on appInfo.
        AppInfo appInfo = AdInfoConverter.toAppInfo(info);
        appInfo.apkUrls = ActivityFlags.getUrls(details);
        appInfo.apkSize = InterstitialHelper.getApkSize(details);
        appInfo.apkMd5 = ActionNameResolver.getMd5(details);
        appInfo.packageName = AnimationStarter.getPackageName(details);

        // A new listener is made on every call, and it keeps a reference to this consumer to reach
        // the presenter and callback.
        DownloadCallback.DownloadListener listener = new DownloadListener(this);

        DownloadPresenter presenter = getPresenter(this);
        // The callback is added to the presenter's set and given the listener before start is
        // invoked on it.
        PresenterBinder.bind(getCallbacks(presenter), getCallback(this));
        ActivityHelper.attach(getCallback(this), listener);
        AdTextHelper.start(getCallback(this));

        // The presenter is read again rather than reused, but the field is final, so this is the
        // same instance.
        presenter = getPresenter(this);
        DownloadPresenter.DownloadState currentState = getState(presenter);
        DownloadPresenter.DownloadState state = ExperimentHelper.startedState();
        // The state read just now is passed as the from value and ExperimentHelper's started
        // (downloading) state as the to value.
        applyState(presenter, currentState, state);
    }

    public static DownloadPresenter getPresenter(Object target) {
        return ((DetailsConsumer) target).presenter;
    }

    public static AdInfo getInfo(Object target) {
        return ((DetailsConsumer) target).info;
    }

    public static DownloadCallback getCallback(Object target) {
        return ((DetailsConsumer) target).callback;
    }

    /**
     * Expects a DownloadPresenter, not a DetailsConsumer; fetchDetails passes the presenter.
     */
    public static Set getCallbacks(Object target) {
        return DownloadPresenter.getCallbacks((DownloadPresenter) target);
    }

    public static void acceptDetails(Object target, Object details) {
        ((DetailsConsumer) target).fetchDetails((ApkInfoDetails) details);
    }

    public static DownloadPresenter.DownloadState getState(Object target) {
        return DownloadPresenter.getCurrentState((DownloadPresenter) target);
    }

    /**
     * All three arguments are cast, so both states must be DownloadPresenter.DownloadState or a
     * ClassCastException is raised.
     */
    public static void applyState(Object target, Object from, Object to) {
        DownloadPresenter.changeState((DownloadPresenter) target, (DownloadPresenter.DownloadState) from, (DownloadPresenter.DownloadState) to);
    }

    private static class DownloadListener implements DownloadCallback.DownloadListener {
        /**
         * Shared table that the log text is read from by offset, length and key: entries 0 to 10,
         * 11 to 17, 18 to 20 and 21 to 30 cover all 31 values.
         */
        private static final short[] encodedShorts = {
                2969, 2968, 2982, 2948, 2969, 2961, 2948, 2963, 2949, 2949, 3020, 2237, 2236, 2196, 2227, 2235,
                2238, 2280, 551, 610, 573, 2386, 2387, 2414, 2376, 2398, 2398, 2392, 2382, 2382, 2311
        };

        final DetailsConsumer outer;

        DownloadListener(DetailsConsumer outer) {
            this.outer = outer;
        }

        @Override
        public void onProgress(int progress) {
            StringBuilder builder = new StringBuilder();
            // The log line is the text from table entries 0 to 10 followed by the progress number.
            StringAppender.append(builder, AdConstants.readChars(getEncodedShorts(), 0, 11, 3062));
            BuilderAppender.append(builder, progress);
            BreakpointHelper.log(BuilderReader.toString(builder));

            // Progress is stored directly on the presenter's field before any notification, so
            // listeners that read the presenter see the value they are passed.
            setProgress(getPresenter(getOuter(this)), progress);

            // Every ProgressListener in the presenter's list receives the value; with an empty
            // list only the field is updated.
            for (Iterator iterator = AdInfoAccessor.iterator(getListeners(getPresenter(getOuter(this)))); JsonStringReader.hasNext(iterator); ) {
                ParcelableReader.notifyListener((DownloadPresenter.ProgressListener) PermissionHelper.next(iterator), progress);
            }
        }

        @Override
        public void onError(int code, Exception exception) {
            StringBuilder builder = new StringBuilder();
            // The message is built from two table slices with the error code between them, then
            // the exception text.
            StringAppender.append(builder, IntWriter.decode(getEncodedShorts(), 11, 7, 2258));
            BuilderAppender.append(builder, code);
            StringAppender.append(builder, ClickUtils.decode(getEncodedShorts(), 18, 3, 519));
            Object description;
            // A null exception is replaced by a fallback message from AppPackageExtractor, so the
            // append gets a value instead of null.
            if (exception != null) {
                description = BuilderAppender.stringOf(exception);
            } else {
                description = AppPackageExtractor.defaultMessage();
            }
            StringAppender.appendObject(builder, description);
            BuilderAppender.log(BuilderReader.toString(builder));

            DownloadPresenter presenter = getPresenter(getOuter(this));
            // On error the presenter moves from its current state to ActivityHelper's failed
            // state, and then the callback is released, as in onComplete.
            applyState(presenter, getState(presenter), ActivityHelper.getFailedState());
            AdTextHelper.release(getCallback(getOuter(this)));
        }

        @Override
        public void onComplete(File file) {
            StringBuilder builder = new StringBuilder();
            StringAppender.append(builder, PresenterBinder.decode(getEncodedShorts(), 21, 10, 2365));
            // The file is turned into text by JsonStringReader.readString and appended after the
            // text from table entries 21 to 30.
            StringAppender.append(builder, JsonStringReader.readString(file));
            BreakpointHelper.log(BuilderReader.toString(builder));

            DownloadPresenter presenter = getPresenter(getOuter(this));

            DownloadPresenter.DownloadState from = getState(presenter);
            // Completion moves to the downloaded state from ConnectionUtils instead of the error
            // target, followed by the same release as onError.
            DownloadPresenter.DownloadState to = ConnectionUtils.downloadedState();
            applyState(presenter, from, to);
            AdTextHelper.release(getCallback(getOuter(this)));
        }

        public static DetailsConsumer getOuter(Object target) {
            return ((DownloadListener) target).outer;
        }

        /**
         * Takes the outer DetailsConsumer, not this listener; callers pass getOuter(this).
         */
        public static DownloadCallback getCallback(Object target) {
            return ((DetailsConsumer) target).callback;
        }

        public static List getListeners(Object target) {
            return DownloadPresenter.getListeners((DownloadPresenter) target);
        }

        /**
         * Returns the assigned value, which every caller here ignores.
         */
        public static int setProgress(Object target, int progress) {
            return ((DownloadPresenter) target).progress = progress;
        }

        /**
         * Like getCallback, this casts to DetailsConsumer, so the outer instance must be passed.
         */
        public static DownloadPresenter getPresenter(Object target) {
            return ((DetailsConsumer) target).presenter;
        }

        public static DownloadPresenter.DownloadState getState(Object target) {
            return DownloadPresenter.getCurrentState((DownloadPresenter) target);
        }

        public static void applyState(Object target, Object from, Object to) {
            DownloadPresenter.changeState((DownloadPresenter) target, (DownloadPresenter.DownloadState) from, (DownloadPresenter.DownloadState) to);
        }

        public static short[] getEncodedShorts() {
            return encodedShorts;
        }
    }
}
