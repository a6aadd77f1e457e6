/*
 * Runs one of several end-of-animation cleanups on the main activity's binding, chosen by the kind
 * fixed at construction. Only onAnimationEnd does any work; cancel, repeat and start events are
 * ignored.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.sellefen.deLate.app.MainActivity;

public final class AnimationEndHandler implements Animator.AnimatorListener {
    /**
     * Selects the cleanup in onAnimationEnd. 0 and 3 reset a toast view's rotation, and 2 hides
     * the track manager and re-enables the main button. Any other value only re-enables the main
     * button.
     */
    public final int kind;
    public final MainActivity activity;

    public AnimationEndHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        final int i = this.kind;
        final MainActivity activity = this.activity;
        switch (i) {
            case 0: {
                View nextTimerToast = activity.getBinding().nextTimerToast;
                // This binding field can be null, and the rotation reset is skipped when it is.
                if (nextTimerToast != null) {
                    nextTimerToast.setRotation(0f);
                }
                return;
            }
            case 1:
                activity.getBinding().mainButton.setEnabled(true);
                return;
            case 2: {
                View trackManager = activity.getBinding().trackManager;
                // GONE removes the view from layout as well as hiding it. The main button is
                // re-enabled even when this view is null.
                if (trackManager != null) {
                    trackManager.setVisibility(View.GONE);
                }
                activity.getBinding().mainButton.setEnabled(true);
                return;
            }
            case 3: {
                View nextTimerToastWhite = activity.getBinding().nextTimerToastWhite;
                // This is the same null guard as kind 0, applied to the white variant of the
                // toast.
                if (nextTimerToastWhite != null) {
                    nextTimerToastWhite.setRotation(0f);
                }
                return;
            }
            case 4:
                activity.getBinding().mainButton.setEnabled(true);
                return;
            case 5:
                activity.getBinding().mainButton.setEnabled(true);
                return;
            default:
                activity.getBinding().mainButton.setEnabled(true);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
