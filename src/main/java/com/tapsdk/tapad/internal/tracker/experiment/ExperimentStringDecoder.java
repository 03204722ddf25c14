package com.tapsdk.tapad.internal.tracker.experiment;

import com.tapsdk.tapad.internal.l.d.StringDecoder;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ExperimentStringDecoder {
    private ExperimentStringDecoder() {
    }

    public static String resolve(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }
}
