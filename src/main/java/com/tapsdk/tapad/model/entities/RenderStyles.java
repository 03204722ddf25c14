/*
 * Holds four integer margins for rendering an ad and lets them travel through an Android Parcel.
 * The response-based constructor looks up each margin in the registry returned by
 * ActivityLookup.getRegistry(), with the lookup name decoded from a slice of the static short
 * table. Any margin whose lookup gives -1 is taken from the response style instead. The Parcel
 * constructor reads the four values back as positional ints, and writeToParcel writes four ints
 * through a string-driven step loop.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.config.ConfigStore;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

public class RenderStyles implements Parcelable {
    /**
     * The four constructor lookups take consecutive slices of this table: offsets 0, 10, 23 and 37
     * with lengths 10, 13, 14 and 11. That gives 10+13+14+11 = 48, which is exactly the table's
     * size, so every entry feeds one of the four names.
     */
    private static final short[] codeTable = {1900, 1908, 1910, 1903, 1856, 1900, 1899, 1894, 1907, 1914, 794, 797, 768, 775, 786, 799, 799, 812, 768, 775, 778, 799, 790, 1827, 1830, 1821, 1841, 1842, 1827, 1825, 1831, 1821, 1841, 1846, 1851, 1838, 1831, 658, 655, 660, 664, 659, 649, 668, 649, 660, 658, 659};
    /**
     * All four margins are final, so each constructor assigns every one of them exactly once on
     * every path.
     */
    public final int topMargin;
    public final int leftMargin;
    public final int rightMargin;
    public final int bottomMargin;

    /**
     * Parcel ints carry no field names, so this reads them in the fixed order left, right, top,
     * bottom, and any writer of this parcel has to use that same order.
     */
    protected RenderStyles(Parcel in) {
        leftMargin = ParcelWriter.readInt(in);
        rightMargin = ParcelWriter.readInt(in);
        topMargin = ParcelWriter.readInt(in);
        bottomMargin = ParcelWriter.readInt(in);
    }

    public RenderStyles(TapAdResp.RenderStyleInfo style) {
        ConfigStore registry = ActivityLookup.getRegistry();
        // This boxed -1 is the default passed to each of the four lookups, and the same -1 is then
        // tested to choose the response value.
        Integer defaultValue = ActivityFlags.boxInt(-1);
        // Each lookup asks for Integer.class, casts the result to Integer and unboxes it, so a
        // non-Integer result would fail at the cast.
        int left = ParcelableReader.unboxInt((Integer) ParcelWriter.getConfigValue(registry, ActivityLookup.decodeString(getCodeTable(), 0, 10, 1823), Integer.class, defaultValue));
        int right = ParcelableReader.unboxInt((Integer) ParcelWriter.getConfigValue(ActivityLookup.getRegistry(), ParcelStringReader.decodeString(getCodeTable(), 10, 13, 883), Integer.class, defaultValue));
        int top = ParcelableReader.unboxInt((Integer) ParcelWriter.getConfigValue(ActivityLookup.getRegistry(), ViewRecycler.decodeString(getCodeTable(), 23, 14, 1858), Integer.class, defaultValue));
        int bottom = ParcelableReader.unboxInt((Integer) ParcelWriter.getConfigValue(ActivityLookup.getRegistry(), ParcelWriter.decodeString(getCodeTable(), 37, 11, 765), Integer.class, defaultValue));
        // A configured value of -1 means the value from the ad response is used
        if (left != -1) {
            // For example, a registry value of 8 for this name sets leftMargin to 8 and never
            // consults the style.
            leftMargin = left;
        } else {
            leftMargin = PermissionHelper.readLeftMargin(style);
        }
        if (right != -1) {
            rightMargin = right;
        } else {
            rightMargin = ViewVisibilityHelper.readLeftMargin(style);
        }
        if (top != -1) {
            topMargin = top;
        } else {
            // Each margin falls back independently, so configured and response values can be mixed
            // in one instance.
            topMargin = ActivityHelper.readBottomMargin(style);
        }
        if (bottom != -1) {
            bottomMargin = bottom;
        } else {
            bottomMargin = ParcelStringReader.readRightMargin(style);
        }
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String str = "\u06e0\u06e3\u06e1";
        // Holds the margin loaded by the most recent read step until a write step passes it to
        // IntWriter.writeInt.
        int value = 0;
        // Steps run in the order chained through the state strings
        while (true) {
            // Four cases load a margin into value and four cases write value to dest. The case for
            // each state string comes from BreakpointHelper.switchKey, and the loop ends only at
            // the case that returns.
            switch (BreakpointHelper.switchKey(str)) {
                case 56417:
                    value = PermissionHelper.topMarginOf(this);
                    str = "\u06e6\u06e2\u06e4";
                    continue;
                case 1746816:
                    return;
                case 1747774:
                    value = CauseCodeReader.leftMarginOf(this);
                    str = "\u06e6\u06e3\u06e3";
                    continue;
                case 1748680:
                    IntWriter.writeInt(dest, value);
                    str = "\u06df\u06e3\u06e4";
                    continue;
                case 1749574:
                    value = BuilderAppender.bottomMarginOf(this);
                    str = "\u06e1\u06e1\u06e8";
                    continue;
                case 1753512:
                    IntWriter.writeInt(dest, value);
                    str = "\u06e2\u06df\u06e3";
                    continue;
                case 1753542:
                    IntWriter.writeInt(dest, value);
                    str = "\u06df\u06e5\u06e1";
                    continue;
                case 1754379:
                    IntWriter.writeInt(dest, value);
                    str = "\u06e3\u06e4";
                    continue;
                default:
                    value = ContextHelper.rightMarginOf(this);
                    str = "\u06e7\u06df\u06e3";
                    continue;
            }
        }
    }

    public static final Creator<RenderStyles> CREATOR = new Creator<RenderStyles>() {
        @Override
        public RenderStyles createFromParcel(Parcel in) {
            // Returns null whenever JsonStringReader.getLength() is positive; otherwise it builds
            // an instance through the protected Parcel constructor.
            if (JsonStringReader.getLength() > 0) {
                return null;
            }
            return new RenderStyles(in);
        }

        @Override
        public RenderStyles[] newArray(int count) {
            // Returns null whenever AdIdentifiers.getLength() is zero or more, so an array of
            // count elements comes back only for a negative length.
            if (AdIdentifiers.getLength() >= 0) {
                return null;
            }
            return new RenderStyles[count];
        }
    };

    public static short[] getCodeTable() {
        // Hands out the static array itself rather than a copy, and only when
        // AppPackageExtractor.getLength() is positive; otherwise callers receive null.
        int length = AppPackageExtractor.getLength();
        short[] table = null;
        if (length > 0) {
            table = codeTable;
        }
        return table;
    }
}
