package com.tapsdk.tapad.internal.util.array;

import org.json.JSONArray;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class JsonArrayUtils {
    private JsonArrayUtils() {
    }

    public static int getCount() {
        return -1;
    }

    public static int length(JSONArray array) {
        return array.length();
    }
}
