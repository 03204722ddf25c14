/*
 * Gives a view a rounded-rectangle outline from the view's width and height and this provider's
 * radius, using a round-rect helper on the outline. getOutline gathers these values in a loop
 * driven by the string state q: each branch stores one value and picks the next state, until the
 * one returning case ends the call.
 */
package com.tapsdk.tapad.stub.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.r.AdInfoConverter;

/**
 * 裁剪view的形状，使View增加圆角效果
 */
class RoundedOutlineProvider extends ViewOutlineProvider {

    final Stub_Standard_Landscape_Activity activity;

    /**
     * Corner radius in pixels, fixed at construction and read back only through getRadius.
     */
    final int radius;

    RoundedOutlineProvider(Stub_Standard_Landscape_Activity activity, int radius) {
        this.activity = activity;
        this.radius = radius;
    }

    /**
     * The argument must be a RoundedOutlineProvider or the cast throws; the stored radius is
     * returned only when DownloadCheckHelper.guardValue() is positive, otherwise 0.
     */
    public static int getRadius(Object o) {
        if (DownloadCheckHelper.guardValue() > 0) {
            return ((RoundedOutlineProvider) o).radius;
        }
        return 0;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float f = 0.0F;
        String q = "\u06e7\u06e1";
        int cornerRadius = 0;
        int height = 0;
        int width = 0;
        // 由状态字符串决定下一步执行的操作
        while (true) {
            // Each case sets one of width, height, cornerRadius or f and then moves q on, so the
            // values can be filled in across passes before setRoundRect runs with the rectangle's
            // origin at 0,0.
            switch (BreakpointHelper.stateOf(q)) {
                case 1753477:
                    PresenterBinder.setRoundRect(outline, 0, 0, width, height, f);
                    q = "\u06e3\u06e2";
                    break;
                case 1747744:
                    height = ActivityFlags.getHeight(view);
                    q = "\u06e6\u06e7\u06e3";
                    break;
                case 1753666:
                    cornerRadius = getRadius(this);
                    q = "\u06e2\u06e7\u06e4";
                    break;
                case 56415:
                    return;
                case 56538:
                    width = AdInfoConverter.getWidth(view);
                    q = "\u06e0\u06e2\u06e2";
                    break;
                default:
                    // Copies the int radius into the float f that setRoundRect takes as its corner
                    // radius.
                    f = cornerRadius;
                    q = "\u06e6\u06e1\u06e0";
                    break;
            }
        }
    }
}
