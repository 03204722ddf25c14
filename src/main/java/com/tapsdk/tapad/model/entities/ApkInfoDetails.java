/*
 * Holds the metadata of one APK (name, size, MD5, version code and name, identifier and a list of
 * ApkUrlInfo entries), read either from a JSONObject or from a Parcel. JSON keys and toString
 * labels are decoded from slices of the shared encodedShorts table by static helpers, each given
 * an offset, a count and a third integer. writeToParcel and the Parcel constructor must keep the
 * same field order: name, size, md5, versionCode, versionName, identifier, then the URL list.
 * Access to the table and to the Creator's results depends on seed values read from other classes.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.TypedListWriter;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are final and set once in a constructor; only the contents of apkUrlInfoList can
 * change later.
 */
public class ApkInfoDetails implements Parcelable {
//apkInfo内容
    public final String md5;
    public final String name;
    public final long size;
    public final String identifier;
    public final String versionName;
    public final int versionCode;
    /**
     * The reference is fixed, but entries are appended to the list after it is assigned, both when
     * parsing JSON and when reading a Parcel.
     */
    public final List<ApkUrlInfo> apkUrlInfoList;


    /**
     * The key slices run back to back through the table: (0,4), (4,4), (8,3), (11,12), (23,12),
     * (35,10), (45,8). For example, 45 + 8 = 53, which is where the first toString label starts.
     * Changing a slice length therefore shifts every later offset.
     */
    public ApkInfoDetails(JSONObject json) throws JSONException {
        // The list must exist before the loop below appends to it, since a final field cannot be
        // assigned later.
        this.apkUrlInfoList = new ArrayList<>();
        //APK的名字
        this.name = JsonStringReader.getString(json, BannerViewUtils.decodeString(getEncodedShorts(), 0, 4, 597));
        //APK的大小
        this.size = ActivityHelper.getLong(json, ActivityViewLookup.decodeString(getEncodedShorts(), 4, 4, 2287));
        //APK包的MD5
        this.md5 = JsonStringReader.getString(json, ExperimentConstants.decodeString(getEncodedShorts(), 8, 3, 1354));
        /**  APK某次开发的版本号 */
        this.versionCode = IntWriter.getInt(json, ExperimentHelper.decodeString(getEncodedShorts(), 11, 12, 2770));
        /**  APK的版本名字 */
        this.versionName = JsonStringReader.getString(json, AnimationStarter.decodeString(getEncodedShorts(), 23, 12, 2973));
        /**  APK的唯一标问符 */
        this.identifier = JsonStringReader.getString(json, PermissionChecker.decodeString(getEncodedShorts(), 35, 10, 2876));
        /**  APK的url的访问地址 */
        JSONArray array = AppPackageExtractor.getJSONArray(json, BreakpointHelper.decodeString(getEncodedShorts(), 45, 8, 1975));
        // The bound is re-read on each pass. An array of three elements yields indices 0, 1 and 2,
        // each wrapped in a new ApkUrlInfo. An empty array leaves the list empty.
        for (int i = 0; i < ActivityHelper.length(array); i++) {
            ApkUrlInfo apkUrlInfo = new ApkUrlInfo(JsonStringReader.getJSONObject(array, i));
            ParcelableReader.addItem(ActivityFlags.getApkUrlInfoList(this), apkUrlInfo);
        }
    }

    private static final short[] encodedShorts =
            {571, 564, 568, 560, 2204, 2182, 2197, 2186, 1319, 1326, 1407, 2724, 2743, 2720, 2721, 2747, 2749, 2748, 2701, 2737,
                    2749, 2742, 2743, 3051, 3064, 3055, 3054, 3060, 3058, 3059, 3010, 3059, 3068, 3056, 3064,
                    2901, 2904, 2905, 2898, 2888, 2901, 2906, 2901, 2905, 2894, 2006, 1991, 2012, 2024, 1986, 1989, 2011, 1988,
                    610, 595, 584, 618, 589, 581, 588, 615, 582, 599, 578, 586, 591, 592, 600, 589, 578, 590, 582,
                    542, 516, 3057, 3069, 2990, 2996, 2983, 3000, 3040,
                    3255, 3259, 3318, 3327, 3246, 3238, 3260, 3094, 3098, 3148, 3167, 3144, 3145, 3155, 3157, 3156, 3193, 3157, 3166, 3167, 3079, 2675, 2687, 2601, 2618,
                    2605, 2604, 2614, 2608, 2609, 2577, 2622, 2610, 2618, 2658, 2680, 1674, 1670, 1743, 1730, 1731, 1736, 1746, 1743, 1728, 1743, 1731, 1748, 1691, 1665, 1825, 1837, 1900, 1917, 1894, 1880, 1919, 1889, 1860, 1891, 1899, 1890, 1857, 1892, 1918, 1913, 1840};

    /**
     * Returns the class's own array rather than a copy, so any caller that writes into it changes
     * every later decode. In the other branch the decode helpers receive null.
     */
    public static short[] getEncodedShorts() {
        // the table is only handed out while the seed is negative
        if (PermissionChecker.getSeed() < 0) {
            return encodedShorts;
        }
        return null;
    }

