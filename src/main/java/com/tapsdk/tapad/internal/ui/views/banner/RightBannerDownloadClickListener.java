/*
 * Handles a tap on the right-side banner ad. onClick first reports the ad's click URLs through the
 * shared TrackReporter, then branches on the ad's interaction info. A click type other than 1
 * opens a detail screen through ActivityFlags.startDetail. Type 1 runs the download path: it
 * checks a permission against the ad's converted app data, and when that passes it only consults
 * ConnectionUtils.isAllowed. Otherwise it chooses a task for the banner's DownloadPresenter from
 * that presenter's current state. Every read of a field or the presenter goes through a static
 * accessor that returns null when its flow-state check fails.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.logic.states.DownloadStateProvider;
import com.tapsdk.tapad.internal.guard.FlowGuard;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class RightBannerDownloadClickListener implements View.OnClickListener {
    // Encoded text, decoded at its use with key 1796
    private static final short[] encodedStrings = {1878, 1901, 1891, 1900, 1904, 1862, 1893, 1898, 1898, 1889, 1910, 1874, 1901, 1889, 1907, 1828, 25943, 22532, 22534, 22844};


    // Each accessor yields null when its flow state check fails
    public static RightBannerView getView(Object obj) {
        // The checks differ between accessors. getView needs a state <= 0, getActivity needs < 0,
        // and the other four need >= 0. So if each check read 0, getActivity alone would yield
        // null.
        if (AdIdentifiers.getFlowState() <= 0) {
            return ((RightBannerDownloadClickListener)obj).view;
        }
        return null;
    }

    public static AdInfo getInfo(Object obj) {
        if (ContextHelper.getFlowState() >= 0) {
            return ((RightBannerDownloadClickListener)obj).info;
        }
        return null;
    }
    public static Activity getActivity(Object obj) {
        if (ActionNameResolver.getFlowState() < 0) {
            return ((RightBannerDownloadClickListener)obj).activity;
        }
        return null;
    }
    /**
     * Takes the banner view, not the listener. The AdInfo comes from RightBannerView.getAdInfo, so
     * it is the view's ad rather than this listener's info field.
     */
    public static AdInfo getAdInfo(Object obj) {
        if (FlowGuard.getFlowState() >= 0) {
            return RightBannerView.getAdInfo((RightBannerView)obj);
        }
        return null;
    }
    /**
     * Also takes the banner view and returns that view's downloadPresenter field.
     */
    public static DownloadPresenter getPresenter(Object obj) {
        if (ExperimentHelper.getFlowState() >= 0) {
            return ((RightBannerView)obj).downloadPresenter;
        }
        return null;
    }
    public static short[] getEncodedStrings() {
        if (ViewVisibilityHelper.getFlowState() >= 0) {
            return encodedStrings;
        }
        return null;
    }

    final RightBannerView view;
    final AdInfo info;
    final Activity activity;

    RightBannerDownloadClickListener(RightBannerView rightBannerView, AdInfo adInfo, Activity activity) {
        view = rightBannerView;
        info = adInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is reported before any branch, so every tap is tracked whichever action
        // follows.
        ViewRecycler.track(InterstitialHelper.getTrackingType(), AdIdentifiers.clickUrlsOf(getInfo(this)));
        InteractionInfo interactionInfo = ActivityLookupHelper.getInteractionInfo(getInfo(this));
        // Any click type other than 1, including values not handled here, goes to the detail
        // screen.
        if (ClickUtils.getClickType(interactionInfo) != 1) {
            ActivityFlags.startDetail(getActivity(this), interactionInfo);
        } else {
            // The app data is converted and normalized again for each check rather than reused
            // between the two calls.
            boolean isPermissionApproved = PermissionChecker.hasPermission(getActivity(this),
                    ConnectionUtils.normalize(AdInfoConverter.convert(getAdInfo(getView(this)))));
            if (isPermissionApproved) {
                boolean allowMarket = ConnectionUtils.isAllowed(getActivity(this),
                        ConnectionUtils.normalize(AdInfoConverter.convert(getAdInfo(getView(this)))));
                if (!allowMarket) {
                    BreakpointHelper.openWith(ActivityHelper.copyRange(getEncodedStrings(), 0, 20, 1796));
                }
                // After a passed permission check the method returns in both cases, so this path
                // never touches the download presenter.
                return;
            }
            DownloadPresenter.DownloadState state = BuilderReader.getState(getPresenter(getView(this)));
            DownloadPresenter.DownloadState idleState = ContextHelper.getIdleState();
            // States are compared by identity. Both the idle state and the provider's target state
            // start a new download: the view is reset first, then a fresh DownloadStartTask for
            // the view's ad is bound.
            if (state == idleState || state == DownloadStateProvider.getTargetState()) {
                IntWriter.reset(getView(this));
                PresenterBinder.bind(getPresenter(getView(this)), new DownloadPresenter.DownloadStartTask(getAdInfo(getView(this))));
            } else {
                // Every other presenter state is settled by the package check. A match binds a
                // DownloadEvent, and no match binds a DownloadCancelTask.
                boolean isAppInstalled = AdConstants.matches(ConnectionUtils.getAppPackage(ContextHelper.getContext(getView(this)), getInfo(this)));
                if (isAppInstalled) {
                    PresenterBinder.bind(getPresenter(getView(this)), new DownloadPresenter.DownloadEvent(getAdInfo(getView(this))));
                } else {
                    PresenterBinder.bind(getPresenter(getView(this)), new DownloadPresenter.DownloadCancelTask(getAdInfo(getView(this))));
                }
            }
        }
    }
}
