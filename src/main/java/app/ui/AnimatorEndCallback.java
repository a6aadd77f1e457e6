/*
 * Runs the stored action when an animation ends. Both branches of kind do the same thing, so kind
 * has no effect on behavior. Because Animator also reports an end after a cancel, the action runs
 * then too.
 */
package app.ui;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimatorEndCallback implements Animator.AnimatorListener {
   public final int kind;
   public final Function0 action;

   public AnimatorEndCallback(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      switch(this.kind) {
      case 0:
         this.action.invoke();
         return;
      default:
         this.action.invoke();
         return;
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
   }

   @Override
   public final void onAnimationStart(Animator animation) {
   }
}
