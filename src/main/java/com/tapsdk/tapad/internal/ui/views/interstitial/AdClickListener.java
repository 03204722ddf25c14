/*
 * Handles clicks on the portrait interstitial view. An interaction with click type 1 takes the
 * download path: it hands the click tracking URLs to ViewRecycler, and then either stops after
 * PermissionChecker.check accepts the view's converted info, or picks a DownloadAction from the
 * presenter's current DownloadState and passes it to PresenterBinder.bind. Any other click type
 * launches the interaction through ActivityFlags. Every field read goes through a static accessor
 * that returns the value only when some seed() result meets that accessor's condition, and returns
 * null otherwise.
 */
package com.tapsdk.tapad.internal.ui.views.interstitial;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.DownloadAction;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

/**
 * Click handler of the portrait interstitial view: either opens the ad's
 * interaction target or drives the download of the advertised app.
 */
class AdClickListener implements View.OnClickListener {

    /**
     * Input to ExperimentConstants.pick on the failed connection check, read only through
     * getEncodedShorts.
     */
    private static final short[] encodedShorts = { 2184, 2213, 2238, 2238, 2213, 2215, 2184, 2219, 2212, 2212, 2223, 2232, 2204, 2211, 2223, 2237, 2282, 27289, 22474, 22472, 22258 };

    /**
     * Ad whose interaction and click tracking URLs drive onClick.
     */
    final AdInfo info;

    /**
     * View whose own AdInfo and DownloadPresenter are used on the download path.
     */
    final InterstitialProtraitView view;

    /**
     * Activity given to the permission and connection checks and to ActivityFlags.launch.
     */
    final Activity activity;


    /**
     * Returns the activity of l, which must be an AdClickListener, when ParcelLongWriter.seed() is
     * positive, and null otherwise.
     */
    public static Activity getActivity(Object l) {
        if (ParcelLongWriter.seed() > 0) {
            return ((AdClickListener)l).activity;
        }
        return null;
    }

    /**
     * Returns the array when AdTextHelper.seed() is positive, and null otherwise.
     */
    public static short[] getEncodedShorts() {
        if (AdTextHelper.seed() > 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * Returns the view when JsonStringReader.seed() is zero or negative; on that path an l that is
     * not an AdClickListener throws ClassCastException.
     */
    public static InterstitialProtraitView getView(Object l) {
        if (JsonStringReader.seed() <= 0) {
            return ((AdClickListener)l).view;
        }
        return null;
    }

    /**
     * Reads the info of a view, not of this listener, through InterstitialProtraitView.getInfo,
     * but only when AdInfoAccessor.seed() is negative.
     */
    public static AdInfo getViewInfo(Object l) {
        if (AdInfoAccessor.seed() < 0) {
            return InterstitialProtraitView.getInfo(((InterstitialProtraitView)l));
        }
        return null;
    }

    public static AdInfo getInfo(Object l) {
        if (ActivityLookupHelper.seed() <= 0) {
            return ((AdClickListener)l).info;
        }
        return null;
    }

    /**
     * Takes a view and returns its presenter when InterstitialHelper.seed() is zero or negative.
     */
    public static DownloadPresenter getPresenter(Object l) {
        if (InterstitialHelper.seed() <= 0) {
            return InterstitialProtraitView.getPresenter(((InterstitialProtraitView)l));
        }
        return null;
    }

    AdClickListener(InterstitialProtraitView view, AdInfo info, Activity activity) {
        this.view = view;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InteractionInfo interactionInfo = ActivityLookupHelper.toInteraction(getInfo(this));
        // Click type 1 takes the download path, and every other value opens the interaction.
        switch (ClickUtils.getClickType(interactionInfo)) {
            case 1:
                // This runs before any check, so the URLs are passed on even when the method
                // returns at the next branch.
                ViewRecycler.recycle(InterstitialHelper.getHelperTag(), AdIdentifiers.clickTrackingUrlsOf(getInfo(this)));
                // When the check accepts the info, no download action is bound; only the
                // connection check runs before the method returns.
                if (PermissionChecker.check(getActivity(this), ConnectionUtils.wrap(AdInfoConverter.convert(getViewInfo(getView(this)))))) {
                    if (!ConnectionUtils.check(getActivity(this), ConnectionUtils.wrap(AdInfoConverter.convert(getViewInfo(getView(this)))))) {
                        // Logged only when ConnectionUtils.check rejects the same wrapped info;
                        // pick gets all 21 entries of the array.
                        BreakpointHelper.log(ExperimentConstants.pick(getEncodedShorts(), 0, 21, 2250));
                    }
                    return;
                }
                DownloadPresenter.DownloadState downloadState = BuilderReader.getState(getPresenter(getView(this)));
                DownloadPresenter.DownloadState defaultState = ContextHelper.defaultState();
                DownloadPresenter presenter;
                DownloadAction downloadAction;
                // In the default state, or in the state from ActivityHelper.getState(), the view
                // is reset and a DownloadCancelTask is chosen.
                if (downloadState == defaultState || downloadState == ActivityHelper.getState()) {
                    ParcelStringReader.reset(getView(this));
                    presenter = getPresenter(getView(this));
                    downloadAction = new DownloadPresenter.DownloadCancelTask(getViewInfo(getView(this)));
                } else {
                    // When isN is true a DownloadStartTask is chosen, and when it is false a
                    // DownloadEvent is chosen.
                    boolean isN = AdConstants.matches(ConnectionUtils.isValid(ContextHelper.getContext(getView(this)), getInfo(this)));
                    presenter = getPresenter(getView(this));
                    downloadAction = isN ? (new DownloadPresenter.DownloadStartTask(getViewInfo(getView(this)))) : (new DownloadPresenter.DownloadEvent(getViewInfo(getView(this))));
                }
                // Both branches reach this line, so exactly one action is bound for each click
                // that gets past the permission check.
                PresenterBinder.bind(presenter, downloadAction);
                return;
            default:
                // Opens the interaction in the listener's activity.
                ActivityFlags.launch(getActivity(this), interactionInfo);
                return;
        }
    }
}
