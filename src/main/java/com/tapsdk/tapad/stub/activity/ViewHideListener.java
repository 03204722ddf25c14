/*
 * Hides the cover image of the landscape activity once an animation finishes. onAnimationEnd runs
 * a loop in which each pass maps the current key string to a number through
 * BreakpointHelper.stateOf, does one step and sets the next key, and the loop ends only on the
 * case that returns. The steps fetch the owning listener, its activity and that activity's cover
 * ImageView through static lookups that yield null unless an outside helper's value passes a sign
 * test. They also call the parent handler and set the image's visibility.
 */
package com.tapsdk.tapad.stub.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.l.AdTextHelper;

class ViewHideListener extends AnimatorListenerAdapter {
    final StandardLandscapeActivityPreparedListener owner;

    ViewHideListener(StandardLandscapeActivityPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        String str = "\u06e6\u06e2\u06e3";
        Stub_Standard_Landscape_Activity activity = null;
        ImageView imageView = null;
        StandardLandscapeActivityPreparedListener listener = null;
        // Locals start null and are filled step by step, so the owner must be resolved before the
        // activity and the activity before the image; the key chain decides that order.
        while (true) {

            switch(BreakpointHelper.stateOf(str)) {
                case 1746692:
                    str = "\u06e2\u06e6\u06e8";
                    // 8 is the value of View.GONE, so the image is removed from layout, not just
                    // made invisible.
                    ViewVisibilityHelper.setVisibility(imageView,8);
                    break;
                case 1746722:
                    str = "\u06df\u06df\u06e4";
                    imageView = getImageView(activity);
                    break;
                case 1749796:
                    return;
                case 1753511:
                    str = "\u06e8\u06e0\u06e7";
                    super.onAnimationEnd(animator);
                    break;
                case 1755375:
                    listener = getOwner(this);
                    str = "\u06e8\u06e7\u06e8";
                    break;
                // Any key not listed lands here and resolves the activity from the listener.
                default:
                    str = "\u06df\u06e0\u06e3";
                    activity = getActivity(listener);
                    break;
            }
        }
    }


    public static Stub_Standard_Landscape_Activity getActivity(Object obj) {
        int m = ParcelWriter.getFlags();
        if (m < 0) {
            return ((StandardLandscapeActivityPreparedListener) obj).activity;
        }
        return null;
    }

    public static StandardLandscapeActivityPreparedListener getOwner(Object obj) {
        int m = AdTextHelper.getKey();
        if (m >= 0) {
            return ((ViewHideListener) obj).owner;
        }
        return null;
    }


    public static ImageView getImageView(Object obj) {
        int m = ConnectionUtils.getKey();
        if (m > 0) {
            return Stub_Standard_Landscape_Activity.getCoverImageView((Stub_Standard_Landscape_Activity) obj);
        }
        return null;
    }
}
