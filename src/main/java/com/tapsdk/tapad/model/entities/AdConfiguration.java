/*
 * Builds the ad settings from a JSON object. A nested object becomes a DefaultImages instance, and
 * a numeric field becomes the splash timeout, with 3000 passed as the reader's default. The two
 * JSON keys and the toString prefix all come from one static 70-entry short table, through the
 * index pairs (0,14), (14,26) and (40,30). Read as start and count, these pairs cover the table
 * end to end. Each slice is fetched through loadShorts, which hands out the table only while
 * ExperimentConstants.getConstant() is zero or above, so every read depends on that value at the
 * moment of the call.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfiguration {

    public final long splashTimeoutDurationInMillis;
    /**
     * Set once, from the object read under the first key, before the timeout is read.
     */
    public final DefaultImages defaultImages;

    /**
     * Fields are filled in a fixed order, images first and then the timeout. The constructor
     * declares JSONException and catches nothing, so any such exception leaves no instance.
     */
    public AdConfiguration(JSONObject jsonObject) throws JSONException {
        short[] data = loadShorts();
        final String imagesKey = ClickUtils.readString(data, 0, 14, 704);
        JSONObject imagesJson = ExperimentHelper.getJsonObject(jsonObject, imagesKey);
        this.defaultImages = new DefaultImages(imagesJson);
        // The table is fetched again rather than reused, so the guard is checked a second time
        // before the timeout key is built.
        data = loadShorts();
        final String timeoutKey = AdInfoConverter.readString(data, 14, 26, 2673);
        // If the value is in milliseconds, as the field name says, the default of 3000 is three
        // seconds.
        this.splashTimeoutDurationInMillis = ApkUrlInfoAccessor.getLong(jsonObject, timeoutKey, 3000L);
    }

    @Override
    public String toString() {
        String text;
        short[] data = loadShorts();
        // The prefix is built from the last slice, entries 40 to 69, so it shares no entries with
        // either key.
        text = ActivityHelper.readString(data, 40, 30, 1749);
        StringBuilder sb = new StringBuilder();
        StringAppender.append(sb, text);
        // The images object is obtained through IntWriter with this instance rather than from the
        // field directly, then appended as an object, and a literal closing brace ends the text.
        final DefaultImages defaultImages = IntWriter.getDefaultImages(this);
        StringAppender.appendObject(sb, defaultImages);
        BuilderReader.appendChar(sb, '}');
        return BuilderReader.buildString(sb);
    }

    // Returns the encoded string table, or null when the guard value is negative
    public static short[] loadShorts() {
        final int guard = ExperimentConstants.getConstant();
        return guard >= 0 ? shorts : null;
    }

    /**
     * Every loadShorts call and every slice reads this table at fixed positions, so changing its
     * length or order shifts every string built from it.
     */
    private static final short[] shorts = new short[]{(short) 676, (short) 677, (short) 678, (short) 673, (short) 693, (short) 684, (short) 692, (short) 671, (short) 681, (short) 685, (short) 673, (short) 679, (short) 677, (short) 691, (short) 2562, (short) 2561, (short) 2589, (short) 2576, (short) 2562, (short) 2585, (short) 2606, (short) 2565, (short) 2584, (short) 2588, (short) 2580, (short) 2590, (short) 2564, (short) 2565, (short) 2606, (short) 2588, (short) 2584, (short) 2589, (short) 2589, (short) 2584, (short) 2562, (short) 2580, (short) 2578, (short) 2590, (short) 2591, (short) 2581, (short) 1684, (short) 1713, (short) 1686, (short) 1722, (short) 1723, (short) 1715, (short) 1724, (short) 1714, (short) 1696, (short) 1703, (short) 1716, (short) 1697, (short) 1724, (short) 1722, (short) 1723, (short) 1710, (short) 1713, (short) 1712, (short) 1715, (short) 1716, (short) 1696, (short) 1721, (short) 1697, (short) 1692, (short) 1720, (short) 1716, (short) 1714, (short) 1712, (short) 1702, (short) 1768};
}
