/*
 * Turns a click on a timer card button into a timer action object and passes it to the owning
 * holder's onAction callback. The action code fixed at construction picks the type: 0 start, 1
 * stop, 2 reset, 3 pause, and any other value resume. Each object wraps the TimerEntry captured
 * when the listener was made, so a click reports the timer that was bound at that time.
 */
package app.todo;

import android.view.View;

import app.timer.TimerEntry;
import app.timer.TimerPauseAction;
import app.timer.TimerResetAction;
import app.timer.TimerResumeAction;
import app.timer.TimerStartAction;
import app.timer.TimerStopAction;

import kotlin.jvm.internal.Intrinsics;

public final class TimerActionListener implements View.OnClickListener {
    public final int action;
    public final TimerHolder holder;
    public final TimerEntry timer;

    public TimerActionListener(TimerHolder holder, TimerEntry timer, int action) {
        this.action = action;
        this.holder = holder;
        this.timer = timer;
    }

    /**
     * holder and timer are checked on every click, so a null one fails on the click rather than
     * when the listener is built.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        TimerEntry timer = this.timer;
        TimerHolder holder = this.holder;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "");
                Intrinsics.checkNotNullParameter(timer, "$timer");
                TimerStartAction startAction = new TimerStartAction(timer);
                holder.onAction.invoke(startAction);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(holder, "");
                Intrinsics.checkNotNullParameter(timer, "$timer");
                TimerStopAction stopAction = new TimerStopAction(timer);
                holder.onAction.invoke(stopAction);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(holder, "");
                Intrinsics.checkNotNullParameter(timer, "$timer");
                TimerResetAction resetAction = new TimerResetAction(timer);
                holder.onAction.invoke(resetAction);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(holder, "");
                Intrinsics.checkNotNullParameter(timer, "$timer");
                TimerPauseAction pauseAction = new TimerPauseAction(timer);
                holder.onAction.invoke(pauseAction);
                return;
            }
            // The default covers 4 and any unexpected code alike, so all of them resume.
            default: {
                Intrinsics.checkNotNullParameter(holder, "");
                Intrinsics.checkNotNullParameter(timer, "$timer");
                TimerResumeAction resumeAction = new TimerResumeAction(timer);
                holder.onAction.invoke(resumeAction);
                return;
            }
        }
    }
}
