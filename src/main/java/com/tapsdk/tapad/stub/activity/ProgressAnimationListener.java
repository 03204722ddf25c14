/*
 * Hides the portrait activity's cover image once its animation ends. onAnimationEnd walks a chain
 * of static lookups: from this listener to the StandardPortraitPreparedListener that created it,
 * from there to the activity, and from the activity to its cover image, which it then sets to
 * GONE. Each lookup runs a small XOR state loop that returns its target or null depending on the
 * sign of an external value, so one failed check passes null down the rest of the chain.
 */
package com.tapsdk.tapad.stub.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;

class ProgressAnimationListener extends AnimatorListenerAdapter {
    final StandardPortraitPreparedListener host;

    ProgressAnimationListener(StandardPortraitPreparedListener preparedListener) {
        this.host = preparedListener;
    }

    // State 49 checks a guard value: state 204 yields the field, state 239 yields null.
    public static StandardPortraitPreparedListener getHost(Object obj) {
        // Starting from 1616, the first XOR with 1633 gives 49. From there 1678 leads to 239 and
        // 1709 leads to 204, so the host is returned only when readFlags() is positive, and null
        // for zero or below.
        int i11 = 1616;
        while (true) {
            i11 ^= 1633;
            switch (i11) {
                case 14:
                    return null;
                case 49:
                    if (ActivityFlags.readFlags() <= 0) {
                        i11 = 1678;
                    } else {
                        i11 = 1709;
                    }
                    break;
                case 204:
                    return ((ProgressAnimationListener) obj).host;
                case 239:
                    return null;
                default:
                    continue;
            }
        }
    }

    public static ImageView getImageView(Object obj) {
        // Uses the same loop as getHost: a readIndex() of 0 or more leads to null, and only a
        // negative value returns the cover image. The argument must be a
        // Stub_Standard_Portrait_Activity, not a listener.
        int i11 = 1616;
        while (true) {
            i11 ^= 1633;
            switch (i11) {
                case 14:
                    return null;
                case 49:
                    if (BuilderReader.readIndex() >= 0) {
                        i11 = 1678;
                    } else {
                        i11 = 1709;
                    }
                    break;
                case 204:
                    return Stub_Standard_Portrait_Activity.getCoverImageView((Stub_Standard_Portrait_Activity) obj);
                case 239:
                    return null;
                default:
                    continue;
            }
        }
    }

    /**
     * Reads the activity from a StandardPortraitPreparedListener argument, not from this listener. It does so only
     * when readMode() is negative, and returns null otherwise.
     */
    public static Stub_Standard_Portrait_Activity getActivity(Object obj) {
        int i11 = 1616;
        while (true) {
            i11 ^= 1633;
            switch (i11) {
                case 14:
                    return null;
                case 49:
                    if (InterstitialHelper.readMode() >= 0) {
                        i11 = 1678;
                    } else {
                        i11 = 1709;
                    }
                    break;
                case 204:
                    return ((StandardPortraitPreparedListener) obj).activity;
                case 239:
                    return null;
                default:
                    continue;
            }
        }
    }

    // Calls super, then resolves the activity's image view and hides it (GONE).
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        String str = "\u06e3\u06e5";
        ImageView imageView = null;
        StandardPortraitPreparedListener preparedListener = null;
        Stub_Standard_Portrait_Activity activity = null;
        // The order is fixed by the key each case assigns, and each step reads the local set by
        // the step before it: host, then activity, then image view, then the visibility change. A
        // key with no matching case ends the method.
        while (true) {
            switch (BreakpointHelper.stateCode(str)) {
                case 56418:
                    super.onAnimationEnd(animator);
                    str = "\u06e3\u06df\u06e4";
                    break;
                case 1749632:
                    // 8 equals View.GONE. If any earlier lookup returned null, imageView is null
                    // here.
                    ViewVisibilityHelper.setVisibility(imageView, 8);
                    str = "\u06e5\u06e3\u06e8";
                    break;
                case 1750536:
                    preparedListener = getHost(this);
                    str = "\u06e7\u06e2\u06e2";
                    break;
                case 1753569:
                    imageView = getImageView(activity);
                    str = "\u06e2\u06e1\u06df";
                    break;
                case 1754471:
                    activity = getActivity(preparedListener);
                    str = "\u06e6\u06e4\u06df";
                    break;
                default:
                    return;
            }
        }
    }
}
