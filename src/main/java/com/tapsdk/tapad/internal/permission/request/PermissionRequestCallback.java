package com.tapsdk.tapad.internal.permission.request;

/**
 * Receives the answer to a permission request.
 */
public interface PermissionRequestCallback {
    /**
     * @param granted whether the permission is held
     */
    void onResult(boolean granted);
}
