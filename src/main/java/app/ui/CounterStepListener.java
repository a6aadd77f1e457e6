/*
 * Steps one Pomodoro setting up or down by one on each counter click, clamps it to a fixed range,
 * then asks TimerFragment to redraw the counters. The model lives in a shared Ref.ObjectRef whose
 * element is read on each click, so every listener built on the same ref edits the current
 * PomodoroModel even after the element is replaced. The index picks the setting and direction: 0
 * and 1 lower and raise focus time (1 to 99), 2 and 3 the short break (1 to 25), 4 and 5 the long
 * break (1 to 50), and 6 lowers the rounds before a long break while any other index raises them
 * (2 to 10).
 */
package app.ui;

import android.view.View;

import app.timer.PomodoroModel;

import kotlin.jvm.internal.Ref;

public final class CounterStepListener implements View.OnClickListener {
    public final Ref.ObjectRef model;
    public final View anchorView;
    public final TimerFragment owner;
    /**
     * Chooses the setting and direction; any value outside 0 to 6 falls to the default branch,
     * which raises the round count.
     */
    public final int index;

    public CounterStepListener(Ref.ObjectRef model, View anchorView, TimerFragment owner, int index) {
        this.index = index;
        this.model = model;
        this.anchorView = anchorView;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final int index = this.index;
        final Ref.ObjectRef model = this.model;
        final View anchorView = this.anchorView;
        final TimerFragment owner = this.owner;
        switch (index) {
            default: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                // The bound is checked before the increment, so the count stays at most 10; at 10
                // a click leaves it unchanged, but the counters are still redrawn.
                if (pomodoro.roundUntilLongBreak < 10) {
                    ++pomodoro.roundUntilLongBreak;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
            case 6: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                // The lower bound is 2, not 1, so at least two rounds come before a long break.
                if (pomodoro.roundUntilLongBreak > 2) {
                    --pomodoro.roundUntilLongBreak;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
            case 5: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                if (pomodoro.longBreak < 50) {
                    ++pomodoro.longBreak;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
            case 4: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                if (pomodoro.longBreak > 1) {
                    --pomodoro.longBreak;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
            case 3: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                if (pomodoro.shortBreak < 25) {
                    ++pomodoro.shortBreak;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
            case 2: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                if (pomodoro.shortBreak > 1) {
                    --pomodoro.shortBreak;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
            case 1: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                // Example: at 99 the test fails and focusTime stays 99; at 98 it becomes 99.
                if (pomodoro.focusTime < 99) {
                    ++pomodoro.focusTime;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
            case 0: {
                final int initialState = TimerFragment.INITIAL_STATE;
                final PomodoroModel pomodoro = (PomodoroModel) model.element;
                if (pomodoro.focusTime > 1) {
                    --pomodoro.focusTime;
                }
                TimerFragment.updateCounters(anchorView, owner, model);
                break;
            }
        }
    }
}
