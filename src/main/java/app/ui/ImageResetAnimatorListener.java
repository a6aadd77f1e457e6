/*
 * Animator listener that sets a fixed drawable on an image view each time the animation repeats.
 * The start, end and cancel callbacks do nothing, so the image is not changed on a single run that
 * never repeats.
 */
package app.ui;

import android.animation.Animator;
import android.widget.ImageView;

public final class ImageResetAnimatorListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final int resId;

    public ImageResetAnimatorListener(ImageView imageView, int resId) {
        this.imageView = imageView;
        this.resId = resId;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Called once per repeat cycle. A swap done here takes effect at the start of each new
        // cycle.
        this.imageView.setImageResource(this.resId);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
