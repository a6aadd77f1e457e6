/*
 * Maps the timer card layout into eleven slots and hands ten of them to TimerCardBinding; the card
 * is the root view itself, in slot 0. The display container in slot 1 is type-checked and dropped.
 * As the layout has no expressions, executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class TimerCardBindingImpl extends TimerCardBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.display, 1);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timerProgress, 2);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timerDisplayTotal, 3);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timerDisplay, 4);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.title, 5);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.delete, 6);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.reset, 7);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timerAddMinute, 8);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timerPauseResume, 9);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timerPauseResumeIcon, 10);
    }

    public TimerCardBindingImpl(View root) {
        // Eleven slots: the root at 0 plus ten mapped ids numbered 1 to 10.
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private TimerCardBindingImpl(View root, Object[] bindings) {
        // bindings[0] is the root, so card and root refer to the same MaterialCardView; the other
        // arguments follow the base constructor's order, e.g. slot 6 is delete and slot 2 the
        // progress bar.
        super(root, (MaterialCardView) bindings[0], (ImageView) bindings[6], (CardView) bindings[7], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (CardView) bindings[9], (ImageView) bindings[10], (CircularProgressBar) bindings[2], (TextView) bindings[5]);
        // the display container is mapped and type-checked but not kept
        RelativeLayout display = (RelativeLayout) bindings[1];
        // card is the root here, so this clears the root's layout tag before the binding tag is
        // set on the same view.
        card.setTag(null);
        root.setTag(com.sellefen.deLate.app.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Queues the first executeBindings pass, which resets mDirtyFlags from 1 to 0.
        requestRebind();
    }

}
