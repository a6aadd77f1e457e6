/*
 * Pomodoro settings: phase lengths in minutes, the number of rounds before a long break, and
 * whether to pause at each phase change. getDurationSeconds turns the current phase into seconds
 * for the controller and tick task. The fields are mutable yet take part in equals and hashCode,
 * so a model changed while inside a hash-based collection will no longer be found.
 */
package app.timer;

public final class PomodoroModel {
    public int focusTime;
    public int longBreak;
    public final String name;
    /**
     * When true, TimerTickTask toggles the controller to paused right after each phase change.
     */
    public boolean pauseAfterState;
    /**
     * Used as a modulus on completedRounds; with 4, the fourth focus phase is followed by a long
     * break.
     */
    public int roundUntilLongBreak;
    public int shortBreak;

    /**
     * The argument order is name, focus, short break, long break, pauseAfterState, then rounds,
     * which differs from the field order.
     */
    public PomodoroModel(String name, int i, int i2, int i3, boolean z, int i4) {
        this.name = name;
        this.focusTime = i;
        this.shortBreak = i2;
        this.longBreak = i3;
        this.roundUntilLongBreak = i4;
        this.pauseAfterState = z;
    }

    public final int getDurationSeconds(PomodoroState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // Minutes times 60. For example, focusTime 25 gives 1500 for FocusState, and any unknown
        // state gives 0.
        return (state instanceof FocusState ? this.focusTime : state instanceof ShortBreakState ? this.shortBreak : state instanceof LongBreakState ? this.longBreak : 0) * 60;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PomodoroModel)) {
            return false;
        }
        PomodoroModel pomodoroModel = (PomodoroModel) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, pomodoroModel.name) && this.focusTime == pomodoroModel.focusTime && this.shortBreak == pomodoroModel.shortBreak && this.longBreak == pomodoroModel.longBreak && this.roundUntilLongBreak == pomodoroModel.roundUntilLongBreak && this.pauseAfterState == pomodoroModel.pauseAfterState;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.pauseAfterState) + ((((this.name.hashCode() * 31 + Integer.hashCode(this.focusTime)) * 31 + Integer.hashCode(this.shortBreak)) * 31 + Integer.hashCode(this.longBreak)) * 31 + Integer.hashCode(this.roundUntilLongBreak)) * 31;
    }

    public final String toString() {
        return "PomodoroModel(name=" + this.name + ", focusTime=" + this.focusTime + ", shortBreak=" + this.shortBreak + ", longBreak=" + this.longBreak + ", roundUntilLongBreak=" + this.roundUntilLongBreak + ", pauseAfterState=" + this.pauseAfterState + ")";
    }
}
