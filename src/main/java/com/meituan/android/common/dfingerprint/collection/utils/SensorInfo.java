package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the last light-sensor reading for the fingerprint ("unknown" until one arrives or when the
 * device has no light sensor).
 */
public class SensorInfo implements SensorEventListener {
    private static volatile SensorInfo instance;
    private final SensorManager sensorManager;
    private volatile String light = StringUtils.UNKNOWN;
    private boolean registered;

    private SensorInfo(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static SensorInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorInfo.class) {
                if (instance == null) {
                    instance = new SensorInfo(context);
                }
            }
        }
        return instance;
    }

    public synchronized void registerLightListener() {
        if (registered || sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor != null) {
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public String getLight() {
        return light;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values != null && event.values.length > 0) {
            light = String.valueOf(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
