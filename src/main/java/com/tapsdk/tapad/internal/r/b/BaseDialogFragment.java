package com.tapsdk.tapad.internal.r.b;

import android.app.Dialog;
import android.app.DialogFragment;

/**
 * The SDK's dialogs, on the framework's fragments.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Dismisses the dialog when it shows; does nothing otherwise.
     */
    public void dismissIfShowing() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            dismissAllowingStateLoss();
        }
    }
}
