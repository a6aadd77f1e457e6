/*
 * Binds a calendar day cell layout into six mapped slots but keeps no child view. The constructor
 * flags one pending bind and asks for a rebind. executeBindings then only clears that flag,
 * because no expression is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellefen.deLate.app.R;

import androidx.databinding.ViewDataBinding;

public final class CalendarDayBinding extends ViewHolderBaseBinding {

    public CalendarDayBinding(View view) {
        super(view);

        // Slot 0 is the root RelativeLayout and slots 1 to 5 follow viewIdIndexes; only slot 0 is
        // read, to clear its tag.
        Object[] mapBindings = mapBindings(null, view, 6, null, viewIdIndexes);

        ((RelativeLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.background, 1);
        viewIdIndexes.put(R.id.calendarDayText, 2);
        viewIdIndexes.put(R.id.events, 3);
        viewIdIndexes.put(R.id.publicEventDot, 4);
        viewIdIndexes.put(R.id.eventDot, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }

    public long dirtyFlags = -1L;
}
