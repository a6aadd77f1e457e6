/*
 * One callback class for four TimerFragment events, chosen by kind. Kind 0 passes a TimerRef to
 * the fragment's TimerService, 1 posts a stopwatch update to the UI thread, 2 refreshes the lap
 * list and the current lap time, and any other kind resets the pomodoro before applying a new
 * model. Each branch casts its argument, so the argument type must match the kind. Every branch
 * returns Unit.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import app.timer.PomodoroModel;
import app.timer.StopwatchController;
import app.timer.TimerRef;
import com.sellefen.deLate.app.timersstuff.TimerService;

import kotlin.collections.CollectionsKt;
import app.async.UiRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

public final class TimerCallback implements Function1 {
    public final int kind;
    public final TimerFragment fragment;

    public TimerCallback(TimerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        TimerFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    TimerRef it = (TimerRef) p1;
                    TimerService timerService = fragment.timerService;
                    timerService.dispatchAction(it);
                    return unit;
                }
            case 1:
                {
                    StopwatchController it = (StopwatchController) p1;
                    Activity activity = fragment.getActivity();
                    // getActivity is null once the fragment is detached, and the update is then
                    // dropped.
                    if (activity != null) {
                        activity.runOnUiThread(new UiRunnable(15, fragment, it));
                    }
                    return unit;
                }
            case 2:
                {
                    StopwatchController it = (StopwatchController) p1;
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.getBinding().swLapsRV.getAdapter();
                    // The adapter is fetched before this check, but the laps are only logged and
                    // displayed while the fragment has both a context and an activity.
                    if (fragment.getContext() != null && fragment.getActivity() != null) {
                        ArrayList laps = it.laps;
                        Log.e("TAG", "startSW: " + (adapter != null ? Integer.valueOf(adapter.getItemCount()) : null) + ' '
                                + laps.size());
                        // The update is queued on the RecyclerView's message queue instead of
                        // changing the adapter inside this call.
                        fragment.getBinding().swLapsRV.post(new UiRunnable(16, adapter, it));
                        // Shows elapsed time minus the list's last entry. With elapsed 95000 and
                        // laps [30000, 70000], 25000 ms is formatted; an empty list leaves the
                        // text blank.
                        fragment.getBinding().lapTimeText.setText(!laps.isEmpty()
                                ? AlarmUtils.formatDuration(it.elapsedMillis
                                        - ((Number) CollectionsKt.reversed(laps).get(0)).longValue(), true)
                                : "");
                    }
                    return unit;
                }
            default:
                {
                    PomodoroModel it = (PomodoroModel) p1;
                    // The old pomodoro is reset before the new model is applied, so the two states
                    // do not mix.
                    fragment.getPomodoro().reset();
                    fragment.applyPomodoro(it);
                    return unit;
                }
        }
    }
}
