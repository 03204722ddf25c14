package com.tapsdk.tapad;

/**
 * Handed in by the host through {@link TapAdConfig.Builder#withCustomController(TapAdCustomController)}:
 * says what the SDK may read itself and supplies the values it may not. Override what differs from
 * the defaults.
 */
public abstract class TapAdCustomController {

    /**
     * @return whether the SDK may use its permission list; passed on with the permission-list request at init
     */
    public boolean isCanUsePermissions() {
        return true;
    }

    /**
     * @return whether the SDK may read the device location itself; when false, {@link #getTapAdLocation()} is used
     */
    public boolean isCanUseLocation() {
        return true;
    }

    /**
     * @return the location the host supplies when {@link #isCanUseLocation()} is false
     */
    public TapAdLocation getTapAdLocation() {
        return null;
    }

    /**
     * @return the device id the host supplies; when null or empty the SDK makes its own
     */
    public String getDeviceId() {
        return null;
    }

    /**
     * @return the user and game account information that goes into the ad request
     */
    public CustomUser getCustomUser() {
        return null;
    }
}
