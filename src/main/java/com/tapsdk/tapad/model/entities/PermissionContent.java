/*
 * Holds one permission entry's description and title and moves it between JSON, a Parcel and the
 * rest of the ad code. Both constructors and writeToParcel run a switch loop.
 * BreakpointHelper.getState turns the current state string into the case number, and each case
 * stores one value and sets the next string. The constructors copy their locals into the final
 * fields only after the loop has ended. Because a Parcel stores values by position with no field
 * names, the reads in the Parcel constructor must match the writes in writeToParcel in number and
 * order.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import org.json.JSONObject;

/**
 * 权限信息
 * */
public class PermissionContent implements Parcelable {

    /**
     * Private key table that is reachable only through getEncodedChars. The JSON constructor
     * passes two slices of it, each with its own numeric seed, to the decode helpers to get its
     * keys.
     */
    private static final short[] encodedChars = new short[] { 743, 762, 743, 767, 758, 2530, 2531, 2549, 2533, 2548, 2543, 2550, 2546, 2543, 2537, 2536 };

    /**
     * Both fields are final and are assigned only after the step loop ends, from locals that start
     * as null, so a run that skips a copy step leaves that field null.
     */
    public final String description;

    public final String title;

    /**
     * Each string is first read into a read* local and later copied into the matching result
     * local, and only the copies reach the fields. PermissionContentCreator.create is the only
     * caller shown.
     */
    protected PermissionContent(Parcel in) {
        String str = "\u06e3\u06e7\u06df";
        String readDescription = null;
        String readTitle = null;
        String description = null;
        String title = null;
        // Each step is picked by the state key and names the key of the next one.
        steps:
        while (true) {
            switch (BreakpointHelper.getState(str)) {
                case 56381:
                    description = readDescription;
                    str = "\u06e3\u06e1\u06df";
                    continue;
                case 1749604:
                    title = readTitle;
                    str = "\u06e4\u06e1\u06e1";
                    continue;
                case 1750593:
                    break steps;
                case 1751556:
                    readDescription = ParcelStringReader.readString(in);
                    str = "\u06e2\u06df";
                    continue;
                default:
                    readTitle = ParcelStringReader.readString(in);
                    str = "\u06e2\u06e0\u06e2";
                    continue;
            }
        }
        // Assigning after the loop means each final field is written exactly once, as Java
        // requires, however many times the loop goes round.
        this.description = description;
        this.title = title;
    }

    /**
     * Reads title and description from a JSON object. The key variable holds only the latest decoded
     * key, so each read step must run right after its own decode step.
     */
    public PermissionContent(JSONObject jsonObject) {
        String str = "\u06e2\u06df\u06e8";
        String descriptionValue = null;
        String titleValue = null;
        String key = null;
        short[] table = null;
        String description = null;
        String title = null;
        steps:
        while (true) {
            switch (BreakpointHelper.getState(str)) {
                case 1748742:
                    descriptionValue = JsonStringReader.readString(jsonObject, key);
                    str = "\u06e4\u06df\u06e2";
                    continue;
                case 1749579:
                    // The table is fetched again before each decode, and whatever getEncodedChars
                    // returns, null included, is passed straight to the decode helper.
                    table = getEncodedChars();
                    str = "\u06e5\u06e4\u06df";
                    continue;
                case 1749601:
                    title = titleValue;
                    str = "\u06e3\u06e1\u06e3";
                    continue;
                case 1749823:
                    key = ViewVisibilityHelper.decode(table, 5, 11, 2438);
                    str = "\u06e1\u06e3\u06e8";
                    continue;
                case 1750597:
                    table = getEncodedChars();
                    str = "\u06e2\u06e7\u06e4";
                    continue;
                case 1750815:
                    break steps;
                case 1751495:
                    description = descriptionValue;
                    str = "\u06e3\u06e8\u06e4";
                    continue;
                case 1752608:
                    key = InterstitialHelper.decode(table, 0, 5, 659);
                    str = "\u06df\u06e4\u06df";
                    continue;
                default:
                    titleValue = JsonStringReader.readString(jsonObject, key);
                    str = "\u06e2\u06e0\u06df";
                    continue;
            }
        }
        this.description = description;
        this.title = title;
    }

    /**
     * Returns the shared array itself only while ActivityLookupHelper.getCount() is zero or less,
     * and null once it is positive.
     */
    public static short[] getEncodedChars() {
        if (ActivityLookupHelper.getCount() <= 0) {
            return encodedChars;
        }
        return null;
    }

    /**
     * Returning 0 tells Android that the written data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings through one variable, so each value must be written before the next fetch
     * overwrites value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String str = "\u06e4\u06df\u06e0";
        String value = null;
        while (true) {
            switch (BreakpointHelper.getState(str)) {
                case 1749764:
                    ParcelWriter.write(parcel, value);
                    str = "\u06e7\u06e8\u06e0";
                    continue;
                case 1750818:
                    return;
                case 1751493:
                    value = JsonStringReader.getTitle(this);
                    str = "\u06e2\u06e5\u06e7";
                    continue;
                case 1754655:
                    value = ActivityLookupHelper.getDescription(this);
                    str = "\u06df\u06e6\u06e1";
                    continue;
                default:
                    ParcelWriter.write(parcel, value);
                    str = "\u06e3\u06e8\u06e7";
                    continue;
            }
        }
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a
     * PermissionContent from a Parcel.
     */
    public static final Creator<PermissionContent> CREATOR = new PermissionContentCreator();

    private static final class PermissionContentCreator implements Parcelable.Creator<PermissionContent> {
        /**
         * Builds the array only when ConnectionUtils.getCount() is positive and returns null
         * otherwise, and newArray passes that result on unchanged.
         */
        public static PermissionContent[] createArrayChecked(Object creator, int size) {
            if (ConnectionUtils.getCount() > 0) {
                return ((PermissionContentCreator) creator).createArray(size);
            }
            return null;
        }

        /**
         * Builds from the Parcel only when StringAppender.getCount() is zero or less, otherwise
         * null. Both arguments are cast back, so anything other than this creator and a Parcel
         * throws ClassCastException.
         */
        public static PermissionContent createChecked(Object creator, Object parcel) {
            if (StringAppender.getCount() <= 0) {
                return ((PermissionContentCreator) creator).create((Parcel) parcel);
            }
            return null;
        }

        public PermissionContent create(Parcel parcel) {
            return new PermissionContent(parcel);
        }

        public PermissionContent[] createArray(int size) {
            return new PermissionContent[size];
        }

        @Override
        public PermissionContent createFromParcel(Parcel parcel) {
            return createChecked(this, parcel);
        }

        @Override
        public PermissionContent[] newArray(int size) {
            return createArrayChecked(this, size);
        }
    }
}
