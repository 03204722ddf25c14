/*
 * Banner download-button click handler: it reports the click to the ad's click monitor URLs,
 * converts the ad to InteractionInfo and branches on its type. For type 1, a permission check on a
 * URL resolved from the view's ad can end the click early. Otherwise the state of the view's
 * DownloadPresenter chooses a start, ready or fallback action to bind to it. Any other type is
 * passed to ActivityFlags.launch with the stored activity. The static accessors cast their Object
 * argument, so a wrong type throws ClassCastException.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.DownloadPresenter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

class DownloadClickListener implements View.OnClickListener {
    /**
     * Read only by the decode call in the permission branch, which passes offset 0 and length 21,
     * so all 21 entries are used.
     */
    private static final short[] encodedChars = {3050, 3015, 3036, 3036, 3015, 3013, 3050, 3017, 3014, 3014, 3021, 3034, 3070, 3009, 3021, 3039, 2952, 27131, 21672, 21674, 21904};
    final Activity activityRef;
    final AdInfo infoRef;
    final BottomBannerView viewRef;

    public static short[] getEncodedChars() {
        return encodedChars;
    }

    public static BottomBannerView getView(Object downloadClickListener) {
        return ((DownloadClickListener) downloadClickListener).viewRef;
    }

    public static Activity getActivity(Object downloadClickListener) {
        return ((DownloadClickListener) downloadClickListener).activityRef;
    }

    public static AdInfo getInfo(Object downloadClickListener) {
        return ((DownloadClickListener) downloadClickListener).infoRef;
    }

    /**
     * Reads the ad from the view through BottomBannerView.getAdInfo, not from infoRef. The
     * download steps use this ad, while tracking, the type check and the ready check use infoRef.
     */
    public static AdInfo getViewInfo(Object bottomBannerView) {
        return BottomBannerView.getAdInfo((BottomBannerView) bottomBannerView);
    }

    public static DownloadPresenter getPresenter(Object bottomBannerView) {
        return ((BottomBannerView) bottomBannerView).downloadPresenter;
    }

    DownloadClickListener(BottomBannerView bottomBannerView, AdInfo adInfo, Activity activity) {
        this.viewRef = bottomBannerView;
        this.infoRef = adInfo;
        this.activityRef = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Tracking runs before the type is known, so every click is reported, whether it leads to
        // a download or a launch.
        ViewRecycler.track(InterstitialHelper.eventSource(), AdIdentifiers.clickMonitorUrlsOf(getInfo(this)));
        InteractionInfo convert = ActivityLookupHelper.toInteractionInfo(getInfo(this));
        if (ClickUtils.typeOf(convert) == 1) {
            // When PermissionChecker.check returns true the click ends here without touching the
            // presenter. BreakpointHelper.start gets the decoded message only if
            // ConnectionUtils.isEnabled is false for the same URL.
            if (PermissionChecker.check(getActivity(this), ConnectionUtils.resolveUrl(AdInfoConverter.convert(getViewInfo(getView(this)))))) {
                if (!ConnectionUtils.isEnabled(getActivity(this), ConnectionUtils.resolveUrl(AdInfoConverter.convert(getViewInfo(getView(this)))))) {
                    BreakpointHelper.start(ActivityViewLookup.decode(getEncodedChars(), 0, 21, 2984));
                }
                return;
            }
            DownloadPresenter.DownloadState state = BuilderReader.getState(getPresenter(getView(this)));
            // An idle or active state starts the download, after CauseCodeReader.reset is called
            // on the view. Any other state checks infoRef: ReadyAction if AdConstants.isReady
            // accepts the check result, FallbackAction if not.
            if (state == ContextHelper.idleState() || state == ActivityHelper.activeState()) {
                CauseCodeReader.reset(getView(this));
                PresenterBinder.bind(getPresenter(getView(this)), new DownloadPresenter.StartAction(getViewInfo(getView(this))));
            } else if (AdConstants.isReady(ConnectionUtils.check(ContextHelper.resolve(getView(this)), getInfo(this)))) {
                PresenterBinder.bind(getPresenter(getView(this)), new DownloadPresenter.ReadyAction(getViewInfo(getView(this))));
            } else {
                PresenterBinder.bind(getPresenter(getView(this)), new DownloadPresenter.FallbackAction(getViewInfo(getView(this))));
            }
        } else {
            // Types other than 1 skip the presenter and launch directly with the converted
            // interaction info.
            ActivityFlags.launch(getActivity(this), convert);
        }
    }
}
