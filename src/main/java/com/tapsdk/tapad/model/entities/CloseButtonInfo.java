/*
 * Holds one int taken from a close-button message and carries it across Android Parcels. It can be
 * built from a raw int, from a TapAdResp.CloseButtonMessage through AdTextHelper.extractFlags, or
 * from a Parcel through CREATOR.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.p.IntWriter;

public class CloseButtonInfo implements Parcelable {

    public static final Parcelable.Creator<CloseButtonInfo> CREATOR = new Parcelable.Creator<CloseButtonInfo>() {
        public CloseButtonInfo createFromParcel(Parcel in) {
            return new CloseButtonInfo(in);
        }

        public CloseButtonInfo[] newArray(int size) {
            return new CloseButtonInfo[size];
        }
    };
    public final int value;

    public CloseButtonInfo(int value) {
        this.value = value;
    }

    public CloseButtonInfo(TapAdResp.CloseButtonMessage closeButton) {
        this.value = AdTextHelper.extractFlags(closeButton);
    }

    /**
     * Reads exactly one int. It must stay in step with writeToParcel, which writes one int, or the
     * parceled object is rebuilt wrongly.
     */
    protected CloseButtonInfo(Parcel in) {
        this.value = ParcelWriter.readInt(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int from PermissionChecker.getValue(this), not the field itself, as the
        // single value the Parcel constructor reads back.
        IntWriter.writeInt(dest, PermissionChecker.getValue(this));
    }
}
