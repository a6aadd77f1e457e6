/*
 * Chains the PremiumFragment's badge and shine animations. When its animation ends, a listener in
 * any nonzero mode pops the badge in and schedules it to shrink away. The mode-0 listener attached
 * to the last shrink plays the shine when that shrink ends. The start, cancel and repeat callbacks
 * do nothing beyond a null check.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final PremiumFragment owner;

    public ScaleAnimatorListener(PremiumFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator p0) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
        }
    }

    @Override
    public final void onAnimationEnd(Animator p0) {
        ObjectAnimator animator;
        switch (this.mode) {
            case 0:
                this.owner.getBinding().shineView.playAnimation();
                break;
            default:
                long duration = 600L;

                Intrinsics.checkNotNullParameter(p0, "p0");
                // The three pop-in animators start together, so scaleX, scaleY and a rotation from
                // -80 degrees all finish 600 ms after this end callback.
                animator = ObjectAnimator.ofFloat(this.owner.getBinding().badgeView, "scaleX", 0.0F, 1.0F);
                animator.setDuration(duration);
                animator.start();
                animator = ObjectAnimator.ofFloat(this.owner.getBinding().badgeView, "rotation", -80.0F, 0.0F);
                animator.setDuration(duration);
                animator.start();
                animator = ObjectAnimator.ofFloat(this.owner.getBinding().badgeView, "scaleY", 0.0F, 1.0F);
                animator.setDuration(duration);
                animator.start();
                animator = ObjectAnimator.ofFloat(this.owner.getBinding().badgeView, "scaleY", 1.0F, 0.0F);
                animator.setDuration(duration);
                // The shrink waits 6000 ms, so the badge stays at full size from 600 ms to 6000 ms
                // and is gone at 6600 ms.
                animator.setStartDelay(6000L);
                animator.start();
                animator = ObjectAnimator.ofFloat(this.owner.getBinding().badgeView, "scaleX", 1.0F, 0.0F);
                animator.setDuration(duration);
                animator.setStartDelay(6000L);
                // Only the last shrink carries the listener, so the shine starts once the badge
                // has collapsed; mode 0 never starts another badge round.
                animator.addListener(new ScaleAnimatorListener(this.owner, 0));
                animator.start();
        }

    }

    @Override
    public final void onAnimationCancel(Animator p0) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
        }
    }

    @Override
    public final void onAnimationRepeat(Animator p0) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
        }
    }
}
