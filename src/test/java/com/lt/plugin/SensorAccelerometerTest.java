/*
 * Tests the sa plugin against Robolectric's shadow SensorManager. Sensors are added by hand, and
 * readings are pushed to registered listeners with sendSensorEventToListeners. Only code 58 is
 * approved, so sa passes its gate. Answers are checked as "code [values] true" strings, and the
 * reading helper cuts the JSON array back out of each one.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SensorAccelerometerTest {
    private PluginActivity activity;
    private SensorManager sensorManager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    private Sensor addAccelerometer() {
        // The shadow manager starts with no sensors, so support answers false until one is added.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    private void invoke(String action, PluginCallback callback) {
        PluginManager.invoke(action, new JSONObject(), activity, callback, code -> code == 58);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(Sensor sensor, float... values) {
        // Reaches only the listeners registered at that moment.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
    }

    @Test
    public void supportTellsWhetherThereIsAnAccelerometer() {
        Answers answers = new Answers();
        invoke("sa.support", answers);
        addAccelerometer();
        invoke("sa.support", answers);
        // support answers a boolean as text, with isJson false.
        assertEquals(Arrays.asList("0 false false", "0 true false"), answers);
    }

    @Test
    public void startSendsEachReadingInNegatedG() throws Exception {
        Sensor sensor = addAccelerometer();
        Answers answers = new Answers();
        invoke("sa.start", answers);
        // Each value is divided by 9.8 and negated: 9.8 gives -1.0, -4.9 gives 0.5, and 19.6 later
        // gives -2.0.
        send(sensor, 9.8f, -4.9f, 0f);
        send(sensor, 19.6f, 0f, 0f);
        // One answer per event; start itself answers nothing.
        assertEquals(2, answers.size());
        JSONArray values = reading(answers.get(0));
        assertEquals(-1.0, values.getDouble(0), 1e-6);
        assertEquals(0.5, values.getDouble(1), 1e-6);
        assertEquals(0.0, values.getDouble(2), 1e-6);
        assertEquals(-2.0, reading(answers.get(1)).getDouble(0), 1e-6);
    }

    /** The JSON array of an answer "0 [..] true". */
    private static JSONArray reading(String answer) throws Exception {
        assertTrue(answer, answer.startsWith("0 [") && answer.endsWith("] true"));
        // substring(2, length - 5) strips the leading "0 " and the trailing " true", leaving only
        // the bracketed array.
        return new JSONArray(answer.substring(2, answer.length() - 5));
    }

    @Test
    public void secondStartReplacesTheCallback() {
        Sensor sensor = addAccelerometer();
        Answers first = new Answers();
        Answers second = new Answers();
        invoke("sa.start", first);
        invoke("sa.start", second);
        send(sensor, 9.8f, 0f, 0f);
        // Only the latest callback receives readings.
        assertTrue(first.isEmpty());
        assertEquals(1, second.size());
    }

    @Test
    public void stopEndsReadings() {
        Sensor sensor = addAccelerometer();
        Answers answers = new Answers();
        invoke("sa.start", answers);
        invoke("sa.stop", answers);
        send(sensor, 9.8f, 0f, 0f);
        // After stop, an event yields no answer, and stop answers nothing itself.
        assertTrue(answers.isEmpty());
    }
}
