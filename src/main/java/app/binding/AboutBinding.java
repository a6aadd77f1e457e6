/*
 * Builds the About-screen binding by letting mapBindings find the layout's views in one pass and
 * passing selected ones to AboutBaseBinding. idToIndex gives each view id a slot in the array that
 * mapBindings fills, and the private constructor casts those slots to their widget types. No
 * expressions are bound, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sellefen.deLate.app.R;

public final class AboutBinding extends AboutBaseBinding {

    /**
     * Slot 0 is left for the root layout and ids take slots 1 to 9; top_bar, icon and updateButton
     * are found but never stored.
     */
    public static final SparseIntArray idToIndex;

    static {
        final SparseIntArray sparseArray = new SparseIntArray();
        idToIndex = sparseArray;
        sparseArray.put(R.id.top_bar, 1);
        sparseArray.put(R.id.close, 2);
        sparseArray.put(R.id.title, 3);
        sparseArray.put(R.id.icon, 4);
        sparseArray.put(R.id.version, 5);
        sparseArray.put(R.id.updateButton, 6);
        sparseArray.put(R.id.privacy, 7);
        sparseArray.put(R.id.store, 8);
        sparseArray.put(R.id.by, 9);
    }

    public long dirtyFlags;

    public AboutBinding(final View view) {
        this(view, mapBindings(null, view, 10, null, AboutBinding.idToIndex));
    }

    private AboutBinding(final View view, final Object[] mapBindings) {
        // Slots go to the base parameters by position: slot 9 (by) becomes byText, slot 2 (close)
        // becomes closeIcon, and slot 5 (version) becomes versionText.
        super(view, (TextView) mapBindings[9], (ImageView) mapBindings[2], (MaterialButton) mapBindings[7], (MaterialButton) mapBindings[8], (TextView) mapBindings[3], (MaterialTextView) mapBindings[5]);
        this.dirtyFlags = (long) -1;
        ((RelativeLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // While dirtyFlags is 0x1, hasPendingBindings reports true; it turns false once the
            // rebind that requestRebind schedules has run executeBindings.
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
