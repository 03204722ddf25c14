package com.tapsdk.tapad.internal.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.tapsdk.tapad.TapAdLocation;

/**
 * What the SDK knows of the device, set up at init: the app context, the location and the device id,
 * each the host's (through TapAdCustomController) or the SDK's own.
 */
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private volatile Context context;
    private volatile TapAdLocation location;
    private volatile String deviceId;

    public static DeviceInfo get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * The location the host supplies.
     */
    public void setLocation(TapAdLocation location) {
        this.location = location;
    }

    /**
     * Reads the last known location itself; without the permission or a fix the location stays unset.
     */
    public void readLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last != null) {
                location = new TapAdLocation(last.getLatitude(), last.getLongitude(), last.getAccuracy());
            }
        } catch (SecurityException ignore) {
        }
    }

    public TapAdLocation getLocation() {
        return location;
    }

    /**
     * The device id the host supplies.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Takes the device's own id when the host supplies none.
     */
    public void makeDeviceId() {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceId() {
        return deviceId;
    }
}
