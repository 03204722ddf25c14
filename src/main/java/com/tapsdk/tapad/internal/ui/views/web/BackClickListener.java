/*
 * Handles the web dialog's back button. If the fragment's web view reports that it can go back,
 * the button steps back in its history; otherwise it closes the dialog. The static helpers unwrap
 * the listener's fragment and that fragment's web view. Each helper returns null or does nothing
 * unless its own state check passes.
 */
package com.tapsdk.tapad.internal.ui.views.web;

import android.view.View;

import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

class BackClickListener implements View.OnClickListener {
    /**
     * Fragment whose web view and dismissal this listener drives; it is set once in the
     * constructor.
     */
    final WebViewDialogFragment fragment;

    BackClickListener(WebViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static WebViewDialogFragment getFragment(Object object) {
        if (ParcelableReader.state() < 0) {
            return ((BackClickListener) object).fragment;
        }
        return null;
    }

    public static void dismissFragment(Object object) {
        if (InterstitialHelper.state() < 0) {
            WebViewDialogFragment.dismissFragment((WebViewDialogFragment) object);
        }
    }

    public static ADWebView getContainer(Object object) {
        if (InterstitialHelper.state() <= 0) {
            return ((WebViewDialogFragment) object).containerWebView;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // getContainer is called again inside each branch, so the history check and the step back
        // both read the fragment's current web view.
        if (PermissionHelper.canGoBack(getContainer(getFragment(this)))) {
            ViewRecycler.goBack(getContainer(getFragment(this)));
        } else {
            dismissFragment(getFragment(this));
        }
    }
}
