/*
 * Creates the debug-settings binding by letting mapBindings find the layout's views into sixteen
 * slots. Slot 0 is the root RelativeLayout and slots 1 to 15 follow idToIndex. Ten of those slots
 * are cast and passed to DebugSettingsBaseBinding; top_bar, title, systemSettings, scroll and
 * caution are found but not kept. No expressions are bound, so executeBindings only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

public final class DebugSettingsBinding extends DebugSettingsBaseBinding {

    public static final SparseIntArray idToIndex;

    static {
        final SparseIntArray sparseArray = new SparseIntArray();
        idToIndex = sparseArray;
        sparseArray.put(R.id.top_bar, 1);
        sparseArray.put(R.id.close, 2);
        sparseArray.put(R.id.title, 3);
        sparseArray.put(R.id.contact, 4);
        sparseArray.put(R.id.systemSettings, 5);
        sparseArray.put(R.id.scroll, 6);
        sparseArray.put(R.id.log, 7);
        sparseArray.put(R.id.engNameDBG, 8);
        sparseArray.put(R.id.silentVibrateDBG, 9);
        sparseArray.put(R.id.silentVibrateDBGState, 10);
        sparseArray.put(R.id.bypassForceStopDBG, 11);
        sparseArray.put(R.id.bypassForceStopDBGState, 12);
        sparseArray.put(R.id.muslimBug, 13);
        sparseArray.put(R.id.muslimBugState, 14);
        sparseArray.put(R.id.caution, 15);
    }

    public long dirtyFlags;

    public DebugSettingsBinding(final View view) {
        this(view, mapBindings(null, view, 16, null, DebugSettingsBinding.idToIndex));
    }

    private DebugSettingsBinding(final View view, final Object[] mapBindings) {
        // Slots feed the base parameters by id: 11 and 12 give the bypassForceStop button and its
        // state, 9 and 10 the silentVibrate pair, and 13 and 14 the muslimBug pair. Moving a slot
        // here would hand the wrong view to a field, or throw ClassCastException if the types
        // differ.
        super(view, (MaterialButton) mapBindings[11], (TextView) mapBindings[12], (ImageView) mapBindings[2], (MaterialCardView) mapBindings[4], (MaterialButton) mapBindings[8], (MaterialButton) mapBindings[7], (MaterialButton) mapBindings[13], (TextView) mapBindings[14], (MaterialButton) mapBindings[9], (TextView) mapBindings[10]);
        this.dirtyFlags = (long) -1;
        ((RelativeLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // dirtyFlags stays non-zero from here until the pass that requestRebind schedules runs
        // executeBindings, so hasPendingBindings answers true in the meantime.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }
}
