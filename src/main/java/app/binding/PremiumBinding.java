/*
 * Binds the premium layout by letting mapBindings find its views into twenty slots. The root
 * RelativeLayout takes slot 0, and ids such as close, card_m, card_y, buy and restore take slots 1
 * to 19 as idToIndex lists them. None of the found views is kept in a field here. The constructor
 * sets dirty flag 0x1, and executeBindings clears it on the rebind it requests, since nothing is
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellefen.deLate.app.R;

public final class PremiumBinding extends ViewHolderBaseBinding {

    public static final SparseIntArray idToIndex;

    static {
        final SparseIntArray sparseArray = new SparseIntArray();
        idToIndex = sparseArray;
        sparseArray.put(R.id.confetti, 1);
        sparseArray.put(R.id.close, 2);
        sparseArray.put(R.id.header, 3);
        sparseArray.put(R.id.unlock, 4);
        sparseArray.put(R.id.customNews, 5);
        // Slots 6 to 10 and slots 11 to 15 hold two parallel sets of views: a card, a radio, a
        // plan name and two price texts each.
        sparseArray.put(R.id.card_m, 6);
        sparseArray.put(R.id.radio_m, 7);
        sparseArray.put(R.id.plan_name, 8);
        sparseArray.put(R.id.priceOff, 9);
        sparseArray.put(R.id.priceM, 10);
        sparseArray.put(R.id.card_y, 11);
        sparseArray.put(R.id.radio_y, 12);
        sparseArray.put(R.id.plan_name_y, 13);
        sparseArray.put(R.id.priceOff_y, 14);
        sparseArray.put(R.id.priceY, 15);
        sparseArray.put(R.id.cancel, 16);
        sparseArray.put(R.id.animation, 17);
        sparseArray.put(R.id.buy, 18);
        sparseArray.put(R.id.restore, 19);
    }

    public long dirtyFlags;

    public PremiumBinding(final View view) {
        super(view);
        this.dirtyFlags = (long) -1;
        final Object[] mapBindings = mapBindings(null, view, 20, null, PremiumBinding.idToIndex);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
