/*
 * Concrete binding for the answer input layout. The public constructor maps the tree into a
 * four-slot array using the static id table. The private constructor hands slots 2, 1 and 3 to the
 * parent as the answer field, problem text and send button, then tags the root and requests a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellefen.deLate.app.R;

public final class AnswerInputBindingImpl extends AnswerInputBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.problem, 1);
        viewIdMap.put(R.id.answerET, 2);
        viewIdMap.put(R.id.send, 3);
    }
    public AnswerInputBindingImpl(View rootView) {
        this(rootView, mapBindings(null, rootView, 4, null, viewIdMap));
    }
    private AnswerInputBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (EditText) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Setting one dirty bit makes hasPendingBindings return true until executeBindings clears
        // it.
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
