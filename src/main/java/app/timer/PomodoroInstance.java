/*
 * Immutable snapshot of a pomodoro timer handed to listeners by PomodoroController.publishState.
 * Equality and hashing cover all four fields, and currentState must not be null.
 */
package app.timer;

public final class PomodoroInstance {
    public final PomodoroState currentState;
    public final boolean isRunning;
    /**
     * Seconds left in the phase, that is the phase duration minus PomodoroController.tickCount.
     */
    public final int remainingTime;
    /**
     * Full length of the current phase in seconds.
     */
    public final int totalTime;

    public PomodoroInstance(boolean z, int i, int i2, PomodoroState currentState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentState, "currentState");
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
        return this.isRunning == pomodoroInstance.isRunning && this.remainingTime == pomodoroInstance.remainingTime && this.totalTime == pomodoroInstance.totalTime && kotlin.jvm.internal.Intrinsics.areEqual(this.currentState, pomodoroInstance.currentState);
    }

    public final int hashCode() {
        // This combines the same four fields that equals compares, so equal snapshots hash alike.
        return this.currentState.hashCode() + ((Boolean.hashCode(this.isRunning) * 31 + Integer.hashCode(this.remainingTime)) * 31 + Integer.hashCode(this.totalTime)) * 31;
    }

    public final String toString() {
        return "PomodoroInstance(isRunning=" + this.isRunning + ", stateRemainingTime=" + this.remainingTime + ", stateTotalTime=" + this.totalTime + ", currentState=" + this.currentState + ")";
    }
}
