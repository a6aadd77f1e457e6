/*
 * Two-argument callbacks that apply what they receive to an alarm; $r8$classId picks the behavior,
 * and the types of the two captured objects change with it. Ids 0 and 1 take an (Alarm, Boolean)
 * pair: they write the new enabled state, record the alarm id on MainActivity and pass the alarm
 * to the AlarmViewModel, and id 0 also reschedules it. Any other id takes a ringtone (name, uri)
 * pair, stores it on a captured quick alarm and shows the name in that dialog's binding. Every
 * path returns Unit.
 */
package app.ui;

import android.content.Context;

import com.sellefen.deLate.app.MainActivity;

import app.binding.QuickAlarmDialogBinding;
import app.data.Alarm;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmUpdateAction implements Function2 {
    public final int $r8$classId;
    /**
     * Holds the MainActivity for ids 0 and 1 but the quick Alarm for any other id; the casts in
     * invoke depend on the id matching what the constructor was given.
     */
    public final Object $this_initialView;
    /**
     * Holds the AlarmsFragment for ids 0 and 1 and the QuickAlarmDialogBinding otherwise.
     */
    public final Object this$0;

    public AlarmUpdateAction(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.$this_initialView = obj;
        this.this$0 = obj2;
    }

    @Override // functions.DayAction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                MainActivity activity = (MainActivity) this.$this_initialView;
                AlarmsFragment fragment = (AlarmsFragment) this.this$0;
                Alarm alarm = (Alarm) obj;
                boolean enabled = ((Boolean) obj2).booleanValue();
                int i = AlarmsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(alarm, "alarm");
                // The callback acts only on a real change, so a repeated toggle to the same value
                // triggers no update and no reschedule.
                if (alarm.enabled != enabled) {
                    alarm.enabled = enabled;
                    // The activity keeps the id of the alarm most recently changed through this
                    // path.
                    activity.editedAlarmId = alarm.alarmId;
                    AlarmViewModel viewModel = fragment.getViewModel();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    viewModel.update(alarm, context);
                    Context context2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                    // Only id 0 reschedules; id 1 stores the new state without calling schedule.
                    alarm.schedule(context2, true);
                }
                break;
            case 1:
                MainActivity activity2 = (MainActivity) this.$this_initialView;
                AlarmsFragment fragment2 = (AlarmsFragment) this.this$0;
                Alarm alarm2 = (Alarm) obj;
                boolean enabled2 = ((Boolean) obj2).booleanValue();
                int i2 = AlarmsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(alarm2, "alarm");
                if (alarm2.enabled != enabled2) {
                    alarm2.enabled = enabled2;
                    activity2.editedAlarmId = alarm2.alarmId;
                    AlarmViewModel viewModel2 = fragment2.getViewModel();
                    Context context3 = fragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
                    viewModel2.update(alarm2, context3);
                }
                break;
            default:
                Alarm quickAlarm = (Alarm) this.$this_initialView;
                QuickAlarmDialogBinding this_apply = (QuickAlarmDialogBinding) this.this$0;
                String name = (String) obj;
                String uri = (String) obj2;
                Intrinsics.checkNotNullParameter(quickAlarm, "$quickAlarm");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(uri, "uri");
                // The alarm object is changed in place, so the caller sees the new ringtone
                // without any return value.
                quickAlarm.ringtoneName = name;
                quickAlarm.ringtoneUri = uri;
                this_apply.ringtoneName.setText(name);
                break;
        }
        return Unit.INSTANCE;
    }
}
