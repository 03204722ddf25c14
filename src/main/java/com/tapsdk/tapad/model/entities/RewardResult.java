/*
 * Turns a JSON result into a single boolean flag read under a key decoded from a seven-entry short
 * table. The constructor walks a string-driven step loop that loads the table, decodes the key,
 * reads the boolean with false as its default and stores it in isValid.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.l.AdTextHelper;

import org.json.JSONObject;

public class RewardResult {
    /**
     * Used whole as one key: offset 0, length 7.
     */
    private static final short[] codeTable = {3080, 3090, 3127, 3072, 3085, 3080, 3077};
    /**
     * Package-private, and written only once, at the end of the constructor's steps.
     */
    boolean isValid;

    public RewardResult(JSONObject result) {
        // Starts false, which matches the default handed to readBoolean.
        boolean valid = false;
        String str = "\u06df\u06e5\u06e5";
        String key = null;
        short[] table = null;
        // Steps run in the order chained through the state strings
        while (true) {
            // The case order comes from BreakpointHelper.switchKey on each string. The key must be
            // decoded before readBoolean uses it, and the table must be loaded before that.
            switch (BreakpointHelper.switchKey(str)) {
                case 1746879:
                    table = getCodeTable();
                    str = "\u06e6\u06e6\u06e4";
                    continue;
                case 1753570:
                    valid = AdTextHelper.readBoolean(result, key, false);
                    str = "\u06e5\u06df\u06e4";
                    continue;
                case 1753636:
                    key = ContextHelper.decodeString(table, 0, 7, 3169);
                    str = "\u06e6\u06e4\u06e0";
                    continue;
                default:
                    // Copies the read flag into the field before the chain reaches the returning
                    // case.
                    isValid = valid;
                    str = "\u06e4\u06e2\u06e7";
                    continue;
                case 1751593:
                    return;
            }
        }
    }

    public static short[] getCodeTable() {
        // Gives out the shared static array only when ConnectionUtils.getLength() is positive, and
        // null otherwise.
        int length = ConnectionUtils.getLength();
        short[] table = null;
        if (length > 0) {
            table = codeTable;
        }
        return table;
    }
}
