package com.tapsdk.tapad.popup.core;

import android.content.Context;

import com.tapsdk.tapad.base.popup.PopupDelegate;
import com.tapsdk.tapad.popup.core.view.PopupView;

/**
 * What a shown popup offers its caller: its delegate, context, id and view, and closing it.
 */
public interface PopupController {

    /**
     * Cancels the popup's view, as a tap outside or the back key would.
     */
    void cancel();

    PopupDelegate getDelegate();

    Context getContext();

    int getPopupId();

    /**
     * Closes the popup's view.
     */
    void dismiss();

    PopupView getPopupView();
}
