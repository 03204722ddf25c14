/*
 * Wraps an ad's info together with the path of its downloaded file so the pair can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same two
 * values in the same order, the ad info first and the path second, and CREATOR uses that
 * constructor to rebuild instances. toString builds its text from pieces taken out of shortTable.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;

public class UninstalledAdInfo implements Parcelable {

    /**
     * Final, so it is set once in either constructor and read through helpers in toString and
     * writeToParcel.
     */
    public final AdInfo adInfo;

    public final String downloadFilePath;

    public UninstalledAdInfo(AdInfo adInfo, String downloadFilePath) {
        this.adInfo = adInfo;
        this.downloadFilePath = downloadFilePath;
    }

    /**
     * Returns 0 because the object carries no file descriptors that Android would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The two decode calls start at offsets 0 and 25 of shortTable, and 25 plus 20 covers all
        // 45 entries.
        StringAppender.appendString(builder, AdInfoConverter.decodeString(getShortTable(), 0, 25, 804));
        StringAppender.appendObject(builder, ActivityHelper.getAdInfo(this));
        StringAppender.appendString(builder, BannerViewUtils.decodeString(getShortTable(), 25, 20, 3025));
        StringAppender.appendString(builder, ExperimentConstants.getDownloadFilePath(this));
        BuilderReader.appendChar(builder, '\'');
        BuilderReader.appendChar(builder, '}');
        return BuilderReader.asString(builder);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor, or the fields come back
        // shifted.
        ActivityHelper.writeAdInfo(dest, ActivityHelper.getAdInfo(this), flags);
        ParcelWriter.writeString(dest, ExperimentConstants.getDownloadFilePath(this));
    }

    protected UninstalledAdInfo(Parcel in) {
        // The class loader is passed to readParcelable so it can create the AdInfo object from the
        // parcel.
        ClassLoader classLoader =  ParcelStringReader.getClassLoader(UninstalledAdInfo.class);

        adInfo = (AdInfo) ParcelableReader.readParcelable(in, classLoader);
        downloadFilePath = ParcelStringReader.readString(in);
    }

    /**
     * Android looks up this static field to rebuild instances and arrays of this class from a
     * Parcel.
     */
    public static final Creator<UninstalledAdInfo> CREATOR = new Creator<UninstalledAdInfo>() {
        @Override
        public UninstalledAdInfo createFromParcel(Parcel source) {
            return new UninstalledAdInfo(source);
        }

        @Override
        public UninstalledAdInfo[] newArray(int size) {
            return new UninstalledAdInfo[size];
        }
    };
    public static short[] getShortTable() {
        return shortTable;
    }
    private static final short[] shortTable = {881, 842, 845, 842, 855, 848, 837, 840, 840, 833, 832, 869, 832, 877, 842,
            834, 843, 863, 837, 832, 877, 842, 834, 843, 793, 3069, 3057, 2997, 3006, 2982, 3007, 3005, 3006, 2992,
            2997, 2967, 3000, 3005, 2996, 2945, 2992, 2981, 3001, 3052, 3062};

}
