package com.tapsdk.tapad.base.popup;

import com.tapsdk.tapad.popup.core.PopupController;
import com.tapsdk.tapad.popup.core.view.PopupView;

/**
 * Does the work of one popup for its builder: Popup creates it through its constructor that takes
 * the builder, then attaches itself, and the delegate shows its view.
 *
 * @param <B> the builder type
 * @param <V> the view type
 */
public abstract class PopupDelegate<B extends BasePopupBuilder, V extends PopupView> {

    protected final B builder;
    protected PopupController popup;
    protected V popupView;

    protected PopupDelegate(B builder) {
        this.builder = builder;
    }

    public B getBuilder() {
        return builder;
    }

    public V getPopupView() {
        return popupView;
    }

    /**
     * Called once the popup is built: keeps the popup and shows the view.
     */
    public void attach(PopupController popup) {
        this.popup = popup;
        popupView = show();
    }

    /**
     * Creates and shows the popup's view.
     */
    protected abstract V show();
}
