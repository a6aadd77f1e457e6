/*
 * Holds the four views of a calendar day cell as final fields, which a subclass constructor sets
 * once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarDayCellBaseBinding extends ViewDataBinding {
    public CalendarDayCellBaseBinding(View view, ImageView background, TextView dayText, ImageView eventDot, ImageView publicEventDot) {
        // Passes no binding component and zero observed local fields.
        super(null, view, 0);
        this.background = background;
        this.dayText = dayText;
        this.eventDot = eventDot;
        this.publicEventDot = publicEventDot;
    }

    public final ImageView background;
    public final TextView dayText;
    public final ImageView eventDot;
    public final ImageView publicEventDot;
}
