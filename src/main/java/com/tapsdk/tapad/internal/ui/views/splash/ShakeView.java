/*
 * Turns accelerometer readings into a single shake callback and plays a looping frame animation on
 * an inflated image inside this LinearLayout. setOnShakeListener stores the listener and hands a
 * sensor manager, the accelerometer and this view to a registration helper. onSensorChanged then
 * throttles readings, measures how fast acceleration changes, and passes fast enough changes to
 * triggerShake. triggerShake applies a cooldown, fires the listener once and clears it. The last
 * accepted reading and the last shake time are kept in fields across callbacks.
 */
package com.tapsdk.tapad.internal.ui.views.splash;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.e.a.AdIdentifiers;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.internal.ui.views.video.AdInfoAccessor;

public class ShakeView extends LinearLayout implements SensorEventListener {
    /**
     * Minimum rate of acceleration change, in units per second, that counts as a shake; a speed
     * equal to it passes.
     */
    private static final int shakeThreshold = 250;
    /**
     * Integer division gives 55 ms, so at most about 18 readings per second are evaluated.
     */
    private static final int sensorMinIntervalMs = 1000 / 18;
    private static final int shakeCooldownMs = 1024;

    SensorManager sensorManager = null;
    Sensor accelerometer = null;

    /**
     * Starts at 0, so the first shake passes the cooldown whenever the clock reads at least 1024
     * ms.
     */
    private long lastShakeTime = 0;
    private long lastSensorTime = 0;
    /**
     * Start at zero, so the first accepted reading's delta equals its raw values.
     */
    private float lastX = 0, lastY = 0, lastZ = 0;

    private OnShakeListener listener;

    public interface OnShakeListener {
        void onShake(double speed);
    }

    private ImageView shakeImage;

    public ShakeView(Context context) {
        super(context);
        initViews();
    }

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ShakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ShakeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Each constructor calls this, so the image reference is set before startAnimation can use it.
     */
    private void initViews() {
        Context context = ActivityLookup.getContext(this);
        int layoutId = PresenterBinder.nextResId();
        View root = AdInfoAccessor.inflateView(context, layoutId, this);
        int shakeResId = ViewRecycler.nextIndex();
        shakeImage = (ImageView) ExperimentHelper.findChild(root, shakeResId);
    }

    private static final short[] encodedValues = {1959, 1969, 1978, 1959, 1979, 1958};

    public void clearListener() {
        listener = null;
        PermissionHelper.release(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PermissionHelper.release(this);
    }

    /**
     * Acts only when both references are set; clearing them makes a repeated call a no-op.
     */
    public void stopListening() {
        if (sensorManager != null && accelerometer != null) {
            PresenterBinder.unregisterListener(sensorManager, this, accelerometer);
            sensorManager = null;
            accelerometer = null;
        }
    }

    /**
     * Each call fetches the manager and sensor again and registers this view with them, replacing
     * the stored listener.
     */
    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
        sensorManager = (SensorManager) PresenterBinder.getSystemService(ActivityLookup.getContext(this),
                ExperimentHelper.decodeChars(encodedValues, 0, 6, 2004));
        accelerometer = PermissionHelper.getSensor(sensorManager, Sensor.TYPE_ACCELEROMETER);
        AdIdentifiers.registerListener(sensorManager, this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A null listener also means a shake was already delivered or cleared, so later readings
        // are ignored.
        if (listener == null || event == null) {
            return;
        }

        long currentTime = ExperimentHelper.nowMillis();
        long timeDiff = currentTime - lastSensorTime;

        // Throttled readings leave lastX, lastY and lastZ unchanged, so the next delta spans all
        // the skipped time.
        if (timeDiff < sensorMinIntervalMs) {
            return;
        }

        float[] values = ViewVisibilityHelper.getSensorValues(event);
        if (values.length < 3) {
            return;
        }
        // The time is recorded only after the length check, so a short value array does not reset
        // the interval.
        lastSensorTime = currentTime;

        float x = values[0];
        float y = values[1];
        float z = values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Change of acceleration since the last reading, scaled to a per-second rate
        double magnitude = ActivityFlags.squareRoot(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
        // Example: a delta of (9, 12, 0) has magnitude 15; over 60 ms that is 15 × 1000 / 60 =
        // 250, which reaches the threshold, while a 5 over the same 60 ms gives about 83 and is
        // dropped.
        double speed = magnitude * 1000.0 / timeDiff;

        if (speed < shakeThreshold) {
            return;
        }

        triggerShake(speed);
    }

    private void triggerShake(double speed) {
        long now = ExperimentHelper.nowMillis();
        // Cooldown is measured from the last delivered shake, not from the last reading.
        long since = now - lastShakeTime;
        if (since < shakeCooldownMs) {
            return;
        }

        lastShakeTime = now;

        if (listener != null) {
            AdIdentifiers.notifyShake(listener, speed);
            // The listener is cleared after one delivery, so setOnShakeListener must be called
            // again for another shake.
            listener = null;
            PermissionHelper.release(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Builds five frames lasting 200, 100, 100, 100 and 200 ms, 700 ms per cycle; the first, third
     * and fifth frame ids all come from ParcelLongWriter.pickIndex.
     */
    public void startAnimation() {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        Resources resources = CauseCodeReader.getResources(this);
        int frameId = ParcelLongWriter.pickIndex();
        Drawable firstFrame = BreakpointHelper.loadDrawable(resources, frameId);
        AdConstants.addFrame(animationDrawable, firstFrame, 200);

        resources = CauseCodeReader.getResources(this);
        frameId = PermissionChecker.nextValue();
        Drawable secondFrame = BreakpointHelper.loadDrawable(resources, frameId);
        AdConstants.addFrame(animationDrawable, secondFrame, 100);

        resources = CauseCodeReader.getResources(this);
        frameId = ParcelLongWriter.pickIndex();
        Drawable thirdFrame = BreakpointHelper.loadDrawable(resources, frameId);
        AdConstants.addFrame(animationDrawable, thirdFrame, 100);

        resources = CauseCodeReader.getResources(this);
        frameId = ParcelableReader.pickValue();
        Drawable fourthFrame = BreakpointHelper.loadDrawable(resources, frameId);
        AdConstants.addFrame(animationDrawable, fourthFrame, 100);

        resources = CauseCodeReader.getResources(this);
        frameId = ParcelLongWriter.pickIndex();
        Drawable fifthFrame = BreakpointHelper.loadDrawable(resources, frameId);
        AdConstants.addFrame(animationDrawable, fifthFrame, 200);


        // The drawable is given a false one-shot flag and set as the image background before it is
        // started.
        PermissionChecker.setOneShot(animationDrawable, false);
        BreakpointHelper.setBackground(shakeImage, animationDrawable);

        AnimationStarter.start(animationDrawable);
    }
}
