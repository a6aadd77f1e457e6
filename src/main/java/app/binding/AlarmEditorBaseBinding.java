package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.h4_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.shawnlin.numberpicker.NumberPicker;

import databinding.BindingBase;
import picker.TimePickerHolder;

public abstract class AlarmEditorBaseBinding extends BindingBase {
    /**
     * Set to 0 in the static block below rather than inline, so it is not a compile-time constant
     * and is not inlined into other classes.
     */
    public static final int INITIAL_VALUE;

    @NonNull
    public final NumberPicker amPmPicker;

    @NonNull
    public final LinearLayout bottomNavLayout;

    /**
     * Null when the included card view was not found; check before use.
     */
    @Nullable
    public final h4_2 cardChBinding;

    @NonNull
    public final MaterialCardView repeatCard;

    @NonNull
    public final MaterialCardView snoozeCard;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialCardView dateCard;

    @NonNull
    public final RecyclerView daysRecyclerView;

    @Nullable
    public final h4_2 descCardBinding;

    @NonNull
    public final ImageView dynamicIcon;

    @NonNull
    public final TextView dynamicTime;

    @NonNull
    public final LinearLayout dynamicTimeDisplay;

    @NonNull
    public final TextView dynamicTimeHint;

    @NonNull
    public final ImageView editableSnoozeBadge;

    @NonNull
    public final LinearLayout editableSnoozeContainer;

    @NonNull
    public final MaterialDivider editableSnoozeDivider;

    @NonNull
    public final SwitchMaterial editableSnoozeSwitch;

    @Nullable
    public final FeaturesCardBinding featuresCardBinding;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    @Nullable
    public final NoteCardBinding noteCardBinding;

    @NonNull
    public final MaterialButton previewAlarmButton;

    @NonNull
    public final LinearLayout quickSnoozeContainer;

    @NonNull
    public final MaterialDivider quickSnoozeDivider;

    @NonNull
    public final SwitchMaterial quickSnoozeSwitch;

    @NonNull
    public final ImageView repeatExpandIcon;

    @NonNull
    public final LinearLayout repeatTitleContainer;

    @NonNull
    public final TextView repeatsText;

    @NonNull
    public final TextView ringTimeText;

    @NonNull
    public final MaterialButton saveAlarmButton;

    /**
     * Both snooze bindings share the TimePickerHolder type; which one is count and which is time
     * depends only on the constructor argument order.
     */
    @Nullable
    public final TimePickerHolder snoozeCountBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialDivider snoozeDivider;

    @NonNull
    public final ImageView snoozeExpandIcon;

    @Nullable
    public final TimePickerHolder snoozeTimeBinding;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout snoozeTitleContainer;

    @Nullable
    public final SoundCardBinding soundCardBinding;

    @NonNull
    public final LinearLayout timePickerLayout;

    @NonNull
    public final View timePickerContainer;

    @Nullable
    public final h4_2 titleCardBinding;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The argument order must match the order a subclass passes values in exactly. Several
     * neighbouring parameters share a type (three h4_2, two TimePickerHolder, many LinearLayout),
     * so swapping two of them still compiles but binds the wrong view.
     */
    public AlarmEditorBaseBinding(@NonNull View _root, @NonNull NumberPicker amPmPicker,
        @NonNull LinearLayout bottomNavLayout, @Nullable h4_2 cardChBinding,
        @NonNull MaterialCardView repeatCard, @NonNull MaterialCardView snoozeCard,
        @NonNull MaterialButton closeButton, @NonNull MaterialCardView dateCard,
        @NonNull RecyclerView daysRecyclerView, @Nullable h4_2 descCardBinding,
        @NonNull ImageView dynamicIcon,
        @NonNull TextView dynamicTime, @NonNull LinearLayout dynamicTimeDisplay,
        @NonNull TextView dynamicTimeHint, @NonNull ImageView editableSnoozeBadge,
        @NonNull LinearLayout editableSnoozeContainer, @NonNull MaterialDivider editableSnoozeDivider,
        @NonNull SwitchMaterial editableSnoozeSwitch, @Nullable FeaturesCardBinding featuresCardBinding,
        @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
        @Nullable NoteCardBinding noteCardBinding, @NonNull MaterialButton previewAlarmButton,
        @NonNull LinearLayout quickSnoozeContainer,
        @NonNull MaterialDivider quickSnoozeDivider,
        @NonNull SwitchMaterial quickSnoozeSwitch, @NonNull ImageView repeatExpandIcon,
        @NonNull LinearLayout repeatTitleContainer, @NonNull TextView repeatsText,
        @NonNull TextView ringTimeText, @NonNull MaterialButton saveAlarmButton,
        @Nullable TimePickerHolder snoozeCountBinding,
        @NonNull LinearLayout contentLayout, @NonNull MaterialDivider snoozeDivider,
        @NonNull ImageView snoozeExpandIcon, @Nullable TimePickerHolder snoozeTimeBinding,
        @NonNull LinearLayout footerLayout, @NonNull LinearLayout snoozeTitleContainer,
        @Nullable SoundCardBinding soundCardBinding, @NonNull LinearLayout timePickerLayout,
        @NonNull View timePickerContainer, @Nullable h4_2 titleCardBinding) {
        // The first argument is passed as null and the last as 0 to the base constructor.
        super(null, _root, 0);
        this.amPmPicker = amPmPicker;
        this.bottomNavLayout = bottomNavLayout;
        this.cardChBinding = cardChBinding;
        this.repeatCard = repeatCard;
        this.snoozeCard = snoozeCard;
        this.closeButton = closeButton;
        this.dateCard = dateCard;
        this.daysRecyclerView = daysRecyclerView;
        this.descCardBinding = descCardBinding;
        this.dynamicIcon = dynamicIcon;
        this.dynamicTime = dynamicTime;
        this.dynamicTimeDisplay = dynamicTimeDisplay;
        this.dynamicTimeHint = dynamicTimeHint;
        this.editableSnoozeBadge = editableSnoozeBadge;
        this.editableSnoozeContainer = editableSnoozeContainer;
        this.editableSnoozeDivider = editableSnoozeDivider;
        this.editableSnoozeSwitch = editableSnoozeSwitch;
        this.featuresCardBinding = featuresCardBinding;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.noteCardBinding = noteCardBinding;
        this.previewAlarmButton = previewAlarmButton;
        this.quickSnoozeContainer = quickSnoozeContainer;
        this.quickSnoozeDivider = quickSnoozeDivider;
        this.quickSnoozeSwitch = quickSnoozeSwitch;
        this.repeatExpandIcon = repeatExpandIcon;
        this.repeatTitleContainer = repeatTitleContainer;
        this.repeatsText = repeatsText;
        this.ringTimeText = ringTimeText;
        this.saveAlarmButton = saveAlarmButton;
        this.snoozeCountBinding = snoozeCountBinding;
        this.contentLayout = contentLayout;
        this.snoozeDivider = snoozeDivider;
        this.snoozeExpandIcon = snoozeExpandIcon;
        this.snoozeTimeBinding = snoozeTimeBinding;
        this.footerLayout = footerLayout;
        this.snoozeTitleContainer = snoozeTitleContainer;
        this.soundCardBinding = soundCardBinding;
        this.timePickerLayout = timePickerLayout;
        this.timePickerContainer = timePickerContainer;
        this.titleCardBinding = titleCardBinding;
    }
}
