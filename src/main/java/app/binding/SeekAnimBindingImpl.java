/*
 * Binds a layout that holds a circular progress bar, a Lottie animation view and a text view
 * inside a relative container. The public constructor maps five slots using the id table. The
 * private constructor only casts each slot to check its type, then tags the root with this binding
 * and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellefen.deLate.app.R;

public final class SeekAnimBindingImpl extends ViewHolderBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        // These slot numbers must match the indices cast in the private constructor: 1 is the
        // container, 2 the progress bar, 3 the animation and 4 the text view.
        viewIdMap.put(R.id.x, 1);
        viewIdMap.put(R.id.seekBar, 2);
        viewIdMap.put(R.id.animationView, 3);
        viewIdMap.put(R.id.fuck, 4);
    }
    public SeekAnimBindingImpl(View rootView) {
        this(rootView, mapBindings(null, rootView, 5, null, viewIdMap));
    }
    private SeekAnimBindingImpl(View rootView, Object[] bindings) {
        super(rootView);
        // Views not kept in fields; cast only to check their types.
        LottieAnimationView animationView = (LottieAnimationView) bindings[3];
        TextView textView = (TextView) bindings[4];
        CircularProgressBar seekBar = (CircularProgressBar) bindings[2];
        RelativeLayout container = (RelativeLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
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
