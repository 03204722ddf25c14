/*
 * Gives the interstitial view a rounded-rectangle outline. getOutline reads the view's width and
 * height and the stored corner radius, then sets the outline to a rectangle from the origin to
 * that size with that radius. The steps run inside a loop that switches on a string key. Each case
 * stores its value, replaces the key and continues, and the loop ends when a case breaks out.
 */
package com.tapsdk.tapad.stub.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;

/**
 * 圆角
 */
class InterstitialOutlineProvider extends ViewOutlineProvider {

    final Stub_Interstitial_Portrait_Activity activity;

    /**
     * 圆角曲率
     */
    final int cornerRadius;

    InterstitialOutlineProvider(Stub_Interstitial_Portrait_Activity activity, int cornerRadius) {
        this.activity = activity;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        String chars = "\u06e4\u06e2\u06e3";
        // The int radius is copied into this float before being passed to setRoundRect.
        float _radius = 0;
        int _width = 0;
        int _height = 0;
        int _cornerRadius = 0;
        // The loop ends only when the key reaches the case whose break is followed by the break
        // below. Any key with no matching case falls to default, which reads the height.
        while (true) {
            switch (BreakpointHelper.hashOf(chars)) {
                case 1750817:
                    break;
                case 1748894:
                    _radius = _cornerRadius;
                    chars = "\u06df\u06e8\u06e4";
                    continue;
                case 1751589:
                    _width = AdInfoConverter.viewWidthOf(view);
                    chars = "\u06e3\u06e0\u06e7";
                    continue;
                case 1750658:
                    _cornerRadius = getCornerRadius(this);
                    chars = "\u06e1\u06e8\u06e5";
                    continue;
                case 1746971:
                    PresenterBinder.setRoundRect(outline, 0, 0, _width, _height, _radius);
                    chars = "\u06e3\u06e8\u06e6";
                    continue;
                default:
                    _height = ActivityFlags.viewHeightOf(view);
                    chars = "\u06e3\u06e3\u06e2";
                    continue;
            }
            break;
        }
    }

    public static int getCornerRadius(Object instance) {
        // Returns the stored radius only when identifierState() is zero or negative.
        if (AdIdentifiers.identifierState() <= 0) {
            return ((InterstitialOutlineProvider) instance).cornerRadius;
        }
        return 0;
    }
}
