/*
 * Handles clicks for two screens, chosen by mode. Modes 0 and 1 toggle the snooze editing controls
 * of a RingActivity, and any other mode reports a number to a ChallengeViewHolder. target must
 * have the type its mode expects or the cast throws. value is carried through unchanged: it is
 * either the snooze time to restore or the number passed to onItemSelected.
 */
package app.ui;

import android.view.View;

import app.data.Alarm;
import app.todo.ChallengeViewHolder;
import com.sellefen.deLate.app.RingActivity;
import com.sellefen.deLate.app.infrastructure.AlarmService;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int value;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                RingActivity this$0;
                this$0 = (RingActivity) this.target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getBinding().snoozeEditIcon.setVisibility(View.GONE);
                this$0.getBinding().snoozeResetIcon.setVisibility(View.VISIBLE);
                this$0.getBinding().snoozePlus1Button.setVisibility(View.VISIBLE);
                this$0.getBinding().snoozePlus5Button.setVisibility(View.VISIBLE);
                // The reset button gets a mode 1 listener carrying this listener's value, so
                // pressing it restores the snooze time captured when editing began. The plus
                // buttons use RingActivityClickListener modes 2 and 3.
                this$0.getBinding().snoozeResetIcon.setOnClickListener(new ClickActionListener(this.value, 1, this$0));
                this$0.getBinding().snoozePlus1Button.setOnClickListener(new RingActivityClickListener(this$0, 2));
                this$0.getBinding().snoozePlus5Button.setOnClickListener(new RingActivityClickListener(this$0, 3));

                return;
            }
            case 1: {
                RingActivity this$0 = (RingActivity) this.target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getBinding().snoozeResetIcon.setVisibility(View.GONE);
                this$0.getBinding().snoozeEditIcon.setVisibility(View.VISIBLE);
                this$0.getBinding().snoozePlus1Button.setVisibility(View.GONE);
                this$0.getBinding().snoozePlus5Button.setVisibility(View.GONE);
                AlarmService service = this$0.service;
                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("service");
                    throw null;
                }
                // Both the service's alarm and the activity's own alarm are set before
                // updateSnoozeLabel(true) redraws. An unset service throws before any write, but
                // an unset alarm throws after the service copy has already changed.
                service.getAlarm().snoozeTime = this.value;
                Alarm alarm = this$0.alarm;
                if (alarm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alarm");
                    throw null;
                }
                alarm.snoozeTime = this.value;
                this$0.updateSnoozeLabel(true);
                return;
            }
            default: {
                ChallengeViewHolder todoList = (ChallengeViewHolder) this.target;
                Intrinsics.checkNotNullParameter(todoList, "this$0");
                // value is boxed to an Integer for the Kotlin callback.
                todoList.onItemSelected.invoke(this.value);
                return;
            }
        }
    }

    public ClickActionListener(final int value, final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }
}
