/*
 * Maps the music-player layout (close, timer, equalizer, cover art and its container, name, and
 * the previous, pause and next controls) into ten slots and checks each view's type, but keeps
 * none of them; the base class receives only the root. The constructor marks the binding dirty and
 * requests a rebind. Because the layout has no expressions to evaluate, executeBindings only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class MusicPlayerBindingImpl extends ViewHolderBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means a rebind is pending; hasPendingBindings reads it and executeBindings clears
     * it, both under the binding's own lock.
     */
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
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.close, 1);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timer, 2);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.equalizer, 3);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.coverContainer, 4);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.coverArt, 5);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.name, 6);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.prev, 7);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.pause, 8);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.next, 9);
    }

    public MusicPlayerBindingImpl(View root) {
        // Ten slots: index 0 for the root plus nine mapped ids; the count must stay one more than
        // the largest index in sViewsWithIds (9), or mapBindings would index past the array.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private MusicPlayerBindingImpl(View root, Object[] bindings) {
        super(root);
        // views that are mapped and type-checked but not kept
        ImageView close = (ImageView) bindings[1];
        ImageView coverArt = (ImageView) bindings[5];
        MaterialCardView coverContainer = (MaterialCardView) bindings[4];
        ImageView equalizer = (ImageView) bindings[3];
        TextView name = (TextView) bindings[6];
        ImageView next = (ImageView) bindings[9];
        ImageView pause = (ImageView) bindings[8];
        ImageView prev = (ImageView) bindings[7];
        ImageView timer = (ImageView) bindings[2];
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        ((android.widget.RelativeLayout) mboundView0).setTag(null);
        root.setTag(com.sellefen.deLate.app.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
