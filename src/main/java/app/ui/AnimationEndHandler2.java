/*
 * Acts only when an animation ends: it can hide the target view, then runs the onEnd callback.
 * Start, repeat and cancel events are ignored.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class AnimationEndHandler2 implements Animator.AnimatorListener {

    public final boolean hideOnEnd;
    public final View target;
    public final Function0 onEnd;

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Hiding comes before the callback, so onEnd already sees the view as GONE. Android also
        // calls onAnimationEnd after a cancel, so both steps run then too.
        if (hideOnEnd) {
            target.setVisibility(View.GONE);
        }
        onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    public AnimationEndHandler2(boolean hideOnEnd, View target, Function0 onEnd) {
        this.hideOnEnd = hideOnEnd;
        this.target = target;
        this.onEnd = onEnd;
    }
}
