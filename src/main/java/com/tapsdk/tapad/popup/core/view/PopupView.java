package com.tapsdk.tapad.popup.core.view;

import android.app.Dialog;
import android.app.DialogFragment;

/**
 * The dialog a popup shows, added to the builder's FragmentManager under the builder's tag.
 */
public class PopupView extends DialogFragment {

    /**
     * Cancels the dialog when it is showing; a view not shown yet has no dialog and nothing
     * happens.
     */
    public void cancel() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
