/*
 * Turns a JSON object holding an array of exposure entries into a list of AdExpoInfo, with one
 * entry per non-null element, gathered in a single pass that walks the array by index. The array
 * key and the toString prefix come from a static 33-entry short table, through the index pairs
 * (0,7) and (7,26). Read as start and count, these pairs cover the table end to end. loadShorts
 * hands out that table only when JsonStringReader.getSeed() is negative.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdExpoResult {

    /**
     * Created empty before parsing and never reassigned. It stays empty when the array is absent
     * or when every element is null.
     */
    public final List<AdExpoInfo> expoInfoList;

    public AdExpoResult(JSONObject jsonObject) throws JSONException {
        int i = 0;
        this.expoInfoList = new ArrayList<>();
        short[] data = loadShorts();
        final String listKey = ClickUtils.readString(data, 0, 7, 1527);
        JSONArray jsonArray = BuilderReader.getJsonArray(jsonObject, listKey);
        // A null array skips the loop, so the instance ends with an empty list instead of failing.
        if (jsonArray != null) {
            // the array length is read again on every pass
            while (i < ActivityHelper.length(jsonArray)) {
                JSONObject item = JsonStringReader.getJsonObject(jsonArray, i);
                if (item != null) {
                    // On each pass the list is fetched through BannerViewUtils with this instance,
                    // and the new entry is added through ParcelableReader. A null element is
                    // skipped, but i still advances, so later elements are still read. For
                    // example, an array of three with a null middle element yields two entries,
                    // from indexes 0 and 2.
                    List<AdExpoInfo> infoList = BannerViewUtils.getExpoInfoList(this);
                    AdExpoInfo adExpoInfo = new AdExpoInfo(item);
                    ParcelableReader.add(infoList, adExpoInfo);
                }
                i++;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb;
        String text = null;
        short[] data = loadShorts();
        // The prefix uses entries 7 to 32, the part of the table the array key leaves unused.
        text = IntWriter.readString(data, 7, 26, 1472);
        sb = new StringBuilder();
        StringAppender.append(sb, text);
        List<AdExpoInfo> infoList = BannerViewUtils.getExpoInfoList(this);
        // The whole list is passed to appendObject in one call, and a literal closing brace ends
        // the text.
        StringAppender.appendObject(sb, infoList);
        BuilderReader.appendChar(sb, '}');
        return BuilderReader.buildString(sb);
    }

    // Returns the encoded string table, or null when the guard value is not negative
    public static short[] loadShorts() {
        final int guard = JsonStringReader.getSeed();
        return guard < 0 ? shorts : null;
    }

    /**
     * The key and prefix read this table at fixed positions, so changing its length or order
     * shifts both strings.
     */
    private static final short[] shorts = new short[]{(short) 1462, (short) 1427, (short) 1412, (short) 1460, (short) 1432, (short) 1433, (short) 1425, (short) 1409, (short) 1444, (short) 1413, (short) 1464, (short) 1456, (short) 1455, (short) 1426, (short) 1445, (short) 1459, (short) 1461, (short) 1452, (short) 1460, (short) 1467, (short) 1445, (short) 1464, (short) 1456, (short) 1455, (short) 1417, (short) 1454, (short) 1446, (short) 1455, (short) 1420, (short) 1449, (short) 1459, (short) 1460, (short) 1533};
}
