/*
 * Holds the six views of one ringtone chooser row. The constructor sets them once, and whoever
 * fills the row reads them; getRoot hands back the row layout, as the ViewBinding contract asks.
 */
package app.ringtone;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of one row of the ringtone chooser (layout ringtone_chooser_ringtone_item).
 */
public final class RingtoneItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView downloading;
    public final TextView name;
    public final ImageView play;
    public final RadioButton radio;
    public final RelativeLayout radioContainer;
    /** The row's radio button, as the selection listener names it. */
    public final RadioButton radioButton;

    public RingtoneItemBinding(RelativeLayout root, TextView downloading, TextView name, ImageView play, RadioButton radio, RelativeLayout radioContainer) {
        this.root = root;
        this.downloading = downloading;
        this.name = name;
        this.play = play;
        this.radio = radio;
        this.radioContainer = radioContainer;
        // radioButton is only a second name for radio, so both fields always point at the same
        // view, and a check made through either one changes the same button.
        this.radioButton = radio;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
