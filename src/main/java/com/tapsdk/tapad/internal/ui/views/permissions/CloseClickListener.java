/*
 * Click listener attached by initView to the close button; it dismisses the held fragment through
 * dismissIfShowing.
 */
package com.tapsdk.tapad.internal.ui.views.permissions;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final AdPermissionsDialogFragment fragment;

    CloseClickListener(final AdPermissionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        this.fragment.dismissIfShowing();
    }
}
