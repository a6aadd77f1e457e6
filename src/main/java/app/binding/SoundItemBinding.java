/*
 * Maps a sound item layout into seven slots, with the root RelativeLayout first, and passes six of
 * them to the base. The dirty flag is 1 after construction and 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.sellefen.deLate.app.R;

import androidx.databinding.ViewDataBinding;

public final class SoundItemBinding extends SoundItemBaseBinding {

    public SoundItemBinding(View view) {
        // Seven slots: the root at 0 and the viewIdIndexes entries from 1 to 6.
        this(view, mapBindings(null, view, 7, null, viewIdIndexes));
    }

    private SoundItemBinding(View view, Object[] mapBindings) {
        // Argument order is not slot order: container takes slot 3, downloadButton slot 2, icon
        // slot 4, nameText slot 5, premiumBadge slot 1 and volumeSlider slot 6.
        super(view, (MaterialCardView) mapBindings[3], (ImageView) mapBindings[2], (ImageView) mapBindings[4], (TextView) mapBindings[5], (ImageView) mapBindings[1], (Slider) mapBindings[6]);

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
        viewIdIndexes.put(R.id.premium, 1);
        viewIdIndexes.put(R.id.download, 2);
        viewIdIndexes.put(R.id.a, 3);
        viewIdIndexes.put(R.id.icon, 4);
        viewIdIndexes.put(R.id.name, 5);
        viewIdIndexes.put(R.id.volumeBar, 6);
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

    /**
     * Any non-zero value, including this initial -1, counts as pending.
     */
    public long dirtyFlags = -1L;
}
