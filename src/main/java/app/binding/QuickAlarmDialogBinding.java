/*
 * Binds the quick alarm dialog layout by plain id lookups rather than data binding. inflate
 * inflates quick_alarm_dialog without a parent and checks each required child in a fixed order. It
 * builds the binding only when every child is present; the first missing one ends the chain, and
 * its id is reported in a NullPointerException. A second constructor takes other view types, so
 * several fields are typed broadly enough to hold either set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.tools.RulerView;

import androidx.viewbinding.ViewBindings;

public final class QuickAlarmDialogBinding {
    /**
     * Called by inflate once every argument has been checked non-null.
     */
    public QuickAlarmDialogBinding(LinearLayout view, TextView minutesDisplay, ImageView playSound, LinearLayout ringtone, TextView ringtoneName, LinearLayout ringtoneSettings, RulerView ruler, MaterialButton start, SwitchMaterial vibrate, Slider volumeBar) {
        this.rootContainer = view;
        this.minutesDisplay = minutesDisplay;
        this.playSoundIcon = playSound;
        this.ringtoneContainer = ringtone;
        this.ringtoneName = ringtoneName;
        this.ringtoneSettings = ringtoneSettings;
        this.ruler = ruler;
        this.startButton = start;
        this.vibrateSwitch = vibrate;
        this.volumeBar = volumeBar;
    }

    /**
     * The returned root is not attached to any parent; the caller attaches rootContainer where it
     * is shown.
     */
    public static QuickAlarmDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.quick_alarm_dialog, (ViewGroup) null, false);
        // i holds the id to report. It starts at minutesDisplay because the outer check has no
        // else branch, so a missing minutesDisplay falls straight to the throw with this value.
        int i = R.id.minutesDisplay;
        // Each lookup runs only if the one before it succeeded. For example, if ruler is absent,
        // the views before it were found, i becomes R.id.ruler, and the later lookups never run.
        TextView minutesDisplay = (TextView) ViewBindings.findChildViewById(root, R.id.minutesDisplay);
        if (minutesDisplay != null) {
            ImageView playSound = (ImageView) ViewBindings.findChildViewById(root, R.id.play_sound);
            if (playSound != null) {
                LinearLayout ringtone = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ringtone);
                if (ringtone != null) {
                    TextView ringtoneName = (TextView) ViewBindings.findChildViewById(root, R.id.ringtoneName);
                    if (ringtoneName != null) {
                        LinearLayout ringtoneSettings = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ringtoneSettings);
                        if (ringtoneSettings != null) {
                            RulerView ruler = (RulerView) ViewBindings.findChildViewById(root, R.id.ruler);
                            if (ruler != null) {
                                MaterialButton start = (MaterialButton) ViewBindings.findChildViewById(root, R.id.start);
                                if (start != null) {
                                    SwitchMaterial vibrate = (SwitchMaterial) ViewBindings.findChildViewById(root, R.id.vibrate);
                                    if (vibrate != null) {
                                        Slider volumeBar = (Slider) ViewBindings.findChildViewById(root, R.id.volumeBar);
                                        if (volumeBar != null) {
                                            // volumeBarContainer must exist for the binding to be
                                            // built, but only its presence is checked.
                                            if ((MaterialCardView) ViewBindings.findChildViewById(root, R.id.volumeBarContainer) != null) {
                                                // The root is cast to LinearLayout, so a layout with
                                                // a different root type fails here with
                                                // ClassCastException.
                                                return new QuickAlarmDialogBinding((LinearLayout) root, minutesDisplay, playSound, ringtone, ringtoneName, ringtoneSettings, ruler, start, vibrate, volumeBar);
                                            }
                                            i = R.id.volumeBarContainer;
                                        } else {
                                            i = R.id.volumeBar;
                                        }
                                    } else {
                                        i = R.id.vibrate;
                                    }
                                } else {
                                    i = R.id.start;
                                }
                            } else {
                                i = R.id.ruler;
                            }
                        } else {
                            i = R.id.ringtoneSettings;
                        }
                    } else {
                        i = R.id.ringtoneName;
                    }
                } else {
                    i = R.id.ringtone;
                }
            } else {
                i = R.id.play_sound;
            }
        }
        // Reached only when some lookup failed; getResourceName turns i into the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Takes TextViews for ruler, startButton and volumeBar and a MaterialCardView for
     * ringtoneSettings. That is why those fields are declared as View, TextView and ViewGroup
     * rather than the types inflate finds.
     */
    public QuickAlarmDialogBinding(TextView minutesDisplay, TextView ringtoneName, LinearLayout rootContainer, LinearLayout ringtoneContainer, ImageView playSoundIcon, MaterialCardView ringtoneSettings, SwitchMaterial vibrateSwitch, TextView ruler, TextView startButton, TextView volumeBar) {
        this.minutesDisplay = minutesDisplay;
        this.ringtoneName = ringtoneName;
        this.rootContainer = rootContainer;
        this.ringtoneContainer = ringtoneContainer;
        this.playSoundIcon = playSoundIcon;
        this.ringtoneSettings = ringtoneSettings;
        this.vibrateSwitch = vibrateSwitch;
        this.ruler = ruler;
        this.startButton = startButton;
        this.volumeBar = volumeBar;
    }

    public final TextView minutesDisplay;
    public final ImageView playSoundIcon;
    public final LinearLayout ringtoneContainer;
    /**
     * A LinearLayout when built by inflate, or a MaterialCardView from the second constructor.
     */
    public final ViewGroup ringtoneSettings;
    public final TextView ringtoneName;
    /**
     * A RulerView when built by inflate; cast it before using that type's methods.
     */
    public final View ruler;
    public final LinearLayout rootContainer;
    /**
     * A MaterialButton when built by inflate.
     */
    public final TextView startButton;
    public final SwitchMaterial vibrateSwitch;
    /**
     * A Slider when built by inflate.
     */
    public final View volumeBar;
}
