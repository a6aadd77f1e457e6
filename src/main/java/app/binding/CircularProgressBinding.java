/*
 * Maps a four-slot layout onto ItemNameBinding, passing the CircularProgressBar from slot 2
 * (R.id.seekBar) and the RelativeLayout from slot 1 (R.id.x). Slot 3 is mapped but not passed on.
 * Like the other bindings, it tags its view with itself, requests one rebind, and clears
 * dirtyFlags when executed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellefen.deLate.app.R;

public final class CircularProgressBinding extends ItemNameBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    public CircularProgressBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIndexes));
    }

    private CircularProgressBinding(View view, Object[] bindings) {
        // The base class gets the progress bar first and the layout second; this is the reverse of
        // their slot order.
        super(view, (CircularProgressBar) bindings[2], (RelativeLayout) bindings[1]);

        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    static {
        viewIndexes.put(R.id.x, 1);
        viewIndexes.put(R.id.seekBar, 2);
        viewIndexes.put(R.id.animationView, 3);
    }
}
