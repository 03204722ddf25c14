/*
 * Holds a horizontal and a vertical default image, each an ImageInfo built from a nested JSON
 * object. The constructor decodes each JSON key from encodedShorts by offset, length and decode
 * key, fetches the nested object through ExperimentHelper.getJSONObject, and builds the ImageInfo
 * from it. toString decodes two label strings from the same table and appends each label before
 * its image info. The code reads four adjoining slices of the table: entries 0–29 and 30–57 are
 * the keys, and 58–98 and 99–125 are the labels.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.g.DownloadGroupCheck;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultImages {

    public final ImageInfo horizontalDefaultImageInfo;
    public final ImageInfo verticalDefaultImageInfo;

    /**
     * The horizontal image is built first, then the vertical one. Any exception from a lookup or
     * an ImageInfo constructor propagates, so no object is created.
     */
    public DefaultImages(JSONObject json) throws JSONException {
        String horizontalKey = IntWriter.decodeString(encodedShorts, 0, 30, 2211);
        JSONObject horizontalJson = ExperimentHelper.getJSONObject(json, horizontalKey);
        horizontalDefaultImageInfo = new ImageInfo(horizontalJson);
        // Offset 30 starts right after the 30-entry horizontal key slice, so the two key slices do
        // not overlap. Each slice is decoded with its own key, 2211 or 2103.
        String verticalKey = ParcelStringReader.decodeString(encodedShorts, 30, 28, 2103);
        JSONObject verticalJson = ExperimentHelper.getJSONObject(json, verticalKey);
        verticalDefaultImageInfo = new ImageInfo(verticalJson);
    }

    /**
     * Returns the shared table itself, so the ad server stand-in can name the same JSON keys.
     */
    public static short[] getEncodedShorts() {
        return encodedShorts;
    }

    // Encoded string data, decoded at runtime by offset, length and key.
    private static final short[] encodedShorts = {2251, 2252, 2257, 2250, 2265, 2252, 2253, 2263, 2242, 2255, 2300,
            2261, 2250, 2247, 2246, 2252, 2300, 2247, 2246, 2245, 2242, 2262, 2255, 2263, 2300, 2250, 2254, 2242, 2244,
            2246, 2113, 2130, 2117, 2115, 2142, 2132, 2134, 2139, 2152, 2113, 2142, 2131, 2130, 2136, 2152, 2131, 2130,
            2129, 2134, 2114, 2139, 2115, 2152, 2142, 2138, 2134, 2128,
            2130, 830, 799, 796, 795, 783, 790, 782, 819, 791, 795, 797, 799, 777, 769, 786,
            789, 776, 787, 768, 789, 788, 782, 795, 790, 830, 799, 796, 795, 783, 790, 782, 819, 791, 795, 797, 799,
            819, 788, 796, 789, 839, 1526, 1530, 1452, 1471, 1448, 1454, 1459, 1465, 1467, 1462, 1438, 1471, 1468, 1467,
            1455, 1462, 1454, 1427, 1463, 1467, 1469, 1471, 1427, 1460, 1468, 1461, 1511};

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The first label slice begins at 58, just past the vertical key (30 + 28), and covers 41
        // entries. The second begins at 99 (58 + 41) and covers 27, ending at entry 125.
        String horizontalLabel = AdTextHelper.decodeString(encodedShorts, 58, 41, 890);
        StringAppender.appendString(builder, horizontalLabel);
        ImageInfo horizontalImageInfo = BreakpointHelper.horizontalImageOf(this);
        StringAppender.appendObject(builder, horizontalImageInfo);
        String verticalLabel = DownloadGroupCheck.decodeString(encodedShorts, 99, 27, 1498);
        StringAppender.appendString(builder, verticalLabel);
        ImageInfo verticalImageInfo = BannerViewUtils.verticalImageOf(this);
        StringAppender.appendObject(builder, verticalImageInfo);
        // Adds a closing '}' after the vertical image info, then builds the final string through
        // BuilderReader.
        BuilderReader.appendChar(builder, '}');
        return BuilderReader.builderToString(builder);
    }
}
