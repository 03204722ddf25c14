/*
 * Supplies a view's outline from a radius captured at construction and read back through the
 * guarded getRadius accessor. getOutline walks a switch keyed on BreakpointHelper.stateCode of a
 * string, where each case does one step, stores the next key and loops. The steps read the view's
 * height and width, turn the radius into a float corner radius, and pass all three to
 * PresenterBinder.setRoundRect; one case returns.
 */
package com.tapsdk.tapad.stub.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.r.AdInfoConverter;

// Gives the view a rounded rectangle outline with the captured radius.
class LandscapeBannerOutlineProvider extends ViewOutlineProvider {
    final Stub_Interstitial_Landscape_Activity activity;
    final int radius;

    LandscapeBannerOutlineProvider(Stub_Interstitial_Landscape_Activity activity, int radius) {
        this.activity = activity;
        this.radius = radius;
    }

    // Yields 0 when the state check does not allow access.
    public static int getRadius(Object obj) {
        // The check is strict, so a helper state of zero also yields 0.
        if (ActivityLookupHelper.helperState() < 0) {
            return ((LandscapeBannerOutlineProvider) obj).radius;
        }
        return 0;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Every local starts at zero, so setRoundRect receives 0 for any width, height or corner
        // radius whose step has not run before it.
        float cornerRadius = 0.0F;
        String state = "\u06e0\u06e5\u06e8";
        int radius = 0;
        int height = 0;
        int width = 0;
        // Each state string selects the next step.
        while (true) {
            switch (BreakpointHelper.stateCode(state)) {
                case 1747808:
                    height = ActivityFlags.getViewHeight(view);
                    state = "\u06e3\u06e2\u06e8";
                    continue;
                case 1747843:
                    width = AdInfoConverter.getViewWidth(view);
                    state = "\u06e0\u06e4\u06e4";
                    continue;
                case 1747934:
                    return;
                case 1749703:
                    PresenterBinder.setRoundRect(outline, 0, 0, width, height, cornerRadius);
                    state = "\u06e0\u06e8\u06e6";
                    continue;
                case 1753423:
                    cornerRadius = radius;
                    state = "\u06e2\u06e3\u06e8";
                    continue;
                // Any code not listed lands here, and the radius is read through getRadius rather
                // than from the field directly.
                default:
                    radius = getRadius(this);
                    state = "\u06e6\u06df\u06e8";
                    continue;
            }
        }
    }
}
