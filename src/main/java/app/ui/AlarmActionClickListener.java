package app.ui;

import android.view.View;

import app.data.Alarm;
import runtime.KotlinSupport;
import tasks.SelectionIndex;

/**
 * Each $r8$classId launches a different coroutine for the captured alarm in the fragment's
 * lifecycle scope; the work is cancelled if the fragment is destroyed.
 */
public final class AlarmActionClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Alarm $deletedAlarm;
    public final AlarmListFragment this$0;

    public AlarmActionClickListener(AlarmListFragment alarmListFragment, Alarm alarm, int i) {
        this.$r8$classId = i;
        this.this$0 = alarmListFragment;
        this.$deletedAlarm = alarm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                int i = AlarmListFragment.DEFAULT_INDEX;
                KotlinSupport.checkNotNullParameter(this.this$0, "this$0");
                KotlinSupport.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                // The job is started asynchronously, so the click returns before the job finishes.
                SelectionIndex.launch(KotlinSupport.getLifecycleScope(this.this$0), null, new SyncCoroutine(this.this$0, this.$deletedAlarm, null), 3);
                break;
            case 1:
                int i2 = AlarmListFragment.DEFAULT_INDEX;
                KotlinSupport.checkNotNullParameter(this.this$0, "this$0");
                KotlinSupport.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                SelectionIndex.launch(KotlinSupport.getLifecycleScope(this.this$0), null, new RestoreAlarmAction(this.this$0, this.$deletedAlarm, null), 3);
                break;
            case 2:
                KotlinSupport.checkNotNullParameter(this.this$0, "this$0");
                KotlinSupport.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                SelectionIndex.launch(KotlinSupport.getLifecycleScope(this.this$0), null, new ApplyAlarmSuspend(this.this$0, this.$deletedAlarm, null), 3);
                break;
            default:
                KotlinSupport.checkNotNullParameter(this.this$0, "this$0");
                KotlinSupport.checkNotNullParameter(this.$deletedAlarm, "$deletedAlarm");
                SelectionIndex.launch(KotlinSupport.getLifecycleScope(this.this$0), null, new SaveAlarmAction(this.this$0, this.$deletedAlarm, null), 3);
                break;
        }
    }
}
