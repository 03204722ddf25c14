/*
 * Handles a click on a landscape banner ad. A click whose interaction type is not 1 is passed to
 * ActivityFlags with the stored activity, and nothing else runs. A type-1 click is reported first.
 * Then it either launches the advertised app, if that app is installed, or drives the view's
 * DownloadPresenter according to the current download state. It ends by notifying the view's
 * banner listener when one is set and the view passes isValid. All field reads go through the
 * static guarded accessors, which read state from both this listener and its view.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class LandscapeBannerInteractionClickListener implements View.OnClickListener {
    final LandscapeBannerView view;
    final AdInfo info;
    final Activity activity;
    /**
     * Read only through getEncodedValues and passed whole to BannerViewHelper.decode (offset 0,
     * length 24, matching its 24 entries) to build the launch-failure message.
     */
    private static final short[] encodedValues = new short[]{441, 404, 411, 401, 390, 406, 404, 389, 400, 439, 404, 411, 411, 400, 391, 419, 412, 400, 386, 469, 25510, 24309, 24311, 24525};

    LandscapeBannerInteractionClickListener(LandscapeBannerView landscapeBannerView, AdInfo adInfo, Activity activity) {
        this.view = landscapeBannerView;
        this.info = adInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Interaction info comes from this listener's own AdInfo. The package name and the
        // presenter tasks below use the AdInfo held by the view, which is read separately.
        InteractionInfo interactionInfo = ActivityLookupHelper.getInteractionInfo(getInfo(this));
        // Any type other than 1 returns here, so that click is neither reported nor passed to the
        // banner listener.
        if (ClickUtils.getInteractionType(interactionInfo) != 1) {
            ActivityFlags.handleInteraction(getActivity(this), interactionInfo);
            return;
        }
        // Reported before the install check, so it happens whether the app is launched or a
        // download task runs.
        ViewRecycler.report(InterstitialHelper.getClickAction(), AdIdentifiers.fromAdInfo(getInfo(this)));
        if (PermissionChecker.isInstalled(getActivity(this), ConnectionUtils.getPackageName(AdInfoConverter.getAppInfo(getViewInfo(getView(this)))))) {
            boolean launched = ConnectionUtils.launchApp(getActivity(this), ConnectionUtils.getPackageName(AdInfoConverter.getAppInfo(getViewInfo(getView(this)))));
            // Only a failed launch shows a message, and no download is attempted in that case.
            if (!launched) {
                BreakpointHelper.showMessage(BannerViewHelper.decode(getEncodedValues(), 0, 24, 501));
            }
        } else {
            DownloadPresenter.DownloadState downloadState = BuilderReader.getDownloadState(getDownloadPresenter(getView(this)));
            // A download that is running or pending is treated as a toggle. The button is updated
            // first, then a cancel task is executed with the view's AdInfo.
            if (downloadState == ContextHelper.getRunningState() || downloadState == ActivityHelper.getPendingState()) {
                BannerViewUtils.updateButton(getView(this));
                PresenterBinder.execute(getDownloadPresenter(getView(this)), new DownloadPresenter.DownloadCancelTask(getViewInfo(getView(this))));
            } else if (AdConstants.exists(ConnectionUtils.getDownloadFile(ContextHelper.getContext(getView(this)), getInfo(this)))) {
                // Reached when no download is active but the download file for this listener's
                // AdInfo already exists, so a start task runs instead of a new download event.
                PresenterBinder.execute(getDownloadPresenter(getView(this)), new DownloadPresenter.DownloadStartTask(getViewInfo(getView(this))));
            } else {
                // With no active download and no file, a DownloadEvent task is executed.
                PresenterBinder.execute(getDownloadPresenter(getView(this)), new DownloadPresenter.DownloadEvent(getViewInfo(getView(this))));
            }
        }
        LandscapeBannerView landscapeBannerView = getView(this);
        TapBannerAd.BannerInteractionListener bannerInteractionListener = getBannerInteractionListener(landscapeBannerView);
        // The listener is checked for null here but fetched again through the accessor before
        // notifyClick is called.
        if (bannerInteractionListener != null) {
            boolean isValid = isValid(landscapeBannerView);
            if (isValid) {
                DownloadCheckHelper.notifyClick(getBannerInteractionListener(getView(this)));
            }
        }
    }

    // Each accessor returns its value only while the guard value holds, otherwise the default.
    public static TapBannerAd.BannerInteractionListener getBannerInteractionListener(Object obj) {
        // The guard thresholds differ between accessors. This one, getEncodedValues,
        // getDownloadPresenter and getActivity need a guard below 0. getViewInfo, getView and
        // getInfo also accept 0. isValid needs 0 or above. With a guard of 0, for example, getView
        // returns the view while getActivity returns null.
        int guard = BannerViewHelper.flowGuard();
        if (guard < 0) {
            return ((LandscapeBannerView) obj).bannerInteractionListener;
        }
        return null;
    }

    public static short[] getEncodedValues() {
        int guard = BuilderReader.flowGuard();
        if (guard < 0) {
            return encodedValues;
        }
        return null;
    }

    public static AdInfo getViewInfo(Object obj) {
        int guard = ParcelWriter.flowGuard();
        if (guard <= 0) {
            return LandscapeBannerView.getAdInfo((LandscapeBannerView) obj);
        }
        return null;
    }

    public static LandscapeBannerView getView(Object obj) {
        int guard = ActivityLookup.flowGuard();
        if (guard <= 0) {
            return ((LandscapeBannerInteractionClickListener) obj).view;
        }
        return null;
    }

    public static DownloadPresenter getDownloadPresenter(Object obj) {
        int guard = BuilderReader.flowGuard();
        if (guard < 0) {
            return ((LandscapeBannerView) obj).downloadPresenter;
        }
        return null;
    }

    public static AdInfo getInfo(Object obj) {
        int guard = ActionNameResolver.flowGuard();
        if (guard <= 0) {
            return ((LandscapeBannerInteractionClickListener) obj).info;
        }
        return null;
    }

    public static Activity getActivity(Object obj) {
        int guard = ClickUtils.flowGuard();
        if (guard < 0) {
            return ((LandscapeBannerInteractionClickListener) obj).activity;
        }
        return null;
    }

    public static boolean isValid(Object obj) {
        // Unlike the other accessors, this one delegates when the guard is non-negative. A
        // negative guard yields false, which suppresses the listener notification in onClick.
        int guard = ParcelLongWriter.flowGuard();
        if (guard >= 0) {
            return LandscapeBannerView.isValid((LandscapeBannerView) obj);
        }
        return false;
    }
}
