package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View holder for the sound settings popup; every field is set once in the constructor and never
 * reassigned.
 */
public abstract class SoundSettingsBinding extends databinding.PopupBinding {

    @NonNull
    public final SwitchMaterial overtimeSwitch;

    @NonNull
    public final ImageView playSound;

    @NonNull
    public final TextView ringtoneName;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final SwitchMaterial vibSwitch;

    @NonNull
    public final Slider volumeBar;

    public SoundSettingsBinding(View _root, SwitchMaterial overtimeSwitch, ImageView playSound, TextView ringtoneName, TextView saveText, SwitchMaterial vibSwitch, Slider volumeBar) {
        // No binding component and zero observable fields are passed; the views are fixed
        // references only.
        super(null, _root, 0);
        this.overtimeSwitch = overtimeSwitch;
        this.playSound = playSound;
        this.ringtoneName = ringtoneName;
        this.saveText = saveText;
        this.vibSwitch = vibSwitch;
        this.volumeBar = volumeBar;
    }

}
