/*
 * Handles clicks on an alarm row held by an AlarmDisabledHolder, and one class serves several
 * views: the int passed at construction picks the action. Modes 0 and 1 pass the bound alarm to
 * the holder's onClick or delete function. Any other mode animates the row's root view away and
 * attaches an AnimatorCallback to the fade. The holder's binding and functions are read when the
 * click happens, not when the listener is built.
 */
package app.todo;

import android.animation.ObjectAnimator;
import android.view.View;

import app.data.Alarm;
import app.ui.AnimatorCallback;
import app.binding.AlarmCompactBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmClickListener2 implements View.OnClickListener {
    // 0 and 1 pass the alarm to the holder's callbacks, anything else slides the item out first
    public final int mode;
    public final AlarmDisabledHolder this$0;
    public final Alarm $alarm;

    public AlarmClickListener2(AlarmDisabledHolder owner, Alarm element, int mode) {
        this.mode = mode;
        this.this$0 = owner;
        this.$alarm = element;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$alarm, "$alarm");
                this.this$0.onClick.invoke(this.$alarm);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$alarm, "$alarm");
                this.this$0.delete.invoke(this.$alarm);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$alarm, "$alarm");
                AlarmCompactBaseBinding m22 = this.this$0.binding;
                // Both animators start after the same 200 ms delay. The row slides 220 px to the
                // left over 300 ms and fades out over 280 ms, so it is fully transparent just
                // before the slide stops.
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(m22.getRoot(), "translationX", 0.0f, -220.0f);
                objectAnimatorOfFloat.setStartDelay(200L);
                objectAnimatorOfFloat.setDuration(300L);
                objectAnimatorOfFloat.start();
                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(m22.getRoot(), "alpha", 1.0f, 0.0f);
                objectAnimatorOfFloat2.setStartDelay(200L);
                objectAnimatorOfFloat2.setDuration(280L);
                objectAnimatorOfFloat2.start();

                // The listener is attached to the fade animator after start() and receives the
                // holder and alarm; AnimatorCallback is built here with the value 4.
                objectAnimatorOfFloat2.addListener(new AnimatorCallback(4, this.this$0, this.$alarm));
                return;
            }
        }
    }
}
