/*
 * Leaves an arrow view at a fixed tilt when its animation ends. Index 0 sets the start arrow to
 * 31.9 degrees, and any other index sets the end arrow to -31.9 degrees, its mirror. Start, repeat
 * and cancel do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.sellefen.deLate.app.MainActivity;

public final class RotationAnimatorListener implements Animator.AnimatorListener {
    public final int index;
    public final MainActivity activity;

    public RotationAnimatorListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android's Animator also calls onAnimationEnd after a cancel, so the final tilt is
        // applied even when a run is cut short.
        int index = this.index;
        MainActivity activity = this.activity;
        switch (index) {
            case 0:
                View startArrow = activity.getBinding().startArrow;
                // The binding's arrow may be null, so the rotation is set only when the view
                // exists.
                if (startArrow != null) {
                    startArrow.setRotation(31.9f);
                }
                break;
            default:
                View endArrow = activity.getBinding().endArrow;
                if (endArrow != null) {
                    endArrow.setRotation((float)(-1) * 31.9f);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
