/*
 * Abstract binding that holds the views of a settings dialog layout: buttons, number pickers, an
 * animation, a switch, a radio group and texts. The constructor copies each argument into a field,
 * then stores four of them again under second names, so fields in both sets refer to the same view
 * objects. Nothing is bound beyond these references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class SettingsDialogBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final NumberPicker numberPicker;
    public final LottieAnimationView anim;
    public final ImageView iconImage;
    public final MaterialSwitch switchToggle;
    public final CardView cardContainer;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final RadioGroup optionGroup;
    public final FrameLayout frameContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout firstAlarmTime;
    public final MaterialButton skipButton;
    public final NumberPicker firstPicker;
    public final NumberPicker secondPicker;
    public final TextView valueText;
    public final MaterialButton footerButton;
    public final RadioButton choiceButton;
    public final TextView subtitle;
    public final LinearLayout bottomLayout;
    public final TextView title;
    /** The same views again under their layout ids (timePicker, challengesRadioGroup, firstAlarmSetupTip, firstAlarmSetupTitle), as the welcome steps read them. */
    public final LinearLayout timePicker;
    public final RadioGroup challengesRadioGroup;
    public final TextView firstAlarmSetupTip;
    public final TextView firstAlarmSetupTitle;

    /**
     * Arguments are positional, and several share a type, so the compiler cannot catch two swapped
     * buttons, pickers or texts.
     */
    public SettingsDialogBinding(View rootView, MaterialButton btn1, NumberPicker picker1, LottieAnimationView anim, ImageView icon, MaterialSwitch switchView, CardView card, MaterialButton btn2, MaterialButton btn3, RadioGroup group, FrameLayout frame, TextView title, TextView subtitle, LinearLayout content, MaterialButton btn4, NumberPicker picker2, NumberPicker picker3, TextView value, MaterialButton btn5, RadioButton radio, TextView caption, LinearLayout bottom, TextView footer) {
        super(null, rootView, 0);
        this.primaryButton = btn1;
        this.numberPicker = picker1;
        this.anim = anim;
        this.iconImage = icon;
        this.switchToggle = switchView;
        this.cardContainer = card;
        this.secondaryButton = btn2;
        this.tertiaryButton = btn3;
        this.optionGroup = group;
        this.frameContainer = frame;
        this.titleText = title;
        this.subtitleText = subtitle;
        // firstAlarmTime holds the content layout argument, not the bottom one.
        this.firstAlarmTime = content;
        this.skipButton = btn4;
        this.firstPicker = picker2;
        this.secondPicker = picker3;
        this.valueText = value;
        this.footerButton = btn5;
        this.choiceButton = radio;
        // The caption argument is stored as subtitle and the footer argument as title, so these
        // two fields hold different views from subtitleText and titleText.
        this.subtitle = caption;
        this.bottomLayout = bottom;
        this.title = footer;
        // timePicker is the bottom layout, challengesRadioGroup is optionGroup, firstAlarmSetupTip
        // is titleText and firstAlarmSetupTitle is subtitleText.
        this.timePicker = bottom;
        this.challengesRadioGroup = group;
        this.firstAlarmSetupTip = title;
        this.firstAlarmSetupTitle = subtitle;
    }
}
