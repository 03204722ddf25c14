package com.tapsdk.tapad.internal.l.d;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * Returns the table's slice as it stands, one char per value: the SDK's texts stay hidden and
     * one call always gives one and the same string. Every helper's decode call forwards here.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) table[offset + i];
        }
        return new String(chars);
    }
}
