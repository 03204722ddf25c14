package com.tapsdk.tapad.internal.ui.views.video;

import com.tapsdk.tapad.internal.AdCallbacks;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class VideoAdHelper {
    private VideoAdHelper() {
    }

    public static void notifySkippedVideo(Object bridge) {
        ((AdCallbacks.RewardBridge) bridge).onSkippedVideo();
    }
}