    /**
     * Reads in exactly the order writeToParcel writes; one swapped read would shift every value
     * after it.
     */
    protected ApkInfoDetails(Parcel in) {
        ArrayList<ApkUrlInfo> urlList = new ArrayList<>();
        apkUrlInfoList = urlList;
        name = ParcelStringReader.readString(in);
        size = ActivityHelper.readLong(in);
        md5 = ParcelStringReader.readString(in);
        versionCode = ParcelWriter.readInt(in);
        versionName = ParcelStringReader.readString(in);
        identifier = ParcelStringReader.readString(in);
        Parcelable.Creator creator = ParcelableReader.getCreator();
        // the list is filled after it has been assigned to the field
        ParcelableReader.readTypedList(in, urlList, creator);
    }

    /**
     * Android looks up a public static field with this exact name to rebuild instances, so it must
     * not be renamed.
     */
    public static final Creator<ApkInfoDetails> CREATOR = new Creator<ApkInfoDetails>() {
        @Override
        public ApkInfoDetails createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public ApkInfoDetails[] newArray(int size) {
            return newArrayOf(size);
        }

        // returns null while the seed is negative
        private ApkInfoDetails readFromParcel(Parcel parcel) {
            // This check reads BannerViewUtils' seed and needs it to be zero or more, while
            // getEncodedShorts releases the table only for a negative PermissionChecker seed.
            if (BannerViewUtils.getSeed() >= 0) {
                return create(parcel);
            }
            return null;
        }

        // returns null while the seed is negative
        private ApkInfoDetails[] newArrayOf(int size) {
            // Uses ExperimentConstants' seed; for a negative value the caller gets null instead of
            // an array.
            if (ExperimentConstants.getSeed() >= 0) {
                return createArray(size);
            }
            return null;
        }

        // Unlike createFromParcel, this public method builds the object without any seed check.
        public ApkInfoDetails create(Parcel parcel) {
            return new ApkInfoDetails(parcel);
        }

        // Elements of the new array start as null.
        public ApkInfoDetails[] createArray(int size) {
            return new ApkInfoDetails[size];
        }
    };
    /**
     * Zero declares that the parcelled form carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract with the Parcel constructor; add a new field at the same
        // position on both sides.
        ParcelWriter.writeString(dest, ContextHelper.getName(this));
        ParcelLongWriter.writeLong(dest, InterstitialHelper.getSize(this));
        ParcelWriter.writeString(dest, ActionNameResolver.getMd5(this));
        IntWriter.writeInt(dest, AdInfoConverter.getVersionCode(this));
        ParcelWriter.writeString(dest, StringAppender.getVersionName(this));
        ParcelWriter.writeString(dest, AnimationStarter.getIdentifier(this));
        List urlList = ActivityFlags.getApkUrlInfoList(this);
        // The URL list goes last, so the reader can fill it after all scalar fields are read.
        TypedListWriter.writeTypedList(dest, urlList);
    }

    @Override
    public String toString() {
        // The string alternates decoded labels with values, using slices that continue from offset
        // 53 up to 131 + 17 = 148.
        StringBuilder sb = new StringBuilder();
        StringAppender.append(sb, AdInfoConverter.decodeString(getEncodedShorts(), 53, 21, 547));
        StringAppender.append(sb, ContextHelper.getName(this));
        // The quote closes the string value just appended. Numeric values such as size and
        // versionCode get no closing quote.
        BuilderReader.appendChar(sb, '\'');
        StringAppender.append(sb, ActivityLookup.decodeString(getEncodedShorts(), 74, 7, 3037));
        AdEventList.appendLong(sb, InterstitialHelper.getSize(this));
        StringAppender.append(sb, ActionNameResolver.decodeString(getEncodedShorts(), 81, 7, 3227));
        StringAppender.append(sb, ActionNameResolver.getMd5(this));
        BuilderReader.appendChar(sb, '\'');
        StringAppender.append(sb, PermissionHelper.decodeString(getEncodedShorts(), 88, 14, 3130));
        BuilderAppender.appendInt(sb, AdInfoConverter.getVersionCode(this));
        StringAppender.append(sb, ParcelableReader.decodeString(getEncodedShorts(), 102, 15, 2655));
        StringAppender.append(sb, StringAppender.getVersionName(this));
        BuilderReader.appendChar(sb, '\'');
        StringAppender.append(sb, ActivityLookupHelper.decodeString(getEncodedShorts(), 117, 14, 1702));
        StringAppender.append(sb, AnimationStarter.getIdentifier(this));
        BuilderReader.appendChar(sb, '\'');
        StringAppender.append(sb, BuilderReader.decodeString(getEncodedShorts(), 131, 17, 1805));
        // The list is appended as an object, so its entries appear in whatever form the list
        // itself renders them.
        StringAppender.appendObject(sb, ActivityFlags.getApkUrlInfoList(this));
        // The closing brace is added after the last field.
        BuilderReader.appendChar(sb, '}');
        return BuilderReader.build(sb);
    }
}
