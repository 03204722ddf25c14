/*
 * Lays out its children in a fixed width-to-height ratio. The ratio values come either from XML
 * attributes, which the attribute-taking constructors read through initView, or from
 * resetExpectedSize. onMeasure fits the largest box of that ratio inside the offered space and
 * measures children exactly to it. Each static helper acts only when a flag from another class
 * passes its test, and otherwise does nothing or returns 0 or null.
 */
package com.tapsdk.tapad.internal.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;

public class FixedAspectRatioFrameLayout extends FrameLayout {
    private static final short[] DATA = {1208, 1194, 1193, 1212, 1210, 1197, 1273, 1195, 1208, 1197, 1200, 1206, 1251,
            1265, 1923, 3073};
    private int mAspectRatioHeight;
    private int mAspectRatioWidth;

    /**
     * Skips initView, so both ratio fields stay 0 until resetExpectedSize sets them, and onMeasure
     * divides by the width value.
     */
    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(this, context, attributeSet);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(this, context, attributeSet);
    }

    /**
     * Reads the width and height values at indexes supplied by other classes, then logs them
     * between three slices of DATA.
     */
    private void init(Context context, AttributeSet attributeSet) {
        int[] attrIds = ActivityHelper.getAttrIds();
        TypedArray obtainStyledAttributes = ExperimentHelper.obtainStyled(context, attributeSet, attrIds);
        mAspectRatioWidth = AdTextHelper.getIndexedInt(obtainStyledAttributes, CauseCodeReader.readCode(), 4);
        mAspectRatioHeight = AdTextHelper.getIndexedInt(obtainStyledAttributes, BundleWriter.readFlags(), 3);
        StringBuilder builder = new StringBuilder();
        StringAppender.append(builder, BreakpointHelper.decode(getData(), 0, 14, 1241));
        BuilderAppender.appendInt(builder, getAspectRatioWidth(this));
        StringAppender.append(builder, ParcelWriter.decode(getData(), 14, 1, 1967));
        BuilderAppender.appendInt(builder, getAspectRatioHeight(this));
        StringAppender.append(builder, StringAppender.decode(getData(), 15, 1, 3112));
        BreakpointHelper.logState(BuilderReader.build(builder));
        // Recycled only after both values and the message are read, since a recycled TypedArray
        // must not be used.
        CauseCodeReader.recycle(obtainStyledAttributes);
    }

    /**
     * init runs only when the BuilderAppender flag is negative; otherwise both ratio fields keep
     * their default of 0.
     */
    public static void initView(Object layout, Object context, Object attributeSet) {
        if (BuilderAppender.getFlag() < 0) {
            ((FixedAspectRatioFrameLayout) layout).init((Context) context, (AttributeSet) attributeSet);
        }
    }

    /**
     * Returns the stored height while the flag is zero or below and 0 otherwise; the width getter
     * instead needs its flag at zero or above.
     */
    public static int getAspectRatioHeight(Object layout) {
        if (ParcelWriter.getFlag() <= 0) {
            return ((FixedAspectRatioFrameLayout) layout).mAspectRatioHeight;
        }
        return 0;
    }

    public static int getAspectRatioWidth(Object layout) {
        if (AppPackageExtractor.getFlag() >= 0) {
            return ((FixedAspectRatioFrameLayout) layout).mAspectRatioWidth;
        }
        return 0;
    }

    /**
     * Returns the shared array itself when the count is zero or below, and null otherwise.
     */
    public static short[] getData() {
        if (BundleWriter.readCount() <= 0) {
            return DATA;
        }
        return null;
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = BundleWriter.getSize(widthMeasureSpec);
        int height = BundleWriter.getSize(heightMeasureSpec);
        int aspectRatioHeight = getAspectRatioHeight(this);
        int aspectRatioWidth = getAspectRatioWidth(this);
        // With a 16:9 ratio, 1080 wide and 1920 high gives 1080*9/16 = 607 after truncation, which
        // fits, so height becomes 607; with only 400 high, width becomes 16*400/9 = 711.
        int scaledHeight = (width * aspectRatioHeight) / aspectRatioWidth;
        // Keep the ratio inside the available height, shrinking the width when needed.
        if (scaledHeight > height) {
            width = (aspectRatioWidth * height) / aspectRatioHeight;
        } else {
            height = scaledHeight;
        }
        // 1073741824 is the MeasureSpec EXACTLY mode, so children get exactly the fitted size.
        super.onMeasure(ExperimentHelper.makeSpec(width, 1073741824), ExperimentHelper.makeSpec(height, 1073741824));
    }

    /**
     * Requests layout because onMeasure reads the ratio only while measuring.
     */
    public void resetExpectedSize(int mAspectRatioWidth, int mAspectRatioHeight) {
        this.mAspectRatioWidth = mAspectRatioWidth;
        this.mAspectRatioHeight = mAspectRatioHeight;
        PresenterBinder.requestLayout(this);
    }
}
