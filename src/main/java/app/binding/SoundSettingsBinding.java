/*
 * Holds the views of the timer_edit_bottom sound settings layout: overtime and vibrate switches, a
 * play icon, the ringtone name and save texts, and a volume slider. The getters and the playButton
 * field only give other names to views already stored. inflate builds the concrete binding for the
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SoundSettingsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final SwitchMaterial overtimeSwitch;

    @NonNull
    public final ImageView playSound;

    /** The same view as playSound (RingtonePicker names it playButton). */
    public final ImageView playButton;

    @NonNull
    public final TextView ringtoneName;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final SwitchMaterial vibSwitch;

    @NonNull
    public final Slider volumeBar;

    public SoundSettingsBinding(View _root, SwitchMaterial overtimeSwitch, ImageView playSound, TextView ringtoneName, TextView saveText, SwitchMaterial vibSwitch, Slider volumeBar) {
        super(null, _root, 0);
        this.overtimeSwitch = overtimeSwitch;
        this.playSound = playSound;
        this.playButton = playSound;
        this.ringtoneName = ringtoneName;
        this.saveText = saveText;
        this.vibSwitch = vibSwitch;
        this.volumeBar = volumeBar;
    }

    /** The vibrate switch, as the timer sound settings name it. */
    public SwitchMaterial getVibrateSwitch() {
        return vibSwitch;
    }

    /** The volume slider, as the timer sound settings name it. */
    public Slider getVolumeSlider() {
        return volumeBar;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root
     * itself, and the root's layout_ attributes get no LayoutParams until it is added.
     */
    public static SoundSettingsBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.timer_edit_bottom, null, false, null);
    }
}
