/*
 * Turns step-sensor events into a running step total passed to a callback while the listener is
 * registered. Type 18 events arrive once per step, so each one adds one to stepCount. Type 19
 * events carry a cumulative count, so the first reading becomes baseSteps and later readings
 * report the difference. Sensor lookups happen once in the constructor.
 */
package alarm;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function1;

import app.ui.AlarmUtils;

/**
 * Reports steps to the callback from the TYPE_STEP_DETECTOR (18) or TYPE_STEP_COUNTER (19) sensor.
 */
public final class StepSensorListener implements SensorEventListener {
    /**
     * Zero means no baseline yet; the first type 19 reading fills it.
     */
    public int baseSteps;
    public final Context context;
    public final Function1 callback;
    public final SensorManager sensorManager;
    /**
     * Holds the type 18 sensor despite its name, and stepCounterAvailable follows it.
     */
    public final Sensor stepCounter;
    public boolean stepCounterAvailable;
    public int stepCount;
    public final Sensor stepDetector;

    public StepSensorListener(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
        // getSystemService can return null, in which case both sensors stay null and
        // stepCounterAvailable stays false.
        SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
        this.sensorManager = sensorManager;
        this.stepCounter = sensorManager != null ? sensorManager.getDefaultSensor(18) : null;
        this.stepDetector = sensorManager != null ? sensorManager.getDefaultSensor(19) : null;
        if (this.stepCounter != null) {
            this.stepCounterAvailable = true;
        }
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Integer num;
        Sensor sensor;
        int i;
        Integer num2;
        // A null event or an event without a sensor gives num null and leaves the method without
        // calling the callback.
        if (sensorEvent == null || (sensor = sensorEvent.sensor) == null) {
            num = null;
        } else {
            num = Integer.valueOf(sensor.getType());
        }
        if (num != null && num.intValue() == 18) {
            this.stepCount++;
            // AlarmUtils.throttle runs on each detected step, with 50 as its argument.
            AlarmUtils.throttle(this.context, 50L);
            num2 = Integer.valueOf(this.stepCount);
        } else if (num == null || num.intValue() != 19) {
            return;
        } else {
            float[] values = sensorEvent.values;
            // If the first type 19 reading is 0, baseSteps stays 0 and the next non-zero reading
            // becomes the baseline instead.
            if (this.baseSteps == 0) {
                this.baseSteps = (int) values[0];
            }
            // For example, readings 1200 then 1215 set baseSteps to 1200, then report 0 and 15.
            i = ((int) values[0]) - this.baseSteps;
            num2 = Integer.valueOf(i);
        }
        this.callback.invoke(num2);
    }
}
