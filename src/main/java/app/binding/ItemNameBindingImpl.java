/*
 * Maps the item layout's views into slots and hands delete and name to ItemNameBinding. The layout
 * has no binding expressions, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemNameBindingImpl extends ItemNameBinding  {

    /**
     * Maps each layout id to a slot index for mapBindings; slot 0 is left for the root view, so
     * four slots cover root, name, copy and delete.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.name, 1);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.copy, 2);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.delete, 3);
    }

    public ItemNameBindingImpl(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ItemNameBindingImpl(View root, Object[] bindings) {
        // Slot 3 (delete) is cast to ImageView and slot 1 (name) to TextView before both are
        // stored as plain Views.
        super(root, (ImageView) bindings[3], (TextView) bindings[1]);
        // the copy view is mapped and type-checked but not kept
        ImageView copy = (ImageView) bindings[2];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        ((android.widget.LinearLayout) mboundView0).setTag(null);
        root.setTag(com.sellefen.deLate.app.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which sets mDirtyFlags back to 0, so hasPendingBindings turns
        // false after the first pass.
        requestRebind();
    }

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
}
