/*
 * Holds the About screen's views as public final fields that the constructor fills once, so a
 * subclass that finds the views passes them up and callers read them directly. root keeps the same
 * view that is handed to the ViewDataBinding super constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AboutBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextView byText;
    public final ImageView closeIcon;
    public final MaterialButton privacyButton;
    public final MaterialButton storeButton;
    public final TextView titleText;
    public final MaterialTextView versionText;
    public final View root;

    public AboutBaseBinding(
        View view,
        TextView textView,
        ImageView imageView,
        MaterialButton button,
        MaterialButton button2,
        TextView textView2,
        MaterialTextView materialTextView
    ) {
        // No binding component is given, and the trailing 0 tells ViewDataBinding that no
        // observable fields are tracked.
        super(null, view, 0);
        this.byText = textView;
        this.closeIcon = imageView;
        this.privacyButton = button;
        this.storeButton = button2;
        this.titleText = textView2;
        this.versionText = materialTextView;
        this.root = view;
    }
}
