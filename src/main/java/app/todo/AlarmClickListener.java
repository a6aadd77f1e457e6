/*
 * One listener class serves several controls of an alarm row. The action code fixed at
 * construction picks what a click does: 0 calls onDelete, 1 and 2 call onUnpause, 3 calls onClick,
 * and any other code slides the row out. Codes 3 and above first compare the alarm's id with the
 * stored "ongoingAlarmId" setting. On a match they show a toast and recheck the switch instead of
 * acting.
 */
package app.todo;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Toast;

import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding.AlarmFullBaseBinding;
import app.data.Alarm;
import app.ui.AlarmUtils;
import app.ui.AnimatorCallback;

public final class AlarmClickListener implements View.OnClickListener {
    public final int action;
    public final Alarm alarm;
    public final HomeFragment holder;

    public AlarmClickListener(HomeFragment homeFragment, Alarm alarm, int action) {
        this.action = action;
        this.holder = homeFragment;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(View view) {
        final HomeFragment homeFragment;
        switch (this.action) {
            case 0:
                homeFragment = this.holder;
                Alarm alarm2 = this.alarm;
                Intrinsics.checkNotNullParameter(homeFragment, "");
                Intrinsics.checkNotNullParameter(alarm2, "$alarm");
                homeFragment.onDelete.invoke(alarm2);
                return;
            case 1:
                homeFragment = this.holder;
                Alarm alarm3 = this.alarm;
                Intrinsics.checkNotNullParameter(homeFragment, "");
                Intrinsics.checkNotNullParameter(alarm3, "$alarm");
                homeFragment.onUnpause.invoke(alarm3);
                return;
            case 2:
                homeFragment = this.holder;
                Alarm alarm4 = this.alarm;
                Intrinsics.checkNotNullParameter(homeFragment, "");
                Intrinsics.checkNotNullParameter(alarm4, "$alarm");
                homeFragment.onUnpause.invoke(alarm4);
                return;
            case 3:
                homeFragment = this.holder;
                Alarm alarm5 = this.alarm;
                Intrinsics.checkNotNullParameter(homeFragment, "");
                Intrinsics.checkNotNullParameter(alarm5, "$alarm");
                // When the setting is missing, -2 is compared with the alarm id instead.
                if (Intrinsics.areEqual(AlarmUtils.getInt(homeFragment.context, "ongoingAlarmId", -2), alarm5.alarmId)) {
                    Toast.makeText(homeFragment.context, R.string.cant_update_ongoing_alarm, 0).show();
                    // Rechecks the switch so the ongoing alarm still shows as on.
                    homeFragment.binding.toggle.setChecked(true);
                    return;
                }
                homeFragment.onClick.invoke(alarm5);
                return;
            default:
                homeFragment = this.holder;
                Alarm alarm6 = this.alarm;
                Intrinsics.checkNotNullParameter(homeFragment, "");
                Intrinsics.checkNotNullParameter(alarm6, "$alarm");
                if (Intrinsics.areEqual(AlarmUtils.getInt(homeFragment.context, "ongoingAlarmId", -2), alarm6.alarmId)) {
                    Toast.makeText(homeFragment.context, R.string.cant_update_ongoing_alarm, 0).show();
                    homeFragment.binding.toggle.setChecked(true);
                    return;
                }
                final AlarmFullBaseBinding viewBinding = homeFragment.binding;
                // Both animations wait 200 ms. The fade ends at 480 ms, before the slide ends at
                // 500 ms.
                ObjectAnimator mAnimator = ObjectAnimator.ofFloat(viewBinding.getRoot(), "translationX", new float[]{0.0f, -220.0f});
                mAnimator.setStartDelay(200L);
                mAnimator.setDuration(300L);
                mAnimator.start();
                ObjectAnimator mAnimatoralpha = ObjectAnimator.ofFloat(viewBinding.getRoot(), "alpha", new float[]{1.0f, 0.0f});
                mAnimatoralpha.setStartDelay(200L);
                mAnimatoralpha.setDuration(280L);
                mAnimatoralpha.start();
                // The listener goes on the fade animator and receives the holder and alarm as kind
                // 3.
                mAnimatoralpha.addListener(new AnimatorCallback(3, homeFragment, alarm6));
                return;
        }
    }
}
