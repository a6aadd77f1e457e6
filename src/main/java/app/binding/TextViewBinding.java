/*
 * Holds the two TextViews of a row layout, found by id, or after inflating text_view first.
 * inflate never lets the inflater attach the root; it adds the root to parent itself only when
 * attachToParent is true, then hands it to bind. bind looks up id, then display, and names the
 * first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sellefen.deLate.app.R;

/**
 * View binding of a two-text row (text_view): an id and its text.
 */
public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView id;

    @NonNull
    public final TextView display;

    private TextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView id, @NonNull TextView display) {
        this.rootView = rootView;
        this.id = id;
        this.display = display;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params of the root from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row root itself rather than parent, which bind
        // needs; parent must be non-null when attachToParent is true, or addView fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // The labeled block lets a failed lookup break out with id still set to the view that was
        // not found, which skips the return.
        missingId: {
            id = R.id.id;
            TextView idView = ViewBindings.findChildViewById(rootView, id);
            if (idView == null) {
                break missingId;
            }

            id = R.id.display;
            TextView display = ViewBindings.findChildViewById(rootView, id);
            if (display == null) {
                break missingId;
            }

            return new TextViewBinding((LinearLayout) rootView, idView, display);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
