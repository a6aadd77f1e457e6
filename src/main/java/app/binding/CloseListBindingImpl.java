/*
 * Concrete binding for a list screen with a close button. The public constructor maps the tree
 * into five slots using the id table, and the private constructor passes slot 2 as the close
 * button and slot 4 as the recycler view to the parent. Slots 1 and 3 are only cast, so a layout
 * with other view types there throws ClassCastException at construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.sellefen.deLate.app.R;

public final class CloseListBindingImpl extends CloseListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.top_bar, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }
    public CloseListBindingImpl(View rootView) {
        this(rootView, mapBindings(null, rootView, 5, null, viewIdMap));
    }
    private CloseListBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (ImageView) bindings[2], (RecyclerView) bindings[4]);
        // Views not kept in fields; cast only to check their types.
        TextView title = (TextView) bindings[3];
        LinearLayout topBar = (LinearLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets data binding lookups on the root
        // return this object.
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
