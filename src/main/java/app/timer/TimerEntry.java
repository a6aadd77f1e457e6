package app.timer;

/**
 * A countdown that TimerService advances once per second while enabled. Elapsed and duration are
 * in seconds, and elapsed can grow past duration.
 */
public final class TimerEntry {
    public boolean enabled;
    public int duration;
    public final String label;
    public int elapsed;
    public final int timerId;

    public TimerEntry(boolean z, int i, int i2, String name, int i3) {
        i9.a_2.n(name, "name");
        this.timerId = i;
        this.label = name;
        this.duration = i2;
        this.elapsed = i3;
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerEntry)) {
            return false;
        }
        TimerEntry timerEntry = (TimerEntry) obj;
        return this.timerId == timerEntry.timerId && i9.a_2.e(this.label, timerEntry.label) && this.duration == timerEntry.duration && this.elapsed == timerEntry.elapsed && this.enabled == timerEntry.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + ha.d_2.d(this.elapsed, ha.d_2.d(this.duration, ha.d_2.f(this.label, Integer.hashCode(this.timerId) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Fields are joined with a fixed separator, e.g.
        // "3/nextIndex2/Tea/nextIndex2/300/nextIndex2/12". The enabled flag is left out.
        return this.timerId + "/nextIndex2/" + this.label + "/nextIndex2/" + this.duration + "/nextIndex2/" + this.elapsed;
    }
}
