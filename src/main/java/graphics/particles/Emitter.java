/*
 * Holds an emission duration, always in milliseconds, and builds EmitterTimers from it; equality,
 * hash and string form all cover both duration and time unit.
 */
package graphics.particles;

import java.util.concurrent.TimeUnit;

public final class Emitter {
    public final long duration;
    public final TimeUnit timeUnit;

    public Emitter(long duration) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.duration = duration;
        this.timeUnit = timeUnit;
    }

    public final EmitterTimer createTimer(int amount) {
        EmitterTimer emitterTimer = new EmitterTimer(this);
        // The interval is the duration split evenly over amount, in seconds: 2000 ms with amount 4
        // gives 2000 / 4 = 500, then 0.5. Long division drops remainders (1000 / 3 gives 333, so
        // 0.333), and amount 0 throws ArithmeticException.
        emitterTimer.interval = (float) (emitterTimer.durationMillis / amount) / 1000.0f;
        return emitterTimer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Emitter)) {
            return false;
        }
        Emitter emitter = (Emitter) other;
        if (this.duration != emitter.duration) {
            return false;
        }
        return this.timeUnit == emitter.timeUnit;
    }

    @Override
    public final int hashCode() {
        return this.timeUnit.hashCode() + (Long.hashCode(this.duration) * 31);
    }

    @Override
    public final String toString() {
        return "Emitter(duration=" + this.duration + ", timeUnit=" + this.timeUnit + ')';
    }
}
