/*
 * Pairs a permission group name with its PermissionDetails and converts it from JSON and to and
 * from a Parcel. The JSON constructor reads the name and a details array under two keys decoded
 * from the class's own key table. It builds PermissionDetails only when the array exists. The
 * Parcel constructor reads a string and a nested Parcelable, and writeToParcel writes a string and
 * a Parcelable, so both must keep the same order. The nested creator builds objects and arrays
 * only while counts from JsonArrayUtils and PermissionChecker allow it.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.util.array.JsonArrayUtils;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionGroup implements Parcelable {

    /**
     * Private key table reached only through getEncodedChars. The JSON constructor decodes its two
     * keys from different slices of it, with different seeds.
     */
    private static final short[] encodedChars = new short[] { 2857, 2854, 2858, 2850, 2681, 2668, 2683, 2660, 2656, 2682, 2682, 2656, 2662, 2663, 2682 };

    public final String name;

    public final PermissionDetails permissionDetails;

    /**
     * The nested read needs a class loader so the Parcel can find the PermissionDetails class, so
     * the loader step has to come before the read step.
     */
    protected PermissionGroup(Parcel parcel) {
        String str = "\u06e8\u06e3";
        String readName = null;
        PermissionDetails details = null;
        Parcelable parcelable = null;
        ClassLoader classLoader = null;
        String name = null;
        PermissionDetails permissionDetails = null;
        // Each step is picked by the state key and names the key of the next one.
        steps:
        while (true) {
            switch (BreakpointHelper.getState(str)) {
                case 56571:
                    readName = ParcelStringReader.readString(parcel);
                    str = "\u06e0\u06e4\u06df";
                    continue;
                case 1747654:
                    parcelable = ParcelableReader.read(parcel, classLoader);
                    str = "\u06e0\u06e0\u06e3";
                    continue;
                case 1747683:
                    // The cast throws ClassCastException if the Parcel held some other Parcelable
                    // type, and a null read stays null.
                    details = (PermissionDetails) parcelable;
                    str = "\u06e1\u06e4\u06e0";
                    continue;
                case 1748765:
                    permissionDetails = details;
                    str = "\u06e6\u06e4\u06e0";
                    continue;
                case 1749602:
                    classLoader = ParcelStringReader.getLoader(PermissionGroup.class);
                    str = "\u06e0\u06df\u06e5";
                    continue;
                case 1753570:
                    break steps;
                default:
                    name = readName;
                    str = "\u06e2\u06e0\u06e0";
                    continue;
            }
        }
        this.name = name;
        this.permissionDetails = permissionDetails;
    }

    public PermissionGroup(JSONObject jsonObject) throws JSONException {
        // getEncodedChars is called again for each key, so both decodes receive null whenever the
        // count check fails.
        this.name = JsonStringReader.readString(jsonObject, ClickUtils.decode(getEncodedChars(), 0, 4, 2887));
        JSONArray detailsArray = BuilderReader.getArray(jsonObject,
                JsonStringReader.decode(getEncodedChars(), 4, 11, 2569));
        // A missing array gives null details rather than an empty PermissionDetails, so any code
        // that reads permissionDetails must check for null.
        if (detailsArray != null) {
            this.permissionDetails = new PermissionDetails(detailsArray);
        } else {
            this.permissionDetails = null;
        }
    }

    public static short[] getEncodedChars() {
        // Returns the table only when BuilderAppender.getCount() is below zero. At zero or above,
        // including exactly zero, it returns null.
        if (BuilderAppender.getCount() < 0) {
            return encodedChars;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name as a string and details as a parcelable, passing the same flags on to the
     * nested write. details can be null when the object came from JSON without the array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String str = "\u06e5\u06e1\u06e2";
        PermissionDetails permissionDetails = null;
        String name = null;
        while (true) {
            switch (BreakpointHelper.getState(str)) {
                case 1747804:
                    ActivityHelper.writeParcelable(parcel, permissionDetails, flags);
                    str = "\u06e2\u06e0\u06e7";
                    continue;
                case 1749609:
                    return;
                case 1750695:
                    // Both the details and the name are fetched through helper getters into locals
                    // before they are written, so each write step has to follow its own fetch
                    // step.
                    permissionDetails = PermissionChecker.getDetails(this);
                    str = "\u06e0\u06e4\u06e0";
                    continue;
                case 1752518:
                    name = AppInfoHelper.getName(this);
                    str = "\u06e5\u06e2\u06e7";
                    continue;
                default:
                    ParcelWriter.write(parcel, name);
                    str = "\u06e3\u06e4\u06e8";
                    continue;
            }
        }
    }

    public static final Creator<PermissionGroup> CREATOR = new PermissionGroupCreator();

    private static final class PermissionGroupCreator implements Parcelable.Creator<PermissionGroup> {
        public static PermissionGroup createChecked(Object creator, Object parcel) {
            // Builds from the Parcel only when JsonArrayUtils.getCount() is zero or less, and
            // returns null otherwise.
            if (JsonArrayUtils.getCount() <= 0) {
                return ((PermissionGroupCreator) creator).create((Parcel) parcel);
            }
            return null;
        }

        public static PermissionGroup[] createArrayChecked(Object creator, int size) {
            // Builds the array only when PermissionChecker.getCount() is zero or less, and returns
            // null otherwise.
            if (PermissionChecker.getCount() <= 0) {
                return ((PermissionGroupCreator) creator).createArray(size);
            }
            return null;
        }

        public PermissionGroup create(Parcel parcel) {
            return new PermissionGroup(parcel);
        }

        public PermissionGroup[] createArray(int size) {
            return new PermissionGroup[size];
        }

        @Override
        public PermissionGroup createFromParcel(Parcel parcel) {
            return createChecked(this, parcel);
        }

        @Override
        public PermissionGroup[] newArray(int size) {
            return createArrayChecked(this, size);
        }
    }
}
