/*
 * Global-layout callback for RightBannerView that, once the master linear layout has a positive
 * height, calls PresenterBinder.bind and compares that height with two measurements of the
 * interaction frame layout to decide whether to hide the score layout. The static helpers cast
 * their argument and read the layouts through RightBannerView's static getters, so getView needs
 * this listener while the other three need the banner view itself, which is why every call nests
 * getView(this).
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RightBannerView view;

    BannerLayoutListener(RightBannerView view) {
        this.view = view;
    }
    // Supporting helper methods
    public static LinearLayout getLinearLayout(Object source) {
        return RightBannerView.getMasterLinearLayout((RightBannerView) source);
    }

    public static FrameLayout getFrameLayout(Object source) {
        return RightBannerView.getInteractionFrameLayout((RightBannerView) source);
    }

    public static RelativeLayout getRelativeLayout(Object source) {
        return RightBannerView.getScoreLayout((RightBannerView) source);
    }

    public static RightBannerView getView(Object source) {
        return ((BannerLayoutListener) source).view;
    }

    @Override
    public void onGlobalLayout() {
        // Nothing is bound or hidden until the linear layout has a height, as in
        // FloatBottomLandscapeBannerGlobalLayoutListener.
        if (AdInfoAccessor.heightOf(getLinearLayout(getView(this))) <= 0) {
            return;
        }
        PresenterBinder.bind(ViewRecycler.resolve(getLinearLayout(getView(this))), this);
        int layoutHeight = AdInfoAccessor.heightOf(getLinearLayout(getView(this)));
        // Both values come from the interaction frame layout: for example, a layout height of 300
        // with an offset of 200 and a measured height of 150 gives 300 < 350 and hides the score
        // row, while a height of 400 leaves it unchanged.
        int contentHeight = BuilderAppender.getOffset(getFrameLayout(getView(this)));
        int containerHeight = ActivityFlags.measureHeight(getFrameLayout(getView(this)));
        // Hides the score row when the layout is lower than the bottom of the button frame;
        // this listener never makes it visible again.
        if (layoutHeight < contentHeight + containerHeight) {
            BuilderReader.applyVisibility(getRelativeLayout(getView(this)), View.GONE);
        }
    }
}
