/*
 * Handles a click on a portrait banner ad by turning the ad's info into interaction info and
 * choosing a path from its click type. Any type other than 1 goes to ActivityFlags.show with the
 * activity and ends there. Type 1 reports the ad id, reads the banner's download presenter state,
 * and then either runs the permission and allow checks or binds a cancel, event or start task to
 * that presenter. Every path that doesn't return early ends by notifying the interaction listener
 * when one is set and the banner is standalone.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadAction;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

/**
 * All four references are final and fixed at construction, so one listener instance always serves
 * the same banner, ad, activity and callback.
 */
class PortraitBannerInteractionClickListener implements View.OnClickListener {
    /**
     * These 23 values reach StringAppender.buildString with offset 0, length 23 and key 2153 to
     * build the text logged when the download URL is not allowed.
     */
    private static final short[] encodedData = {2105, 2054, 2075, 2077, 2075, 2056, 2048, 2077, 2091, 2056, 2055, 2055, 2060,
            2075, 2111, 2048, 2060, 2078, 2121, 27194, 22377, 22379, 22097};
    final AdInfo info;
    final Activity activity;
    final TapBannerAd.BannerInteractionListener listener;
    final PortraitBannerView view;

    // Each accessor yields its value only while its guard value is in range, otherwise the default.
    public static boolean isViewVisible(Object obj) {
        int seed = ParcelWriter.seed();
        if (seed <= 0) {
            return PortraitBannerView.isUseAlone((PortraitBannerView) obj);
        }
        return false;
    }

    public static TapBannerAd.BannerInteractionListener getListener(Object obj) {
        int seed = ActivityLookupHelper.seed();
        if (seed <= 0) {
            return ((PortraitBannerInteractionClickListener) obj).listener;
        }
        return null;
    }

    public static AdInfo getInfo(Object obj) {
        int seed = ExperimentHelper.seed();
        if (seed > 0) {
            return ((PortraitBannerInteractionClickListener) obj).info;
        }
        return null;
    }

    public static AdInfo getAdInfo(Object obj) {
        int seed = JsonStringReader.seed();
        if (seed < 0) {
            return PortraitBannerView.getAdInfo((PortraitBannerView) obj);
        }
        return null;
    }

    public static short[] getEncodedData() {
        int seed = ViewRecycler.seed();
        if (seed <= 0) {
            return encodedData;
        }
        return null;
    }

    public static Activity getActivity(Object obj) {
        int seed = ActivityHelper.seed();
        if (seed <= 0) {
            return ((PortraitBannerInteractionClickListener) obj).activity;
        }
        return null;
    }

    /**
     * Unlike most accessors here, this one expects a PortraitBannerView and reads its
     * downloadPresenter field directly.
     */
    public static DownloadPresenter getDownloadPresenter(Object obj) {
        int seed = ActionNameResolver.seed();
        if (seed <= 0) {
            return ((PortraitBannerView) obj).downloadPresenter;
        }
        return null;
    }

    public static PortraitBannerView getView(Object obj) {
        int seed = CauseCodeReader.seed();
        if (seed >= 0) {
            return ((PortraitBannerInteractionClickListener) obj).view;
        }
        return null;
    }

    /**
     * References are stored as passed, with no null checks.
     */
    PortraitBannerInteractionClickListener(PortraitBannerView view, AdInfo info, Activity activity, TapBannerAd.BannerInteractionListener listener) {
        this.view = view;
        this.info = info;
        this.activity = activity;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        InteractionInfo interactionInfo = ActivityLookupHelper.toInteractionInfo(getInfo(this));
        int clickType = ClickUtils.getClickType(interactionInfo);
        // Because this branch returns, clicks of any type other than 1 are neither reported nor
        // passed to the listener at the end.
        if (clickType != 1) {
            ActivityFlags.show(getActivity(this), interactionInfo);
            return;
        }
        // Reporting comes before the state is read, so every type-1 click is reported whichever
        // branch follows.
        ViewRecycler.report(InterstitialHelper.getContext(), AdIdentifiers.clickUrlsOf(getInfo(this)));
        DownloadPresenter.DownloadState downloadState = BuilderReader.getDownloadState(getDownloadPresenter(getView(this)));
        DownloadPresenter.DownloadState state = ExperimentHelper.idleState();
        // The check passes only for a state other than idle when PermissionChecker also accepts
        // the URL; an idle state, or a failed permission check in any state, falls through to the
        // task branch below.
        if (downloadState != state
                && PermissionChecker.check(getActivity(this),
                        ConnectionUtils.toUrl(AdInfoConverter.convert(getAdInfo(getView(this)))))) {
            boolean isAllowed = ConnectionUtils.isAllowed(getActivity(this),
                    ConnectionUtils.toUrl(AdInfoConverter.convert(getAdInfo(getView(this)))));
            // A refused URL is only logged; this branch never binds a task to the presenter.
            if (!isAllowed) {
                BreakpointHelper.log(StringAppender.buildString(getEncodedData(), 0, 23, 2153));
            }
        } else {
            DownloadPresenter.DownloadState runningState = ContextHelper.runningState();
            DownloadPresenter downloadPresenter;
            DownloadAction task;
            // A running or pending download is cancelled: the view is released first, then a
            // cancel task is built from the view's ad info.
            if (downloadState == runningState || downloadState == ActivityHelper.pendingState()) {
                ViewRecycler.release(getView(this));
                PortraitBannerView bannerView = getView(this);
                downloadPresenter = getDownloadPresenter(bannerView);
                task = new DownloadPresenter.DownloadCancelTask(getAdInfo(bannerView));
            } else {
                // Compares the task key held by the view with this listener's ad info; a match
                // yields a DownloadEvent for the existing task, otherwise a fresh
                // DownloadStartTask, both built from the view's own ad info.
                boolean isMatch = AdConstants.isMatch(ConnectionUtils.sameTask(ContextHelper.getTaskKey(getView(this)), getInfo(this)));
                if (isMatch) {
                    PortraitBannerView bannerView = getView(this);
                    downloadPresenter = getDownloadPresenter(bannerView);
                    task = new DownloadPresenter.DownloadEvent(getAdInfo(bannerView));
                } else {
                    PortraitBannerView bannerView = getView(this);
                    downloadPresenter = getDownloadPresenter(bannerView);
                    task = new DownloadPresenter.DownloadStartTask(getAdInfo(bannerView));
                }
            }
            // All three task choices share this single bind to the view's presenter.
            PresenterBinder.bind(downloadPresenter, task);
        }
        // The listener is fetched again for the notify call, so both reads must pass the same seed
        // guard for the callback to fire.
        TapBannerAd.BannerInteractionListener listener = getListener(this);
        if (listener != null) {
            boolean isViewVisible = isViewVisible(getView(this));
            if (isViewVisible) {
                DownloadCheckHelper.notifyClick(getListener(this));
            }
        }
    }
}
