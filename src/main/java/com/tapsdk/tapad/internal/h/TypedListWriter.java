package com.tapsdk.tapad.internal.h;

import android.os.Parcel;
import java.util.List;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class TypedListWriter {
    private TypedListWriter() {
    }

    public static void writeTypedList(Parcel dest, List list) {
        dest.writeTypedList(list);
    }
}
