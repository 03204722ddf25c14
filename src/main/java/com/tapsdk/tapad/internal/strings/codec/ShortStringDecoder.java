package com.tapsdk.tapad.internal.strings.codec;

import com.tapsdk.tapad.internal.l.d.StringDecoder;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ShortStringDecoder {
    private ShortStringDecoder() {
    }

    public static String resolve(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
