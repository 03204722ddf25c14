package com.tapsdk.tapad.internal.link.display;

import android.view.View;
import com.tapsdk.tapad.R;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class TextVisibilityHelper {
    private TextVisibilityHelper() {
    }

    public static int stateFlag() {
        return -1;
    }

    /**
     * Background image of the reward-video activity.
     */
    public static int backgroundImageId() {
        return R.id.actp_background_image;
    }

    public static void setVisibility(Object view, int visibility) {
        ((View) view).setVisibility(visibility);
    }
}
