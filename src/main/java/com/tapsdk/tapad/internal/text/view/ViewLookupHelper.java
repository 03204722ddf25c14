package com.tapsdk.tapad.internal.text.view;

import com.tapsdk.tapad.popup.core.Popup;
import com.tapsdk.tapad.popup.core.view.PopupView;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewLookupHelper {
    private ViewLookupHelper() {
    }

    public static int getFlag() {
        return -1;
    }

    /**
     * The view the popup's delegate shows.
     */
    public static PopupView getView(Popup popup) {
        return popup.getDelegate().getPopupView();
    }
}
