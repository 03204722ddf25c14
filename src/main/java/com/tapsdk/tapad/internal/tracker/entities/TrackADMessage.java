/*
 * Parcelable tracking message that carries a type string, a string-to-string extras map and a
 * mutable sequence counter. writeToParcel emits the type, then the sequence as an int, then the
 * extras, and the protected Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR and readSequence check flag helpers first and fall back to null or 0
 * when the check fails.
 */
package com.tapsdk.tapad.internal.tracker.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;

import java.util.HashMap;
import java.util.Map;

public class TrackADMessage implements Parcelable {
    /**
     * Reads in the writer's order: type, then sequence, then extras, filled into a new HashMap
     * using this class's loader.
     */
    protected TrackADMessage(Parcel in) {
        this.sequence = 0;
        type = ParcelStringReader.readString(in);
        sequence = ParcelWriter.readInt(in);
        HashMap<String, String> map = new HashMap<>();
        extras = map;
        ClassLoader loader = ParcelStringReader.getClassLoader(TrackADMessage.class);
        ParcelWriter.readMap(in, map, loader);
    }

    /**
     * createFromParcel builds a message only when AdIdentifiers.getFlag is negative, and newArray
     * allocates only when AdTextHelper.getFlag is zero or more; otherwise each returns null.
     */
    public static final Creator<TrackADMessage> CREATOR = new Creator<TrackADMessage>() {
        @Override
        public TrackADMessage createFromParcel(Parcel in) {
            if (AdIdentifiers.getFlag() < 0) {
                return new TrackADMessage(in);
            }
            return null;
        }

        @Override
        public TrackADMessage[] newArray(int size) {
            if (AdTextHelper.getFlag() >= 0) {
                return new TrackADMessage[size];
            }
            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // index steps once through 0 to 5: read the type, write it, read the sequence, write it,
        // read the extras, write the map, then return. Reordering the cases would break the
        // constructor's read order.
        int index = 0;
        String type = null;
        Map<String, String> extras = null;
        int sequence = 0;
        while (true) {
            switch (index) {
                case 0:
                    type = ActivityHelper.readType(this);
                    index = 1;
                    break;
                case 1:
                    ParcelWriter.writeString(dest, type);
                    index = 2;
                    break;
                case 2:
                    sequence = readSequence(this);
                    index = 3;
                    break;
                case 3:
                    IntWriter.writeInt(dest, sequence);
                    index = 4;
                    break;
                case 4:
                    extras = ParcelLongWriter.readExtras(this);
                    index = 5;
                    break;
                case 5:
                    InterstitialHelper.writeMap(dest, extras);
                    return;
            }
        }
    }

    public final String type;

    /**
     * The public constructor stores the caller's map reference as given, without copying it here.
     */
    public final Map<String, String> extras;

    public TrackADMessage(String type, Map<String, String> extras) {
        this.sequence = 0;
        this.type = type;
        this.extras = extras;
    }


    /**
     * Starts at 0 in both constructors; the Parcel constructor then overwrites it with the value
     * it reads.
     */
    private int sequence;

    /**
     * Casts its Object argument, so a non-TrackADMessage throws ClassCastException when the flag
     * is zero or less; when the flag is positive, it returns 0 without touching the argument.
     */
    public static int readSequence(Object message) {
        if (AdIdentifiers.getFlag() <= 0) {
            return ((TrackADMessage) message).sequence;
        }
        return 0;
    }

    public int getSequence() {
        return readSequence(this);
    }

    /**
     * With sequence 4 and the flag at zero or below, the counter becomes 5 and 5 is returned; with
     * a positive flag, readSequence gives 0, so the counter is set to 1.
     */
    public int nextSequence() {
        return this.sequence = readSequence(this) + 1;
    }
}
