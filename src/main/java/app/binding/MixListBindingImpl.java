/*
 * Binds the mix list layout, whose RelativeLayout root holds a top bar, a new-mix image and a
 * recycler view. The id table fills slots 1 to 3 of a four-slot array. The private constructor
 * casts them to check their types, clears the root's tag, registers this binding on the root and
 * requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.sellefen.deLate.app.R;

public final class MixListBindingImpl extends ViewHolderBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.top_bar, 1);
        viewIdMap.put(R.id.newMix, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }
    public MixListBindingImpl(View rootView) {
        this(rootView, mapBindings(null, rootView, 4, null, viewIdMap));
    }
    private MixListBindingImpl(View rootView, Object[] bindings) {
        super(rootView);
        // Views not kept in fields; cast only to check their types.
        ImageView newMix = (ImageView) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        LinearLayout topBar = (LinearLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Marks bindings as pending before requestRebind, so executeBindings has a flag to clear;
        // it resets the flag to 0 and has nothing else to bind.
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }
    @Override public final void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }

    }
    @Override public final boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0L) { return true; } } return false;
    }
}
