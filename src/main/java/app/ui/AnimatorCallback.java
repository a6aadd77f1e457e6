/*
 * Drives small UI actions from animation events, with the int kind choosing the branch and the
 * untyped target and argument cast to match it. Kinds 0 and 1 put a new string on a TextView or
 * MaterialButton each time the animation repeats. Kind 2 hides a view and then runs a callback
 * when the animation ends. Kind 3 and every other kind pass the alarm and the current switch state
 * to the holder's onToggle at the end, and kind 3 first cancels the alarm when its switch is off.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import app.data.Alarm;
import app.todo.AlarmDisabledHolder;
import app.todo.HomeFragment;
import kotlin.jvm.functions.Function0;
import com.google.android.material.button.MaterialButton;

public final class AnimatorCallback implements Animator.AnimatorListener {
   /**
    * target and argument must have the runtime types that the chosen kind casts them to, or the
    * matching callback throws ClassCastException.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public AnimatorCallback(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      switch(this.kind) {
      case 0:
      case 1:
         break;
      case 2:
         ((View) this.target).setVisibility(8);
         ((Function0) this.argument).invoke();
         break;
      case 3: {
         HomeFragment holder = (HomeFragment) this.target;
         // The switch is read when the animation ends, not when it starts, so onToggle gets the
         // state the user sees at that moment.
         boolean checked = holder.binding.enabledSwitch.isChecked();
         // Cancel is called before onToggle, so the toggle callback runs after the alarm has been
         // handed to cancel.
         if (!checked) {
            ((Alarm) this.argument).cancel(holder.context);
         }

         Alarm alarm = (Alarm) this.argument;
         Boolean isChecked = checked;
         holder.onToggle.invoke(alarm, isChecked);
         return;
      }
      default: {
         AlarmDisabledHolder holder = (AlarmDisabledHolder) this.target;
         holder.onToggle.invoke((Alarm) this.argument, holder.binding.enabledSwitch.isChecked());
         return;
      }
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      switch(this.kind) {
      case 0:
         ((TextView) this.target).setText((String) this.argument);
         return;
      case 1:
         ((MaterialButton) this.target).setText((String) this.argument);
         return;
      default:
         return;
      }
   }

   @Override
   public final void onAnimationStart(Animator animation) {
   }
}
