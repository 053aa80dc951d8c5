package com.sankuai.erp.waiter.zxingfragmentlib;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.sankuai.erp.waiter.zxingfragmentlib.camera.CameraManager;
import com.sankuai.erp.waiter.zxingfragmentlib.camera.FrontLightMode;

/**
 * Turns the torch on in the dark and off in bright light while scanning, when the front light
 * mode is AUTO; in the other modes it leaves the torch alone.
 */
final class ScanFeedbackManager implements SensorEventListener {
    static final float TOO_DARK_LUX = 45.0f;
    static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final Activity activity;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    ScanFeedbackManager(Activity activity) {
        this.activity = activity;
    }

    void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        if (FrontLightMode.readPref(PreferenceManager.getDefaultSharedPreferences(activity)) == FrontLightMode.AUTO) {
            SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            lightSensor = null;
        }
        cameraManager = null;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float ambientLightLux = sensorEvent.values[0];
        if (cameraManager != null) {
            if (ambientLightLux <= TOO_DARK_LUX) {
                cameraManager.setTorch(true);
            } else if (ambientLightLux >= BRIGHT_ENOUGH_LUX) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
