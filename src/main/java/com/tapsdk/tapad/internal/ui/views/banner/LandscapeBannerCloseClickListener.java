/*
 * Handles a click on a landscape banner. It first passes the click to the owning
 * LandscapeBannerView. Then, if the view has a banner interaction listener and reports itself
 * active, it hands that listener to PermissionChecker.notifyListener. Every field read and view
 * call goes through a static accessor that checks its own guard value, so a failed guard turns the
 * read into null or false and skips the work that depends on it.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.view.View;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;

class LandscapeBannerCloseClickListener implements View.OnClickListener {

    /**
     * The banner view whose click handling and listener this object drives, set once at
     * construction.
     */
    final LandscapeBannerView landscapeView;

    LandscapeBannerCloseClickListener(LandscapeBannerView view) {
        this.landscapeView = view;
    }

    @Override
    public void onClick(View v) {
        // The view's own click handling is triggered before any listener notification, whether or
        // not a listener is set.
        notifyViewClicked(getOuterView(this));

        LandscapeBannerView outerView = getOuterView(this);
        TapBannerAd.BannerInteractionListener listener = getInteractionListener(outerView);
        // Notification needs both a non-null listener and an active view, and the listener is read
        // again through the accessors instead of reusing the local.
        if (listener != null) {
            if (isViewActive(outerView)) {
                PermissionChecker.notifyListener(getInteractionListener(getOuterView(this)));
            }
        }
    }

    // Each accessor only does its work when its guard value passes the check.
    public static TapBannerAd.BannerInteractionListener getInteractionListener(Object target) {
        // Unlike the other three accessors, this one also accepts a guard of zero; the rest need
        // it to be strictly positive.
        int guard = BannerViewUtils.guardValue();
        if (guard >= 0) {
            return ((LandscapeBannerView) target).bannerInteractionListener;
        }
        return null;
    }

    public static boolean isViewActive(Object target) {
        int guard = ExperimentHelper.guardValue();
        if (guard > 0) {
            return LandscapeBannerView.isActive((LandscapeBannerView) target);
        }
        return false;
    }

    public static LandscapeBannerView getOuterView(Object target) {
        int guard = ContextHelper.guardValue();
        if (guard > 0) {
            return ((LandscapeBannerCloseClickListener) target).landscapeView;
        }
        return null;
    }

    public static void notifyViewClicked(Object target) {
        int guard = ViewVisibilityHelper.guardValue();
        if (guard > 0) {
            LandscapeBannerView.handleClick((LandscapeBannerView) target);
        }
    }


}
