/*
 * Supplies a view's outline as a rounded rectangle from the origin to the width and height
 * reported by AdInfoConverter and ActivityFlags. The corner radius is read through getRadius,
 * which returns the radius stored at construction only when ClickUtils.seed() is negative, and 0
 * (square corners) otherwise.
 */
package com.tapsdk.tapad.stub.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.r.AdInfoConverter;

class StandardPortraitBannerOutlineProvider extends ViewOutlineProvider {

    final int radius;

    final Stub_Standard_Portrait_Activity activity;

    StandardPortraitBannerOutlineProvider(Stub_Standard_Portrait_Activity activity, int radius) {
        this.activity = activity;
        this.radius = radius;
    }

    public static int getRadius(Object obj) {
        int seed = ClickUtils.seed();
        if (seed < 0) {
            return ((StandardPortraitBannerOutlineProvider) obj).radius;
        }
        return 0;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = AdInfoConverter.getWidth(view);
        int height = ActivityFlags.getHeight(view);
        float cornerRadius = getRadius(this);
        // The rectangle starts at (0,0). With reported sizes of 300 and 200 and a radius of 16, it
        // covers 0 to 300 by 0 to 200 with 16-unit corners.
        PresenterBinder.bindRoundRect(outline, 0, 0, width, height, cornerRadius);
    }
}
