package com.tapsdk.tapad.stub.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.tapsdk.tapad.internal.control.flow.StateGuard;
import com.tapsdk.tapad.internal.download.helper.view.ViewGuard;
import com.tapsdk.tapad.internal.guard.FlowGuard;

/**
 * Hides the activity's image view once the animation has finished.
 */
class InterstitialLandscapeAnimationEndListener extends AnimatorListenerAdapter {

    final LandscapePreparedListener host;

    InterstitialLandscapeAnimationEndListener(LandscapePreparedListener host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Each read may yield null when its guard fails, and that null is handed to the next read
        // and finally to setVisibility.
        LandscapePreparedListener holder = readHolder(this);
        Stub_Interstitial_Landscape_Activity activity = readActivity(holder);
        ImageView imageView = readImageView(activity);
        ViewGuard.setVisibility(imageView, View.GONE);
    }

    // Each accessor only reads its field when the guard value passes; otherwise it yields null.
    public static Stub_Interstitial_Landscape_Activity readActivity(Object holder) {
        int state = ViewGuard.guardValue();
        // This guard passes on a positive value, unlike the other two accessors, which pass only
        // on a negative one.
        if (state > 0) {
            // The argument must be a LandscapePreparedListener; any other type throws ClassCastException
            // once the guard passes.
            return ((LandscapePreparedListener) holder).activity;
        }
        return null;
    }

    public static ImageView readImageView(Object activity) {
        int state = FlowGuard.guardValue();
        if (state < 0) {
            return Stub_Interstitial_Landscape_Activity.accessCoverImageView((Stub_Interstitial_Landscape_Activity) activity);
        }
        return null;
    }

    public static LandscapePreparedListener readHolder(Object listener) {
        int state = StateGuard.guardValue();
        if (state < 0) {
            return ((InterstitialLandscapeAnimationEndListener) listener).host;
        }
        return null;
    }
}
