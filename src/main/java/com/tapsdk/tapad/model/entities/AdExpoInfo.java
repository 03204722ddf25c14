/*
 * Reads one exposure entry from JSON: a string field goes into trackId and an int field goes into
 * expoStatus, and toString renders both between fixed text. The two keys and the two text
 * fragments come from one static 52-entry short table, through the index pairs (0,8), (8,11),
 * (19,20) and (39,13). Read as start and count, these pairs cover the table end to end. loadShorts
 * hands out the table only when JsonStringReader.getSeed() is zero or below. AdExpoResult gates
 * its own table on the same seed being below zero, so a seed of exactly zero serves this class but
 * not that one.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import org.json.JSONObject;

public class AdExpoInfo {

    /**
     * Public and non-final, unlike the fields of AdConfiguration, so callers can overwrite both
     * after parsing.
     */
    public int expoStatus;
    public String trackId;

    /**
     * trackId is read before expoStatus, and the constructor declares no checked exception. No
     * default is passed to getInt, unlike the 3000 given for the splash timeout.
     */
    public AdExpoInfo(JSONObject jsonObject) {
        short[] data = loadShorts();
        final String trackIdKey = ApkUrlInfoAccessor.readString(data, 0, 8, 1954);
        this.trackId = JsonStringReader.getString(jsonObject, trackIdKey);
        // The table is fetched again so the guard is also checked before the second key is built.
        data = loadShorts();
        final String expoStatusKey = ExperimentConstants.readString(data, 8, 11, 2678);
        this.expoStatus = IntWriter.getInt(jsonObject, expoStatusKey);
    }

    @Override
    public String toString() {
        String text;
        StringBuilder sb = new StringBuilder();
        short[] data = loadShorts();
        text = ActivityHelper.readString(data, 19, 20, 1239);
        StringAppender.append(sb, text);
        // The track id is followed directly by a single quote character. Then come the second
        // fragment (entries 39 to 51), the int status, and a closing brace.
        text = AppInfoHelper.getTrackId(this);
        StringAppender.append(sb, text);
        BuilderReader.appendChar(sb, '\'');
        data = loadShorts();
        text = AdTextHelper.readString(data, 39, 13, 2445);
        StringAppender.append(sb, text);
        int status = ParcelableReader.getExpoStatus(this);
        BuilderAppender.appendInt(sb, status);
        BuilderReader.appendChar(sb, '}');
        return BuilderReader.buildString(sb);
    }

    // Returns the encoded string table, or null when the guard value is positive
    public static short[] loadShorts() {
        final int guard = JsonStringReader.getSeed();
        return guard <= 0 ? shorts : null;
    }

    /**
     * The keys and fragments read this table at fixed positions, so changing its length or order
     * shifts every string built from it.
     */
    private static final short[] shorts = new short[]{(short) 2006, (short) 2000, (short) 1987, (short) 1985, (short) 1993, (short) 2045, (short) 1995, (short) 1990, (short) 2579, (short) 2574, (short) 2566, (short) 2585, (short) 2601, (short) 2565, (short) 2562, (short) 2583, (short) 2562, (short) 2563, (short) 2565, (short) 1174, (short) 1203, (short) 1170, (short) 1199, (short) 1191, (short) 1208, (short) 1182, (short) 1209, (short) 1201, (short) 1208, (short) 1196, (short) 1187, (short) 1189, (short) 1206, (short) 1204, (short) 1212, (short) 1182, (short) 1203, (short) 1258, (short) 1264, (short) 2465, (short) 2477, (short) 2536, (short) 2549, (short) 2557, (short) 2530, (short) 2526, (short) 2553, (short) 2540, (short) 2553, (short) 2552, (short) 2558, (short) 2480};
}
