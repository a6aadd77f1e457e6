/*
 * Turns a click into one of four coroutine jobs for a single alarm, each launched in the owning
 * AlarmsFragment's lifecycle scope so it is cancelled along with that lifecycle. The fragment and
 * the alarm are fixed at construction, and $r8$classId picks the job on every click: 0 runs
 * SyncCoroutine, 1 runs RestoreAlarmAction, 2 calls applyAlarmSuspend, and any other value runs
 * SaveAlarmAction.
 */
package app.ui;

import android.view.View;

import app.data.Alarm;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * One instance serves one action, so different actions on the same alarm need separate instances
 * with different ids.
 */
public final class AlarmActionClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Alarm $deletedAlarm;
    public final AlarmsFragment this$0;

    public AlarmActionClickListener(AlarmsFragment alarmListFragment, Alarm alarm, int i) {
        this.$r8$classId = i;
        this.this$0 = alarmListFragment;
        this.$deletedAlarm = alarm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                int i = AlarmsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                // The job is tied to the fragment's lifecycle scope, so leaving the screen cancels
                // it even if it has not finished.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(this.this$0, this.$deletedAlarm));
                break;
            case 1:
                int i2 = AlarmsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreAlarmAction(this.this$0, this.$deletedAlarm));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                // Unlike the other branches, this one passes a lambda that forwards the
                // coroutine's continuation to applyAlarmSuspend instead of constructing a job
                // object.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyAlarmSuspendKt.applyAlarmSuspend(this.this$0, this.$deletedAlarm, continuation));
                break;
            // Any id other than 0, 1 or 2 lands here, so an unexpected id saves the alarm rather
            // than failing.
            default:
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAlarmAction(this.this$0, this.$deletedAlarm));
                break;
        }
    }
}
