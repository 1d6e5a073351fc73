/*
 * Reports whether the device has a default accelerometer, and streams its readings to a caller's
 * callback. Readings are streamed between calls to start and stop. The instance is itself the
 * sensor listener. The single pendingCallback field links the plugin calls to the sensor events:
 * start sets it, stop clears it, and onSensorChanged sends each reading through it while it is
 * set. Readings are rescaled before they are sent as a JSON array.
 */
package com.lt.plugin.sensor_accelerometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lt.plugin.PluginUtils;
import com.lt.plugin.SensorAccelerometerPlugin;
import com.lt.plugin.PluginActivity;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginManager;

import org.json.JSONObject;

public class SensorAccelerometer implements SensorEventListener, SensorAccelerometerPlugin {

    /**
     * Only the most recent start caller receives readings; a null value means events arriving
     * after stop are ignored.
     */
    private PluginCallback pendingCallback = null;

    public void support(JSONObject param, PluginActivity activity, PluginCallback callback) {
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Both a missing sensor service and a missing default accelerometer yield false.
        boolean supported = sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
        PluginManager.sendResult(supported, callback);
    }

    public void start(JSONObject param, PluginActivity activity, PluginCallback callback) {
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // Unregistering first keeps repeated start calls from stacking registrations of
                // this listener, which would deliver each reading more than once.
                sensorManager.unregisterListener(this, sensor);
                // Set before registering so the first delivered event already has a target.
                pendingCallback = callback;
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop(JSONObject param, PluginActivity activity, PluginCallback callback) {
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.unregisterListener(this, sensor);
                // Cleared only when the sensor exists, matching the case where start could have
                // set it.
                pendingCallback = null;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events can still arrive briefly after stop, so this check drops them.
        if (pendingCallback != null) {
            if (event.values != null) {
                // Convert m/s^2 to negated units of g
                for (int j = 0; j < event.values.length; j++) {
                    // Converts in place in the event's own array; for example, a reading of 9.8
                    // m/s² becomes -1.0 and 4.9 becomes -0.5.
                    event.values[j] = -event.values[j] / 9.8f;
                }
            }
            // The same callback is reused for every event.
            PluginManager.sendResult(0, PluginUtils.toJsonArray(event.values), pendingCallback, true);
        }
    }
}
