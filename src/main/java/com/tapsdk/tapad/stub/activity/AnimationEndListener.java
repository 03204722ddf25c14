/*
 * Hides the interstitial activity's image view when an animation ends. It gets there through a
 * chain of three static lookups: listener to handler, handler to activity, and activity to image
 * view. Each lookup returns its value only when a static flag check passes and otherwise returns
 * null, which is handed to the next step.
 */
package com.tapsdk.tapad.stub.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class AnimationEndListener extends AnimatorListenerAdapter {
    final PortraitActivityPlaybackHandler holder;

    AnimationEndListener(PortraitActivityPlaybackHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Hides the activity's image view once the animation has finished.
        ViewVisibilityHelper.setVisibility(activityImage(getActivity(getHandler(this))), View.GONE);

    }

    /**
     * Returns the held handler only when PermissionHelper.getFlag() is zero or negative, and null
     * for a positive flag. The cast is unchecked, so a non-listener argument throws
     * ClassCastException.
     */
    public static PortraitActivityPlaybackHandler getHandler(Object object) {
        PortraitActivityPlaybackHandler handler = null;
        if (PermissionHelper.getFlag() <= 0) {
            handler = ((AnimationEndListener) object).holder;
        }

        return handler;
    }

    /**
     * The flag must be strictly negative here, so a flag of zero also yields null.
     */
    public static Stub_Interstitial_Portrait_Activity getActivity(Object object) {
        Stub_Interstitial_Portrait_Activity activity = null;
        if (ViewRecycler.getFlag() < 0) {
            activity = ((PortraitActivityPlaybackHandler) object).activity;
        }
        return activity;
    }

    /**
     * Unlike the two lookups above, this one proceeds when the flag is zero or greater.
     */
    public static ImageView activityImage(Object target) {
        ImageView imageView = null;
        if (ActivityHelper.getFlag() >= 0) {
            imageView = Stub_Interstitial_Portrait_Activity.getImageView((Stub_Interstitial_Portrait_Activity) target);
        }
        return imageView;
    }

}
