/*
 * Stores an Emitter's duration converted to milliseconds; interval starts at 0 until
 * Emitter.createTimer sets it.
 */
package graphics.particles;

import java.util.concurrent.TimeUnit;

public final class EmitterTimer {
    public float interval;
    public final long durationMillis;

    public EmitterTimer(Emitter emitter) {
        this.durationMillis = TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.timeUnit);
    }
}
