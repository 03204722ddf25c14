/*
 * Handles a click on the float-bottom portrait banner's download control. Every click is first
 * reported with the ad's identifiers, and clicks whose interaction type is not 1 just open the
 * interaction in the activity. For type 1, a key derived from the banner's ad info that passes the
 * availability check is opened directly, with a decoded message shown if opening fails. Otherwise
 * the state of the banner's presenter picks a cancel, start or event task to submit. The static
 * accessors return their value only while each guard value is in range, else null.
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
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class FloatBottomPortraitBannerDownloadClickListener implements View.OnClickListener {

    // Encoded message text, decoded with StringAppender.decode
    private static final short[] ENCODED_DATA = {1743, 1762, 1785, 1785, 1762, 1760, 1743, 1772, 1763, 1763, 1768, 1791, 1755,
            1764, 1768, 1786, 1709, 25822, 22925, 22927, 22709};

    final FloatBottomPortraitBannerView view;
    final AdInfo info;
    final Activity activity;

    final DownloadPresenter presenter;

    /**
     * Two presenters are in play: this field, used for start and event tasks, and the banner's own
     * presenter, reached through viewPresenterOf and used for the state read and the cancel task.
     */
    FloatBottomPortraitBannerDownloadClickListener(FloatBottomPortraitBannerView banner, AdInfo info, Activity activity, DownloadPresenter presenter) {
        this.view = banner;
        this.info = info;
        this.activity = activity;
        this.presenter = presenter;
    }

    public static short[] encodedDataOf() {
        if (AdInfoAccessor.guardValue() <= 0) {
            return ENCODED_DATA;
        }
        return null;
    }

    public static AdInfo infoOf(Object object) {
        if (AdIdentifiers.guardValue() < 0) {
            return ((FloatBottomPortraitBannerDownloadClickListener) object).info;
        }
        return null;
    }

    public static DownloadPresenter presenterOf(Object object) {
        if (PermissionChecker.guardValue() <= 0) {
            return ((FloatBottomPortraitBannerDownloadClickListener) object).presenter;
        }
        return null;
    }

    /**
     * This accessor and viewPresenterOf take the banner view returned by viewOf, not the listener,
     * and read the banner's ad info and presenter.
     */
    public static AdInfo viewInfoOf(Object object) {
        if (ExperimentHelper.guardValue() >= 0) {
            return FloatBottomPortraitBannerView.adInfoOf((FloatBottomPortraitBannerView) object);
        }
        return null;
    }

    public static FloatBottomPortraitBannerView viewOf(Object object) {
        if (ParcelLongWriter.guardValue() >= 0) {
            return ((FloatBottomPortraitBannerDownloadClickListener) object).view;
        }
        return null;
    }

    public static Activity activityOf(Object object) {
        if (ViewRecycler.guardValue() < 0) {
            return ((FloatBottomPortraitBannerDownloadClickListener) object).activity;
        }
        return null;
    }

    public static DownloadPresenter viewPresenterOf(Object object) {
        if (ParcelStringReader.guardValue() > 0) {
            return FloatBottomPortraitBannerView.downloadPresenterOf((FloatBottomPortraitBannerView) object);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Reporting comes before the type check, so clicks of every type are dispatched, whether
        // or not they go on to download handling.
        ViewRecycler.dispatch(InterstitialHelper.instance(), AdIdentifiers.fromAdInfo(FloatBottomPortraitBannerDownloadClickListener.infoOf(this)));

        InteractionInfo info = ActivityLookupHelper.interactionInfoOf(FloatBottomPortraitBannerDownloadClickListener.infoOf(this));
        // Any type other than 1 ends here, so no presenter task is submitted for it.
        if (ClickUtils.interactionTypeOf(info) != 1) {
            ActivityFlags.openInteraction(FloatBottomPortraitBannerDownloadClickListener.activityOf(this), info);
            return;
        }

        // When the key from the banner's ad info passes isAvailable, the click is handled by
        // opening that key and returns without touching any presenter.
        if (PermissionChecker.isAvailable(FloatBottomPortraitBannerDownloadClickListener.activityOf(this),
                ConnectionUtils.keyOf(AdInfoConverter.convert(FloatBottomPortraitBannerDownloadClickListener.viewInfoOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this)))))) {
            if (!ConnectionUtils.open(FloatBottomPortraitBannerDownloadClickListener.activityOf(this),
                    ConnectionUtils.keyOf(AdInfoConverter.convert(FloatBottomPortraitBannerDownloadClickListener.viewInfoOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this)))))) {
                // Shown only when open returns false; the message is built from all 21 entries of
                // ENCODED_DATA with key 1677.
                BreakpointHelper.showMessage(StringAppender.decode(FloatBottomPortraitBannerDownloadClickListener.encodedDataOf(), 0, 21, 1677));
            }
            return;
        }

        // The state comes from the banner's presenter, not from this listener's own presenter
        // field.
        DownloadPresenter.DownloadState state = BuilderReader.stateOf(FloatBottomPortraitBannerDownloadClickListener.viewPresenterOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this)));

        DownloadPresenter presenter;
        DownloadAction action;
        // A running or pending download is cancelled: AdConstants.prepare runs on the banner
        // before the cancel task is built for the banner's presenter.
        if (state == ContextHelper.runningState() || state == ActivityHelper.pendingState()) {
            AdConstants.prepare(FloatBottomPortraitBannerDownloadClickListener.viewOf(this));
            presenter = FloatBottomPortraitBannerDownloadClickListener.viewPresenterOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this));
            action = new DownloadPresenter.DownloadCancelTask(FloatBottomPortraitBannerDownloadClickListener.viewInfoOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this)));
        } else if (AdConstants.isPresent(ConnectionUtils.lookup(ContextHelper.contextOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this)), FloatBottomPortraitBannerDownloadClickListener.infoOf(this)))) {
            presenter = FloatBottomPortraitBannerDownloadClickListener.presenterOf(this);
            action = new DownloadPresenter.DownloadStartTask(FloatBottomPortraitBannerDownloadClickListener.viewInfoOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this)));
        } else {
            presenter = FloatBottomPortraitBannerDownloadClickListener.presenterOf(this);
            action = new DownloadPresenter.DownloadEvent(FloatBottomPortraitBannerDownloadClickListener.viewInfoOf(FloatBottomPortraitBannerDownloadClickListener.viewOf(this)));
        }
        // One submit covers all three choices, so each click submits at most one task.
        PresenterBinder.submit(presenter, action);
    }
}
