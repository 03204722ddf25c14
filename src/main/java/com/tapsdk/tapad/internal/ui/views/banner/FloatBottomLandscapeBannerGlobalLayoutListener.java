package com.tapsdk.tapad.internal.ui.views.banner;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

/**
 * After each layout pass, checks whether the banner is tall enough for the top and height of its
 * button frame and hides the score row if not.
 */
class FloatBottomLandscapeBannerGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final FloatBottomLandscapeBannerView view;


    FloatBottomLandscapeBannerGlobalLayoutListener(FloatBottomLandscapeBannerView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Nothing to do until the LinearLayout has a height
        if (AdInfoAccessor.getHeight(getLinearLayout(getBannerView(this))) <= 0) {
            return;
        }

        // Reached only once the LinearLayout reports a positive height. This listener and that
        // layout's tree observer go to PresenterBinder before anything is measured.
        PresenterBinder.bind(ViewRecycler.getObserver(getLinearLayout(getBannerView(this))), this);

        int bannerHeight = AdInfoAccessor.getHeight(getLinearLayout(getBannerView(this)));
        int topOffsetPx = BuilderAppender.getTopOffset(getFrameLayout(getBannerView(this)));
        int bottomOffsetPx = ActivityFlags.getBottomOffset(getFrameLayout(getBannerView(this)));

        // Example: a 24 px top and 16 px height sum to 40. A 30 px banner loses its score row, while
        // a 40 px one keeps it.
        int topAndBottomOffsetPx = topOffsetPx + bottomOffsetPx;

        // Hide the score row when the banner is shorter than that
        if (bannerHeight < topAndBottomOffsetPx) {
            // GONE rather than INVISIBLE, so the RelativeLayout also gives up its space. Nothing
            // here sets it visible again.
            BuilderReader.setVisibility(getRelativeLayout(getBannerView(this)), View.GONE);
        }

    }

    /**
     * Each getter returns null when its gate fails. onGlobalLayout passes the results on without
     * checking them.
     */
    public static LinearLayout getLinearLayout(Object paramObject) {
        if (AppPackageExtractor.getCount() >= 0) {
            return FloatBottomLandscapeBannerView.getBannerMasterLinearLayout((FloatBottomLandscapeBannerView) paramObject);
        }
        return null;
    }

    public static RelativeLayout getRelativeLayout(Object paramObject) {
        if (ExperimentConstants.getValue() > 0) {
            return FloatBottomLandscapeBannerView.getScoreRelativeLayout((FloatBottomLandscapeBannerView) paramObject);
        }
        return null;
    }

    public static FrameLayout getFrameLayout(Object paramObject) {
        if (ContextHelper.getState() > 0) {
            return FloatBottomLandscapeBannerView.getInteractionFrameLayout((FloatBottomLandscapeBannerView) paramObject);
        }
        return null;
    }

    public static FloatBottomLandscapeBannerView getBannerView(Object paramObject) {
        if (CauseCodeReader.readCode() > 0) {
            return ((FloatBottomLandscapeBannerGlobalLayoutListener) paramObject).view;
        }
        return null;
    }
}
