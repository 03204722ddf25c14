/*
 * Holds one image's URL, width and height as final fields. They can be filled from a
 * TapAdResp.ImageSource through static helpers, from a JSONObject under keys decoded from a shared
 * short table, or from a Parcel. writeToParcel writes one string and then two ints, and the Parcel
 * constructor reads them back in that same order. The text keys for JSON and the labels for
 * toString come from fixed slices of the table returned by getEncodedBytes. Those slices cover 57
 * entries back to back.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import org.json.JSONObject;

public class ImageInfo implements Parcelable {

    public final String imageUrl;

    public final int width;

    public final int height;

    /**
     * Each field comes from its own static helper, and each helper is passed the same source
     * object.
     */
    public ImageInfo(TapAdResp.ImageSource source) {
        this.imageUrl = DownloadCheckHelper.getImageUrl(source);
        this.height = ApkUrlInfoAccessor.getHeight(source);
        this.width = ActivityHelper.getWidth(source);
    }

    /**
     * The table is fetched again before each key is decoded. The three keys use entries 0–8, 9–13
     * and 14–19, so each slice starts where the one before it ends.
     */
    public ImageInfo(JSONObject jsonObject) {
        short[] encoded = getEncodedBytes();
        String key = ViewVisibilityHelper.decodeString(encoded, 0, 9, 2743);
        this.imageUrl = JsonStringReader.getString(jsonObject, key);
        encoded = getEncodedBytes();
        key = PermissionChecker.decodeString(encoded, 9, 5, 1914);
        this.width = IntWriter.getInt(jsonObject, key);
        encoded = getEncodedBytes();
        key = AppInfoHelper.decodeString(encoded, 14, 6, 3014);
        this.height = IntWriter.getInt(jsonObject, key);
    }

    /**
     * The reads must keep the order that writeToParcel writes: a string, then width, then height.
     * If two reads swap, the width and height values trade places. If the string moves, every
     * value after it is read at the wrong point.
     */
    protected ImageInfo(Parcel in) {
        this.imageUrl = ParcelStringReader.readString(in);
        this.width = ParcelWriter.readInt(in);
        this.height = ParcelWriter.readInt(in);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeString(dest, PermissionChecker.getImageUrl(this));
        IntWriter.writeInt(dest, ActivityViewLookup.getWidth(this));
        IntWriter.writeInt(dest, ActionNameResolver.getHeight(this));
    }

    /**
     * The Parcelable contract finds this CREATOR by name when an ImageInfo is unparcelled.
     */
    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {

        public ImageInfo parseParcel(Parcel in) {
            return new ImageInfo(in);
        }

        public ImageInfo[] newImageInfoArray(int size) {
            return new ImageInfo[size];
        }

        @Override
        public ImageInfo createFromParcel(Parcel in) {
            // a positive guard value yields no instance
            if (ApkUrlInfoAccessor.getGuardValue() > 0) {
                return null;
            }
            return parseParcel(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            // This uses the same guard check as createFromParcel, so both methods return null
            // under the same condition.
            if (ApkUrlInfoAccessor.getGuardValue() > 0) {
                return null;
            }
            return newImageInfoArray(size);
        }
    };

    @Override public String toString() {
        // Decoded labels from entries 20–39, 40–47 and 48–56 come in turn with the URL, width and
        // height. A quote closes the URL and a brace ends the text.
        StringBuilder builder = new StringBuilder();
        short[] encoded = getEncodedBytes();
        StringAppender.appendString(builder, AdInfoAccessor.decodeString(encoded, 20, 20, 2798));
        StringAppender.appendString(builder, PermissionChecker.getImageUrl(this));
        BuilderReader.appendChar(builder, '\'');
        encoded = getEncodedBytes();
        StringAppender.appendString(builder, StringAppender.decodeString(encoded, 40, 8, 984));
        BuilderAppender.appendInt(builder, ActivityViewLookup.getWidth(this));
        encoded = getEncodedBytes();
        StringAppender.appendString(builder, ViewRecycler.decodeString(encoded, 48, 9, 2500));
        BuilderAppender.appendInt(builder, ActionNameResolver.getHeight(this));
        BuilderReader.appendChar(builder, '}');
        return BuilderReader.builderToString(builder);
    }

    public static short[] getEncodedBytes() {
        // a negative seed yields no table
        if (ContextHelper.getSeed() < 0) {
            return null;
        }
        // The shared static array itself is returned, not a copy. A caller that writes into it
        // would change every later key and label decode.
        return encodedBytes;
    }

    // Encoded text for the JSON keys and the toString labels
    private static final short[] encodedBytes = new short[] { 2782, 2778, 2774, 2768, 2770, 2792, 2754, 2757, 2779, 1805, 1811, 1822, 1806, 1810, 2990, 2979, 2991, 2977, 2990, 2994, 2727, 2691, 2703, 2697, 2699, 2727, 2688, 2696, 2689, 2709, 2695, 2691, 2703, 2697, 2699, 2747, 2716, 2690, 2771, 2761, 1012, 1016, 943, 945, 956, 940, 944, 997, 2536, 2532, 2476, 2465, 2477, 2467, 2476, 2480, 2553 };
}
