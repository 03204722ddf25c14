/*
 * Click handler for the landscape floating banner's download button. Each click first hands the
 * ad's click URLs to ViewRecycler, then reads the interaction's click type: any type other than 1
 * opens the ad through ActivityFlags and stops. Type 1 runs a permission check against the banner
 * view's app info. If the check passes, it only shows a message when there is no connection.
 * Otherwise the current download state picks a start, ready or cancel task for a presenter. Every
 * field is read through a static accessor that returns it only while a flag condition holds, and
 * null otherwise.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadAction;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.d.DownloadStateHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class FloatBottomLandscapeBannerDownloadClickListener implements View.OnClickListener {
    // Encoded message text, decoded at runtime
    private static final short[] encodedShorts = {3130, 3073, 3087, 3072, 3100, 3114, 3081, 3078, 3078, 3085, 3098, 3134, 3073,
            3085, 3103, 3144, 28219, 21352, 21354, 21072};
    /**
     * Host activity, used to open the ad and for the permission and connection checks.
     */
    final Activity activity;
    /**
     * Ad whose click URLs and interaction info drive the first steps of onClick.
     */
    final AdInfo info;
    /**
     * Presenter that receives the ready and cancel tasks; start tasks go to the banner view's own
     * presenter instead.
     */
    final DownloadPresenter presenter;
    final FloatBottomLandscapeBannerView view;

    FloatBottomLandscapeBannerDownloadClickListener(FloatBottomLandscapeBannerView view, AdInfo info, Activity activity, DownloadPresenter presenter) {
        this.view = view;
        this.info = info;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Runs before any branch, so the click URLs are passed on whether the ad opens elsewhere
        // or goes down the download path.
        ViewRecycler.recycle(InterstitialHelper.getClickKey(), AdIdentifiers.clickUrlsOf(getInfo(this)));
        InteractionInfo interaction = ActivityLookupHelper.getInteractionInfo(getInfo(this));
        int clickType = ClickUtils.getClickType(interaction);
        if (clickType != 1) {
            ActivityFlags.openAd(getActivity(this), interaction);
            return;
        }
        // Both the check and the connection use the app info of the banner view's ad, not this
        // listener's info field.
        boolean permitted = PermissionChecker.check(getActivity(this),
                ConnectionUtils.createConnection(AdInfoConverter.toInfo(getViewInfo(getView(this)))));
        if (permitted) {
            if (!ConnectionUtils.isConnected(getActivity(this),
                    ConnectionUtils.createConnection(AdInfoConverter.toInfo(getViewInfo(getView(this)))))) {
                // The message text comes from all 20 entries of the table, read with key 3176.
                BreakpointHelper.showMessage(ViewVisibilityHelper.decode(getEncodedShorts(), 0, 20, 3176));
            }
            // Once the check has passed, this handler starts no download task, whether or not the
            // connection exists.
            return;
        }
        DownloadPresenter.DownloadState state = BuilderReader.getState(getViewPresenter(getView(this)));
        DownloadPresenter.DownloadState startState = ContextHelper.getStartState();
        DownloadPresenter presenter;
        DownloadAction action;
        // Start and restart states both prepare the view and give a start task to the view's
        // presenter.
        if (state == startState || state == DownloadStateHelper.getRestartState()) {
            BannerViewUtils.prepare(getView(this));
            presenter = getViewPresenter(getView(this));
            action = new DownloadPresenter.DownloadStartTask(getViewInfo(getView(this)));
        } else {
            // Readiness is looked up by a key built from the view's context key and this
            // listener's ad.
            boolean isReady = AdConstants.isReady(
                    ConnectionUtils.getReadyKey(ContextHelper.getContextKey(getView(this)), getInfo(this)));
            if (isReady) {
                presenter = getPresenter(this);
                action = new DownloadPresenter.DownloadReadyTask(getViewInfo(getView(this)));
            } else {
                presenter = getPresenter(this);
                action = new DownloadPresenter.DownloadCancelTask(getViewInfo(getView(this)));
            }
        }
        PresenterBinder.bind(presenter, action);
    }

    /**
     * Returns the table only while AdInfoAccessor.getFlag() is negative, otherwise null, which is
     * then passed to the decoder.
     */
    public static short[] getEncodedShorts() {
        if (AdInfoAccessor.getFlag() < 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * The argument must be a FloatBottomLandscapeBannerDownloadClickListener, or the cast throws. The field is returned only
     * while the flag is negative.
     */
    public static FloatBottomLandscapeBannerView getView(Object object) {
        if (AdInfoAccessor.getFlag() < 0) {
            return ((FloatBottomLandscapeBannerDownloadClickListener) object).view;
        }
        return null;
    }

    /**
     * Like the other accessors, a non-listener argument makes the cast throw; here the field is
     * returned only while the text flag is positive.
     */
    public static AdInfo getInfo(Object object) {
        if (AdTextHelper.getTextFlag() > 0) {
            return ((FloatBottomLandscapeBannerDownloadClickListener) object).info;
        }
        return null;
    }

    public static Activity getActivity(Object object) {
        if (CauseCodeReader.getCauseFlag() > 0) {
            return ((FloatBottomLandscapeBannerDownloadClickListener) object).activity;
        }
        return null;
    }

    /**
     * The presenter field comes back only while the interstitial flag is negative.
     */
    public static DownloadPresenter getPresenter(Object object) {
        if (InterstitialHelper.getInterstitialFlag() < 0) {
            return ((FloatBottomLandscapeBannerDownloadClickListener) object).presenter;
        }
        return null;
    }

    /**
     * Delegates to the view's static getter while the helper flag is zero or more; the argument
     * must be a FloatBottomLandscapeBannerView.
     */
    public static DownloadPresenter getViewPresenter(Object object) {
        if (ActivityHelper.getHelperFlag() >= 0) {
            return FloatBottomLandscapeBannerView.getDownloadPresenter((FloatBottomLandscapeBannerView) object);
        }
        return null;
    }

    /**
     * The view's ad comes back only while the banner flag is zero or less.
     */
    public static AdInfo getViewInfo(Object object) {
        if (BannerViewHelper.getBannerFlag() <= 0) {
            return FloatBottomLandscapeBannerView.getAdInfo((FloatBottomLandscapeBannerView) object);
        }
        return null;
    }
}
