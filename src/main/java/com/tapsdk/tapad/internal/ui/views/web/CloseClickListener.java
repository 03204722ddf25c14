/*
 * Click listener for the close button that passes its fragment to
 * ParcelLongWriter.dismissFragment. getFragment yields the fragment only when
 * BannerViewHelper.state() is zero or below, and null otherwise.
 */
package com.tapsdk.tapad.internal.ui.views.web;

import android.view.View;

import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;

class CloseClickListener implements View.OnClickListener {
    final WebViewDialogFragment fragment;

    CloseClickListener(WebViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static WebViewDialogFragment getFragment(Object object) {
        if (BannerViewHelper.state() <= 0) {
            return ((CloseClickListener) object).fragment;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // Unlike the back listener, this never checks web history; every click goes straight to
        // dismissal.
        ParcelLongWriter.dismissFragment(getFragment(this));
    }
}
