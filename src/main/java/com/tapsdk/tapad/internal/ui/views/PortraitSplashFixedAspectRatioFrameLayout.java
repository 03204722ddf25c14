/*
 * Sizes a frame layout so its height follows its width at a stored width-to-height ratio. The
 * two-argument and three-argument constructors go through initLayout into init, which reads the
 * ratio from the view's attributes and logs it. onMeasure reads the ratio back through the static
 * accessors and forces both dimensions, and resetExpectedSize replaces the ratio at runtime. Each
 * static helper acts only when an external flag check passes; otherwise the accessors return 0.
 */
package com.tapsdk.tapad.internal.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.cause.BundleWriter;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;

/**
 * A frame layout that derives its measured height from its measured width
 * using an aspect ratio read from its attributes.
 */
public class PortraitSplashFixedAspectRatioFrameLayout extends FrameLayout {

    /**
     * Ratio numerator and denominator; both stay 0 for a view built with only a Context until
     * resetExpectedSize sets them.
     */
    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    public PortraitSplashFixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public PortraitSplashFixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(this, context, attrs);
    }

    public PortraitSplashFixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(this, context, attrs);
    }

    /**
     * Init portrait splash ad view
     * 
     * @param context see {@link Context}
     * @param attrs see {@link AttributeSet}
     */
    private void init(Context context, AttributeSet attrs) {
        // The attribute ids and the TypedArray come from helpers, and the two indices read below
        // select the width and height entries in it.
        int[] attrIds = ActivityHelper.getIds();
        TypedArray typedArray = ExperimentHelper.obtainStyles(context, attrs, attrIds);

        final int idx_width = CauseCodeReader.readCode();
        // The third argument, 4 here and 3 for the height, is passed to the helper along with the
        // index.
        int width = AdTextHelper.getInt(typedArray, idx_width, 4);
        mAspectRatioWidth = width;

        final int idx_height = BundleWriter.nextInt();
        int height = AdTextHelper.getInt(typedArray, idx_height, 3);
        mAspectRatioHeight = height;

        // Builds a log line from three decoded slices of encodedChars (offsets 0 to 14, 14 to 15
        // and 15 to 16), with the width and height values placed between them.
        StringBuilder builder = new StringBuilder();
        StringAppender.append(builder, DownloadCheckHelper.decode(getEncodedChars(), 0, 14, 1089));
        BuilderAppender.append(builder, readAspectRatioWidth(this));
        StringAppender.append(builder, IntWriter.decode(getEncodedChars(), 14, 1, 1798));
        BuilderAppender.append(builder, readAspectRatioHeight(this));
        StringAppender.append(builder, AdIdentifiers.decode(getEncodedChars(), 15, 1, 987));
        BreakpointHelper.log(BuilderReader.asString(builder));

        // Recycled only after both ratio values are read, because a TypedArray must not be used
        // once recycled.
        CauseCodeReader.recycle(typedArray);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = BundleWriter.getSize(widthMeasureSpec);
        final int heightSize = BundleWriter.getSize(heightMeasureSpec);

        int fixedHeight = readAspectRatioHeight(this);
        int fixedWidth = readAspectRatioWidth(this);

        int height;
        // Integer arithmetic, e.g. ratio 9:16 and width 1080 give 16*1080/9 = 1920; a ratio width
        // of 0 makes this division throw ArithmeticException.
        height = fixedHeight * widthSize / fixedWidth;
        // With ratio 9:16, width 1080 and available height 1700, the value 1920 exceeds both 1700
        // and 16, so the height becomes 1700 and the ratio is no longer kept.
        if (height > heightSize && height > fixedHeight) {
            // the width-derived height does not fit, fall back to the available height
            height = heightSize;
        }

        // 1 << 30 is the value of MeasureSpec.EXACTLY, so the children are measured against
        // exactly this width and height.
        super.onMeasure(
                ExperimentHelper.makeMeasureSpec(widthSize, 1 << 30)
                , ExperimentHelper.makeMeasureSpec(height, 1 << 30));
    }

    /**
     * Resets the aspect ratio of the layout and requests a new layout pass.
     *
     * @param width  Aspect ratio width
     * @param height Aspect ratio height
     */
    public void resetExpectedSize(int width, int height) {
        // Both fields are written before the refresh call so that the next measure pass sees the
        // new pair.
        mAspectRatioWidth = width;
        mAspectRatioHeight = height;
        PresenterBinder.refresh(this);
    }

    private static final short[] encodedChars = {1056, 1074, 1073, 1060, 1058, 1077, 1121, 1075, 1056, 1077, 1064, 1070, 1147, 1129, 1834, 1010, };
    /**
     * Returns the shared array itself rather than a copy, or null when the flag check is positive.
     */
    public static short[] getEncodedChars() {
        if (ViewVisibilityHelper.flag() > 0) {
            return encodedChars;
        }
        return null;
    }

    /**
     * Takes Object parameters and casts them, so an argument of another type fails with
     * ClassCastException.
     */
    public static void initLayout(Object layout, Object context, Object attrs) {
        if (PermissionChecker.flag() <= 0) {
            ((PortraitSplashFixedAspectRatioFrameLayout) layout).init((Context) context, (AttributeSet) attrs);
        }
    }

    /**
     * Returns 0 instead of the field when the flag check is positive; onMeasure uses this value as
     * its divisor.
     */
    public static int readAspectRatioWidth(Object object) {
        if (ParcelableReader.flag() <= 0) {
            return ((PortraitSplashFixedAspectRatioFrameLayout) object).mAspectRatioWidth;
        }
        return 0;
    }

    /**
     * Same pattern as the width accessor, gated by a different flag helper.
     */
    public static int readAspectRatioHeight(Object object) {
        if (ActivityLookup.flag() <= 0) {
            return ((PortraitSplashFixedAspectRatioFrameLayout) object).mAspectRatioHeight;
        }
        return 0;
    }
}
