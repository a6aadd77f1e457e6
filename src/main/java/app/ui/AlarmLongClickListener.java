/*
 * Long-press handler whose behaviour depends on the id given at construction. Ids 0 to 2 act on a
 * ChallengeFragment's alarm: they lower or raise the snooze time in steps of 5 and refresh the
 * labels, or they schedule the alarm. Any other id expects a MainActivity and, only on the first
 * pager page, opens a quick-alarm dialog built around a fresh default alarm. The owner is typed
 * Object and cast in each case, so the id and the owner's type must match or the cast fails.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.tools.RulerView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import app.binding.QuickAlarmDialogBinding;
import app.ui.AlarmUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Ref;
import app.listeners.BedtimeSwitchListener;
import app.data.Alarm;
import kotlin.jvm.internal.Intrinsics;
import alarm.AlarmScheduler;

public final class AlarmLongClickListener implements View.OnLongClickListener {
    public final int id;
    public final Object owner;

    public AlarmLongClickListener(Object obj, int index) {
        this.id = index;
        this.owner = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int id = this.id;
        Object obj = this.owner;
        boolean handled = true;
        switch (id) {
            case 0: {
                ChallengeFragment fragment = (ChallengeFragment) obj;
                int defaultIndex = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Example: 10 becomes 5, 6 becomes 1, and 5 stays 5.
                if (fragment.getAlarm().snoozeTime > 5) {
                    fragment.getAlarm().snoozeTime -= 5;
                }
                fragment.bindStrings();
                break;
            }
            case 1: {
                ChallengeFragment fragment = (ChallengeFragment) obj;
                int defaultIndex = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Example: 20 becomes 25 and 24 stays 24. The check uses the value before adding,
                // so the result can reach 28.
                if (fragment.getAlarm().snoozeTime < 24) {
                    fragment.getAlarm().snoozeTime += 5;
                }
                fragment.bindStrings();
                break;
            }
            case 2: {
                ChallengeFragment fragment = (ChallengeFragment) obj;
                int defaultIndex = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Each long press schedules the fragment's current alarm object through a newly
                // created AlarmScheduler.
                new AlarmScheduler(context).schedule(fragment.getAlarm());
                break;
            }
            default: {
                MainActivity activity = (MainActivity) obj;
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getBinding().viewPager.getCurrentItem() == 0) {
                    // The ref is filled only after the dialog is shown. The start button's
                    // listener is built before the dialog exists, so it gets the ref and reads the
                    // dialog from it when clicked.
                    final Ref.ObjectRef dialogBox = new Ref.ObjectRef();
                    final Alarm alarm = AlarmUtils.createDefault(activity);
                    alarm.repeats = CollectionsKt.emptyList();
                    // The quick alarm is a one-off alarm, with an empty mutable list of repeat
                    // days and repeat type 0.
                    alarm.repeats = new ArrayList();
                    String string = activity.getString(R.string.quick_alarm);
                    Intrinsics.checkNotNullParameter(string, "<set-?>");
                    alarm.name = string;
                    alarm.repeatType = 0;
                    final QuickAlarmDialogBinding dialogBinding = QuickAlarmDialogBinding.inflate(activity.getLayoutInflater());
                    ((MaterialButton) dialogBinding.startButton).setText(activity.getString(R.string.set_for_x, alarm.time));
                    ((RulerView) dialogBinding.ruler).setOnChooseResulterListener(new RulerTimeCallback(dialogBinding, activity, alarm));
                    dialogBinding.vibrateSwitch.setChecked(alarm.vibrate);
                    dialogBinding.vibrateSwitch.setOnCheckedChangeListener(new BedtimeSwitchListener(alarm, 2));
                    dialogBinding.ringtoneName.setText(alarm.ringtoneName);
                    ((Slider) dialogBinding.volumeBar).setValue(alarm.volume);
                    ((Slider) dialogBinding.volumeBar).setValueTo(10);
                    ((Slider) dialogBinding.volumeBar).setValue(alarm.volume);
                    dialogBinding.ringtoneName.setText(alarm.ringtoneName);
                    // All these listeners share one alarm object, so ruler, vibrate and ringtone
                    // choices all land on the alarm the start button later uses.
                    dialogBinding.ringtoneContainer.setOnClickListener(new ActionClickListener4(activity, alarm, dialogBinding, 5));
                    ((MaterialButton) dialogBinding.startButton).setOnClickListener(new ActionClickListener3(dialogBinding, dialogBox, activity, alarm, 3));
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                    dialogBuilder.setView(dialogBinding.rootContainer);
                    dialogBox.element = dialogBuilder.show();
                } else {
                    // Returning false leaves the long press unconsumed on every page other than
                    // the first.
                    handled = false;
                }
                break;
            }
        }
        return handled;
    }
}
