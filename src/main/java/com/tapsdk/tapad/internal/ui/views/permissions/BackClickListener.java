/*
 * Click listener attached by initView to the back button; it dismisses the held fragment through
 * dismissIfShowing.
 */
package com.tapsdk.tapad.internal.ui.views.permissions;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AdPermissionsDialogFragment fragment;

    BackClickListener(final AdPermissionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        this.fragment.dismissIfShowing();
    }
}
