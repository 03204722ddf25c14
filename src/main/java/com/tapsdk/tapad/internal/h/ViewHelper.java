package com.tapsdk.tapad.internal.h;

import android.view.View;
import android.view.ViewGroup;
import com.tapsdk.tapad.R;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * The banner layouts' id of the app icon image.
     */
    public static int getImageId() {
        return R.id.tapad_banner_icon;
    }

    /**
     * The default ad logo label.
     */
    public static int getAdLogoTextId() {
        return R.string.tapad_banner_ad_logo;
    }

    /**
     * Sets the view's click listener.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * The view's layout parameters.
     */
    public static ViewGroup.LayoutParams getLayoutParams(View view) {
        return view.getLayoutParams();
    }
}
