package com.tapsdk.tapad.internal.logic.extra;

import com.tapsdk.tapad.model.entities.CloseButtonInfo;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class CodeResolver {
    private CodeResolver() {
    }

    public static int codeOf(Object closeButtonInfo) {
        return ((CloseButtonInfo) closeButtonInfo).value;
    }
}
