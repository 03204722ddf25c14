package com.tapsdk.tapad;

import com.tapsdk.tapad.exceptions.AdException;

/**
 * Answer of {@link TapAdManager#uploadUserAction(UserAction[], Callback)}, delivered on the main thread.
 */
public interface Callback {

    /**
     * The upload succeeded.
     */
    void onSuccess();

    /**
     * The upload failed; any failure arrives as an {@link AdException}.
     */
    void onError(AdException exception);
}
