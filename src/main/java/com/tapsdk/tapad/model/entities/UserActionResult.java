/*
 * Holds a numeric code and a text message taken from a JSON object at construction.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import org.json.JSONException;
import org.json.JSONObject;

public class UserActionResult {

    public int code;
    public String message;

    /**
     * Both fields are filled only here, and any JSONException from the reads passes straight to
     * the caller.
     */
    public UserActionResult(JSONObject object) throws JSONException {
        this.code = IntWriter.getInt(object, ContextHelper.decodeString(getShortTable(), 0, 4, 3208));
        this.message = JsonStringReader.getString(object, BannerViewUtils.decodeString(getShortTable(), 4, 7, 2847));
    }

    public static short[] getShortTable() {
        return shortTable;
    }

    /**
     * Entries 0 to 3 give the key for code and entries 4 to 10 give the key for message.
     */
    private static final short[] shortTable = {3307, 3303, 3308, 3309, 2930, 2938, 2924, 2924, 2942, 2936, 2938};
}
