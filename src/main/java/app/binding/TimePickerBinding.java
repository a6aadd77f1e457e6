/*
 * Holds the root of the new-timer dialog and its four views, all passed in by the caller rather
 * than looked up, so nothing here checks that they exist or belong to one layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * View binding of the new-timer dialog: hour, minute and second pickers and the timer's label.
 */
public final class TimePickerBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final TextView labelText;

    /**
     * Only rootView is marked NonNull; the pickers and label are stored as given.
     */
    public TimePickerBinding(View rootView, NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker secondPicker, TextView labelText) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
