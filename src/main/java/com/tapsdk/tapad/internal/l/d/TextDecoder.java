package com.tapsdk.tapad.internal.l.d;



/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
