package app.todo;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the edit_text_diary dialog layout (the diary text editor opened from a diary
 * card): its root and the R.id.text field.
 */
public final class EditTextDiaryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText text;
    /** The same field as text. */
    public final TextInputEditText editText;

    public EditTextDiaryBinding(LinearLayout root, TextInputEditText text) {
        this.root = root;
        this.text = text;
        // Both fields hold one view, so text set through either shows in the same field.
        this.editText = text;
    }

    @Override
    public LinearLayout getRoot() {
        // This LinearLayout is the view the dialog shows.
        return root;
    }
}
