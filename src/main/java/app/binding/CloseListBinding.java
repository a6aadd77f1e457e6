/*
 * Abstract binding that holds a close button, a recycler view and the layout root; the constructor
 * stores what it is given, so root is the same view passed up to the base class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class CloseListBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    /** The layout's root view, as DiariesFragment reads it. */
    public final View root;

    public CloseListBinding(View rootView, ImageView close, RecyclerView recyclerview) {
        super(null, rootView, 0);
        this.closeButton = close;
        this.recyclerView = recyclerview;
        this.root = rootView;
    }
}
