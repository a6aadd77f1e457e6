/*
 * Animator listener whose behaviour depends on animationType. With type 0 the target, which must
 * then be a FrameLayout, is hidden when the animation ends. Every other callback, and every other
 * type, does nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class PulsatorAnimatorListener implements Animator.AnimatorListener {
    public final int animationType;
    public final ViewGroup target;

    /**
     * Arguments come as target, then type, the reverse of the field order.
     */
    public PulsatorAnimatorListener(ViewGroup viewGroup, int i) {
        this.animationType = i;
        this.target = viewGroup;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.animationType) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.animationType) {
            // 8 is View.GONE, so the target also stops taking layout space rather than only
            // turning invisible.
            case 0:
                ((FrameLayout) this.target).setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.animationType) {
            case 0:
                return;
            default:
                return;
        }
    }
}
