package app.timer;

/**
 * Value snapshot that the Pomodoro controller publishes to its listener on every tick. Equality
 * covers all four fields, so listeners can skip unchanged snapshots.
 */
public final class PomodoroInstance {
    public final i9.a_2 currentState;
    public final boolean isRunning;
    public final int remainingTime;
    public final int totalTime;

    /**
     * Arguments are: running flag, seconds remaining in the phase, phase length in seconds, and
     * the phase.
     */
    public PomodoroInstance(boolean z, int i, int i2, i9.a_2 currentState) {
        i9.a_2.n(currentState, "currentState");
        this.isRunning = z;
        this.remainingTime = i;
        this.totalTime = i2;
        this.currentState = currentState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PomodoroInstance)) {
            return false;
        }
        PomodoroInstance pomodoroInstance = (PomodoroInstance) obj;
        return this.isRunning == pomodoroInstance.isRunning && this.remainingTime == pomodoroInstance.remainingTime && this.totalTime == pomodoroInstance.totalTime && i9.a_2.e(this.currentState, pomodoroInstance.currentState);
    }

    public final int hashCode() {
        return this.currentState.hashCode() + ha.d_2.d(this.totalTime, ha.d_2.d(this.remainingTime, Boolean.hashCode(this.isRunning) * 31, 31), 31);
    }

    public final String toString() {
        return "PomodoroInstance(isRunning=" + this.isRunning + ", stateRemainingTime=" + this.remainingTime + ", stateTotalTime=" + this.totalTime + ", currentState=" + this.currentState + ")";
    }
}
