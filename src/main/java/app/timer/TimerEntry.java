/*
 * A single countdown timer handled by TimerService, identified by timerId and label. TimerTickTask
 * adds 1 to elapsed on each tick while enabled and treats elapsed at or above duration as
 * finished. Equality covers all five fields, so an entry stops matching its earlier copies once
 * elapsed changes.
 */
package app.timer;

public final class TimerEntry {
    public boolean enabled;
    public int duration;
    public final String label;
    public int elapsed;
    public final int timerId;

    /**
     * The argument order is enabled, id, duration, name, elapsed; name must not be null.
     */
    public TimerEntry(boolean z, int i, int i2, String name, int i3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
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
        return this.timerId == timerEntry.timerId && kotlin.jvm.internal.Intrinsics.areEqual(this.label, timerEntry.label) && this.duration == timerEntry.duration && this.elapsed == timerEntry.elapsed && this.enabled == timerEntry.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (((Integer.hashCode(this.timerId) * 31 + this.label.hashCode()) * 31 + Integer.hashCode(this.duration)) * 31 + Integer.hashCode(this.elapsed)) * 31;
    }

    public final String toString() {
        // Joins id, label, duration and elapsed with "/nextIndex2/", leaving out enabled. For
        // example, 3, "Tea", 300, 12 gives "3/nextIndex2/Tea/nextIndex2/300/nextIndex2/12".
        return this.timerId + "/nextIndex2/" + this.label + "/nextIndex2/" + this.duration + "/nextIndex2/" + this.elapsed;
    }
}
