/*
 * Looks up the system SensorManager from a Context and attaches or detaches a SensorEventListener
 * for the default light sensor at normal delay. Both methods do nothing when the manager or the
 * listener is null, and a listener registered here stays attached until unregisterSensorListener
 * is called with it.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorUtils {

    private SensorUtils() { }

    public static SensorManager getSensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 取消注册传感器回调
     */
    public static void unregisterSensorListener(Context context, SensorEventListener sensorEventListener) {
        SensorManager sensorManager = getSensorManager(context);
        if (sensorManager != null && sensorEventListener != null) {
            // Detaches the listener from every sensor it was registered for, not only from the
            // light sensor.
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    /**
     * 注册传感器回调
     */
    public static void registerSensorListener(Context context, SensorEventListener sensorEventListener) {
        SensorManager sensorManager = getSensorManager(context);
        if (sensorManager != null && sensorEventListener != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            // Devices without a light sensor return null here, so registration is skipped without
            // any error.
            if (sensor != null) {
                sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }
}
