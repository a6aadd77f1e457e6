/*
 * Keeps two MaterialSwitch views, an ImageView and their LinearLayout as public final fields, set
 * once by the constructor that a subclass calls with the views it found. Both switch parameters
 * share a type, so their order alone decides which one becomes primarySwitch.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SwitchBaseBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialSwitch primarySwitch;
    public final ImageView iconView;
    public final MaterialSwitch secondarySwitch;
    public final LinearLayout switchContainer;

    public SwitchBaseBinding(View view, MaterialSwitch button, ImageView imageView, MaterialSwitch button2, LinearLayout linearLayout) {
        super(null, view, 0);
        this.primarySwitch = button;
        this.iconView = imageView;
        this.secondarySwitch = button2;
        this.switchContainer = linearLayout;
    }
}
