/*
 * Holds the values that subclasses bind; setAlpha is abstract so that a subclass can mark alpha
 * dirty and rebind.
 */
package app.binding;

import android.view.View;

public abstract class AlphaTextBindingBase extends androidx.databinding.ViewDataBinding {

    public Float alpha;
    public String text;
    public Integer badge;

    public AlphaTextBindingBase(View view) {
        super(null, view, 0);
    }

    public abstract void setAlpha(Float fl);
}
