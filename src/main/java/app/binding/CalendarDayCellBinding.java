/*
 * Maps a calendar day cell's views into slots by id and hands four of them to the base class. The
 * dirty flag is 1 after construction and 0 once executeBindings runs, which is all a rebind does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

import androidx.databinding.ViewDataBinding;

public final class CalendarDayCellBinding extends CalendarDayCellBaseBinding {

    public CalendarDayCellBinding(View view) {
        // mapBindings has to run before super, so its array reaches the base through a second
        // constructor as an argument.
        this(view, mapBindings(null, view, 6, null, viewIdIndexes));
    }

    private CalendarDayCellBinding(View view, Object[] mapBindings) {
        // Argument order differs from slot order: eventDot takes slot 5 and publicEventDot slot 4,
        // as viewIdIndexes assigns them.
        super(view, (ImageView) mapBindings[1], (TextView) mapBindings[2], (ImageView) mapBindings[5], (ImageView) mapBindings[4]);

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
