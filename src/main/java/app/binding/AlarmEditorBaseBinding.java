/*
 * Holds final references to the views of the alarm editor screen so callers can reach them without
 * looking each one up. A subclass finds the views and passes them to the single constructor, which
 * stores each one once. Many views are stored a second time under another field name, and those
 * alias fields point to the very same objects. Included card layouts arrive as their own binding
 * objects and may be null; every field holding one, and the derived noteCard, is then null too.
 * The class binds no data variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.databinding.ViewDataBinding;
import com.sellefen.deLate.app.views.TimePickerHolder;

/**
 * Abstract, so only a subclass can collect the views and supply them; callers can still hold the
 * binding by this type.
 */
public abstract class AlarmEditorBaseBinding extends ViewDataBinding {
    /**
     * Static final, so it is assigned exactly once, by the static initializer, when the class
     * loads.
     */
    public static final int INITIAL_VALUE;

    @NonNull
    public final NumberPicker amPmPicker;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final ChallengesCardBinding cardChBinding;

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

    @NonNull
    public final TextCardBinding descCardBinding;

    @NonNull
    public final ImageView dynamicIcon;

    /** The dynamic-time icon under the name the dynamic-time tip anchors to. */
    public final ImageView dynamic;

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

    @NonNull
    public final ScheduleCardBinding featuresCardBinding;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final AudioNoteCardBinding noteCardBinding;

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
    /** The "rings in" label under the name some callers use. */
    public final TextView ringText;

    @NonNull
    public final MaterialButton saveAlarmButton;

    /**
     * Holds the TimePickerHolder for the included snooze-count view, or null when that include is
     * absent.
     */
    @NonNull
    public final TimePickerHolder snoozeCount;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialDivider snoozeDivider;

    @NonNull
    public final ImageView snoozeExpandIcon;

    @NonNull
    public final TimePickerHolder snoozeTime;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout snoozeTitleContainer;

    @NonNull
    public final SoundCardBinding soundCardBinding;

    @NonNull
    public final LinearLayout timePickerLayout;

    /**
     * Typed as a plain View, so a caller that needs layout-specific methods must cast it.
     */
    @NonNull
    public final View timePickerContainer;

    @NonNull
    public final TextCardBinding titleCardBinding;

    // The editor's callers also name some views after their layout ids: cardChBinding is
    // challengesCardBinding, repeatExpandIcon repeatExpand, snoozeExpandIcon snoozeExpand, the
    // snooze section's content (contentLayout) snoozeCountContainer, and the description card
    // (descCardBinding, whose header toggles it) snoozeHeaderBinding.
    public final ChallengesCardBinding challengesCardBinding;
    /**
     * Alias of repeatExpandIcon: both fields name one ImageView, so a listener or visibility
     * change made through either name shows under the other.
     */
    public final ImageView repeatExpand;
    public final ImageView snoozeExpand;
    public final LinearLayout snoozeCountContainer;
    public final TextCardBinding snoozeHeaderBinding;
    // More caller-side names: the repeat header (snoozeContainer, toggles the repeat days), the
    // date card (backButton, "soon"), the dynamic-time icon (confirmButton), the note card's
    // play icon row (audioNoteCard), the sound card (soundPreview), the title card (titleCard) and
    // the note text field (noteCard.noteInput).
    public final LinearLayout snoozeContainer;
    public final MaterialCardView backButton;
    public final ImageView confirmButton;
    public final AudioNoteCardBinding audioNoteCard;
    public final SoundCardBinding soundPreview;
    public final TextCardBinding titleCard;
    /**
     * Built in the constructor from the note card binding. It is null when that binding is null,
     * so code that reads noteInput must check it first.
     */
    public final NoteCard noteCard;
    /** The features card, whose period row the period slider updates (periodSection.periodTip). */
    public final ScheduleCardBinding periodSection;
    /** The view full-screen popups of the editor (QR scanner, sentences) drop down from: the root. */
    public final View anchorView;
    /** The dynamic (prayer-relative) time icon. */
    public final ImageView dynamicImage;

    /** The note card as the back-press check reads it: its note text field. */
    public static final class NoteCard {
        /**
         * The note card binding's title field, reached here under the name noteInput; both refer
         * to one EditText.
         */
        public final android.widget.EditText noteInput;

