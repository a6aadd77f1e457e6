/*
 * Forwards every sensor reading to a Kotlin Function1 by posting a UiRunnable, built with 17, the
 * handler and the event, through AlarmUtils.runOnUiThread. Accuracy changes are ignored.
 */
package app.challenge;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.async.UiRunnable;
import app.ui.AlarmUtils;

public final class SensorEventAdapter implements SensorEventListener {
    public final kotlin.jvm.functions.Function1 handler;

    public SensorEventAdapter(kotlin.jvm.functions.Function1 handler) {
        this.handler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A null event throws here, before anything is posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // Hand each reading to the handler
        AlarmUtils.runOnUiThread(new UiRunnable(17, handler, event));
    }

    /**
     * Accuracy changes are deliberately not forwarded.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
