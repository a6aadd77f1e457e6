/*
 * Binds the alarm mix list layout to a binding object. The static table gives each view with an id
 * a slot, the public constructor maps the inflated tree into a five-slot array, and the private
 * constructor type-checks the slots, tags the root with this binding and asks for a rebind. As no
 * variables are bound, a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sellefen.deLate.app.R;

public final class AlarmMixListBindingImpl extends ViewHolderBaseBinding {
    /**
     * Maps layout view ids to slots in the mapped array; slot 0 holds the root, so the ids start
     * at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.alarmNextRing, 2);
        viewIdMap.put(R.id.newMixFAB, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }
    public AlarmMixListBindingImpl(View rootView) {
        this(rootView, mapBindings(null, rootView, 5, null, viewIdMap));
    }
    private AlarmMixListBindingImpl(View rootView, Object[] bindings) {
        super(rootView);
        // Views not kept in fields; cast only to check their types.
        TextView alarmNextRing = (TextView) bindings[2];
        ExtendedFloatingActionButton newMixButton = (ExtendedFloatingActionButton) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        TextView title = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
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
