/*
 * Builds two optional PermissionGroup values from a JSON object and carries them across Android
 * Parcels. Each group is looked up under a key decoded at runtime from the shared short array. The
 * Parcel constructor reads the groups back in the order writeToParcel writes them:
 * sensitivePermissionGroup first, then generalPermissionGroup.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPermissionCollections implements Parcelable {

    // Encoded key data, decoded on use
    private static final short[] shortValues = {
        2391, 2369, 2378, 2391, 2381, 2384, 2381, 2386, 2369, 2427, 2388, 2369, 2390,
        2377, 2381, 2391, 2391, 2381, 2379, 2378, 2391, 3116, 3118, 3109, 3118, 3129,
        3114, 3111, 3092, 3131, 3118, 3129, 3110, 3106, 3128, 3128, 3106, 3108, 3109,
        3128
    };
    public final PermissionGroup sensitivePermissionGroup;
    public final PermissionGroup generalPermissionGroup;
    /**
     * The first key is decoded from the 21 values at indices 0 to 20 with 2340, and the second
     * from the 19 values at indices 21 to 39 with 3147, so the two keys together use all 40
     * entries.
     */
    public AdPermissionCollections(JSONObject jsonObject) throws JSONException {
        JSONObject sensitivePermission = InterstitialHelper.getJsonObject(
            jsonObject,
            StringDecoder.decode(getShortValues(), 0, 21, 2340)
        );
        // When the lookup returns null the group stays null; both fields are final, so every
        // branch must assign them exactly once.
        if (sensitivePermission != null) {
            sensitivePermissionGroup = new PermissionGroup(sensitivePermission);
        } else {
            sensitivePermissionGroup = null;
        }

        JSONObject generalPermission = InterstitialHelper.getJsonObject(
            jsonObject,
            AdConstants.decode(getShortValues(), 21, 19, 3147)
        );
        if (generalPermission != null) {
            generalPermissionGroup = new PermissionGroup(generalPermission);
        } else {
            generalPermissionGroup = null;
        }
    }


    /**
     * Returns the array itself, so a caller that writes into it changes the keys this constructor
     * decodes.
     */
    public static short[] getShortValues() {
        return shortValues;
    }

    /**
     * Both reads use PermissionGroup's class loader, and their order must match writeToParcel or
     * the two groups would swap.
     */
    protected AdPermissionCollections(Parcel in) {
        ClassLoader loader = ParcelStringReader.getClassLoader(PermissionGroup.class);
        Parcelable parcelable = ParcelableReader.readParcelable(in, loader);
        sensitivePermissionGroup = (PermissionGroup) parcelable;
        loader = ParcelStringReader.getClassLoader(PermissionGroup.class);
        parcelable = ParcelableReader.readParcelable(in, loader);
        generalPermissionGroup = (PermissionGroup) parcelable;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sensitive group is written before the general group, matching the order the Parcel
        // constructor reads them.
        PermissionGroup group = ParcelableReader.getSensitivePermissionGroup(this);
        ActivityHelper.writeGroup(dest, group, flags);
        group = ParcelWriter.getGeneralPermissionGroup(this);
        ActivityHelper.writeGroup(dest, group, flags);
    }

    public static final Creator<AdPermissionCollections> CREATOR = new Creator<AdPermissionCollections>() {

        @Override
        public AdPermissionCollections createFromParcel(Parcel in) {
            return new AdPermissionCollections(in);
        }

        @Override
        public AdPermissionCollections[] newArray(int size) {
            // Returns an array of the given size whose elements all start as null.
            return new AdPermissionCollections[size];
        }
    };
}
