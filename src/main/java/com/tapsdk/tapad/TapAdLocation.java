/*
 * Holds an immutable location of latitude, longitude and accuracy as doubles and renders it as
 * text. toString fetches a shared short table through getShortTable and decodes three label
 * segments from it with ActivityHelper.decode. It appends each label followed by one coordinate
 * value, then closes with a brace.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

public class TapAdLocation {

    /**
     * All three values are final and set only by the constructor, so an instance never changes
     * after creation.
     */
    public final double latitude;
    public final double longitude;
    public final double accuracy;

    public TapAdLocation(double latitude, double longitude, double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public String toString() {
        short[] table;
        double value;
        // Labels and values are interleaved in the order longitude, latitude, accuracy, whatever
        // the constructor's argument order, and the table is fetched again before each decode.
        StringBuilder builder = new StringBuilder();
        table = getShortTable();
        StringAppender.append(builder, ActivityHelper.decode(table, 0, 23, 1214));
        value = StringAppender.getLongitude(this);
        ApkUrlInfoAccessor.appendDouble(builder, value);
        table = getShortTable();
        StringAppender.append(builder, ActivityHelper.decode(table, 23, 12, 2221));
        value = ExperimentConstants.getLatitude(this);
        ApkUrlInfoAccessor.appendDouble(builder, value);
        table = getShortTable();
        StringAppender.append(builder, ActivityHelper.decode(table, 35, 11, 3034));
        value = PresenterBinder.getAccuracy(this);
        ApkUrlInfoAccessor.appendDouble(builder, value);
        BuilderReader.appendChar(builder, '}');
        return BuilderReader.asString(builder);
    }

    /**
     * The three decode calls read consecutive slices of these 46 entries: offset 0 length 23,
     * offset 23 length 12, offset 35 length 11, so 23 + 12 + 11 covers the array exactly; resizing
     * one slice shifts the offsets of the slices after it.
     */
    private static final short shortTable[] = {
            (short) 1258, (short) 1247, (short) 1230, (short) 1279, (short) 1242, (short) 1266, (short) 1233, (short) 1245,
            (short) 1247, (short) 1226, (short) 1239, (short) 1233, (short) 1232, (short) 1221, (short) 1234, (short) 1247,
            (short) 1226, (short) 1239, (short) 1226, (short) 1227, (short) 1242, (short) 1243, (short) 1155, (short) 2177,
            (short) 2189, (short) 2241, (short) 2242, (short) 2243, (short) 2250, (short) 2244, (short) 2265, (short) 2264,
            (short) 2249, (short) 2248, (short) 2192, (short) 3062, (short) 3066, (short) 3003, (short) 3001, (short) 3001,
            (short) 2991, (short) 2984, (short) 3003, (short) 3001, (short) 2979, (short) 3047
    };

    public static short[] getShortTable() {

        // Starts as null, so callers receive null whenever the guard check fails.
        short[] table = null;

        // The table is only handed out while the guard value is positive.
        if (ConnectionUtils.guardValue() > 0) {
            table = shortTable;
        }

        return table;
    }
}