        /**
         * Package-private, so only classes in app.binding can create one; in this class the outer
         * constructor does.
         */
        NoteCard(android.widget.EditText noteInput) {
            this.noteInput = noteInput;
        }
    }

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Takes every view by position. Several adjacent parameters share a type, so a subclass that
     * swaps two of them still compiles but fills the wrong fields. Some parameters are renamed on
     * the way in: bottomNavLayout is stored as footerContainer, and snoozeCountBinding and
     * snoozeTimeBinding as snoozeCount and snoozeTime.
     */
    public AlarmEditorBaseBinding(@NonNull View _root, @NonNull NumberPicker amPmPicker,
        @NonNull LinearLayout bottomNavLayout, @Nullable ChallengesCardBinding cardChBinding,
        @NonNull MaterialCardView repeatCard, @NonNull MaterialCardView snoozeCard,
        @NonNull MaterialButton closeButton, @NonNull MaterialCardView dateCard,
        @NonNull RecyclerView daysRecyclerView, @Nullable TextCardBinding descCardBinding,
        @NonNull ImageView dynamicIcon,
        @NonNull TextView dynamicTime, @NonNull LinearLayout dynamicTimeDisplay,
        @NonNull TextView dynamicTimeHint, @NonNull ImageView editableSnoozeBadge,
        @NonNull LinearLayout editableSnoozeContainer, @NonNull MaterialDivider editableSnoozeDivider,
        @NonNull SwitchMaterial editableSnoozeSwitch, @Nullable ScheduleCardBinding featuresCardBinding,
        @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
        @Nullable AudioNoteCardBinding noteCardBinding, @NonNull MaterialButton previewAlarmButton,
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
        @NonNull View timePickerContainer, @Nullable TextCardBinding titleCardBinding) {
        // No binding component and zero local field ids, so the superclass registers no observable
        // fields for this binding.
        super(null, _root, 0);
        this.amPmPicker = amPmPicker;
        this.footerContainer = bottomNavLayout;
        this.cardChBinding = cardChBinding;
        this.repeatCard = repeatCard;
        this.snoozeCard = snoozeCard;
        this.closeButton = closeButton;
        this.dateCard = dateCard;
        this.daysRecyclerView = daysRecyclerView;
        this.descCardBinding = descCardBinding;
        this.dynamicIcon = dynamicIcon;
        // dynamicIcon ends up under four names: dynamicIcon, dynamic, confirmButton and
        // dynamicImage. All four are the same ImageView.
        this.dynamic = dynamicIcon;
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
        this.ringText = ringTimeText;
        this.saveAlarmButton = saveAlarmButton;
        this.snoozeCount = snoozeCountBinding;
        this.contentLayout = contentLayout;
        this.snoozeDivider = snoozeDivider;
        this.snoozeExpandIcon = snoozeExpandIcon;
        this.snoozeTime = snoozeTimeBinding;
        this.footerLayout = footerLayout;
        this.snoozeTitleContainer = snoozeTitleContainer;
        this.soundCardBinding = soundCardBinding;
        this.timePickerLayout = timePickerLayout;
        this.timePickerContainer = timePickerContainer;
        this.titleCardBinding = titleCardBinding;
        // From here to the noteCard line, each field except anchorView repeats a reference already
        // stored above; no second view is created.
        this.challengesCardBinding = cardChBinding;
        this.repeatExpand = repeatExpandIcon;
        this.snoozeExpand = snoozeExpandIcon;
        this.snoozeCountContainer = contentLayout;
        this.snoozeHeaderBinding = descCardBinding;
        this.snoozeContainer = repeatTitleContainer;
        this.backButton = dateCard;
        this.confirmButton = dynamicIcon;
        this.audioNoteCard = noteCardBinding;
        this.soundPreview = soundCardBinding;
        this.titleCard = titleCardBinding;
        this.periodSection = featuresCardBinding;
        // The same View the superclass receives as its root, stored under a field name of its own.
        this.anchorView = _root;
        this.dynamicImage = dynamicIcon;
        // Reads noteCardBinding.title only after the null check. With no note card, noteCard stays
        // null rather than throwing a NullPointerException here.
        this.noteCard = noteCardBinding == null ? null : new NoteCard(noteCardBinding.title);
    }
}
