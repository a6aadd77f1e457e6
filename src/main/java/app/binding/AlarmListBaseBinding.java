/*
 * Holds the views of the alarms list screen for the concrete bindings to fill. The constructor
 * stores each argument under one or two field names, so pairs such as alarmsList and alarmList, or
 * batteryTipCard and batteryWarning, hold the same view. Its parameter names differ from the field
 * names, so match them by position. Two views, fadingOverlay and quickAlarmsCard, are looked up by
 * id in the root instead of being passed in. inflate builds fragment_alarms through the data
 * binding library.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class AlarmListBaseBinding extends ViewDataBinding {

    public static final int sentinelValue = 0;
    /**
     * Set from the first argument after the view, named accServiceCard in the constructor; unlike
     * most cards here, it has no second name.
     */
    public final CardView otherTipCard;
    public final ExtendedFloatingActionButton actionButton;
    public final MaterialButton tileTipButton;
    public final TextView nextRingText;
    public final MaterialButton lockScreenTipButton;
    public final MaterialButton fullScreenTipButton;
    public final MaterialButton batteryTipButton;
    public final LinearLayout titleContainer;
    public final CardView tipsContainer;
    public final CardView autoStartTipCard;
    public final MaterialButton autoStartTipButton;
    public final CardView lockScreenTipCard;
    public final CardView tileTipCard;
    public final RecyclerView alarmsList;
    public final RecyclerView quickAlarmsList;
    public final CardView fullScreenTipCard;
    public final CardView batteryTipCard;
    public final LinearLayout hintCard;
    public final LottieAnimationView hintAnimation;
    public final TextView titleText;
    public final CardView updateCard;
    /** The title label under the name the alarms page uses. */
    public final TextView title;
    /** The card holding the quick alarms list (R.id.quickAlarmsCard; null where a layout lacks it). */
    public final View quickAlarmsCard;
    /** The setup-warning cards and the alarm list under the names the warning buttons use. */
    public final CardView batteryWarning;
    /**
     * Same card as tileTipCard; the warning names around it are second names for the battery, lock
     * screen, auto start and full screen tip cards.
     */
    public final CardView quickSettingsTileHint;
    public final CardView miLockScreenWarning;
    public final CardView autoStartWarning;
    public final CardView fullScreenIntentWarning;
    /**
     * The same RecyclerView as alarmsList, passed once as recyclerView.
     */
    public final RecyclerView alarmList;
    /**
     * The same RecyclerView as quickAlarmsList, from the disabledRecyclerView argument.
     */
    public final RecyclerView otherAlarmsList;
    /** The "next alarm in ..." label under the name of its id (R.id.alarmNextRing). */
    public final TextView alarmNextRing;
    /** The overlay faded out over the list once it is shown (R.id.fadingOverlay; null where a layout lacks it). */
    public final View fadingOverlay;

    public AlarmListBaseBinding(View view, CardView accServiceCard, ExtendedFloatingActionButton addFab, MaterialButton addQuickSettingButton, TextView nextRingText, MaterialButton allowMiLockScreenButton, MaterialButton allowRunFsiButton, MaterialButton allowRunInBackgroundButton, LinearLayout titleContainer, CardView errorsCard, CardView miAutoStartCard, MaterialButton miAutoStartButton, CardView miLockScreenCard, CardView quickSettingTipCard, RecyclerView recyclerView, RecyclerView disabledRecyclerView, CardView runFsiCard, CardView runInBackgroundCard, LinearLayout tipContainer, LottieAnimationView tipAnimation, TextView titleText, CardView updateCard) {
        // Passes no binding component and zero observed fields, so the base registers no change
        // listeners for this screen.
        super(null, view, 0);
        this.otherTipCard = accServiceCard;
        this.actionButton = addFab;
        this.tileTipButton = addQuickSettingButton;
        this.nextRingText = nextRingText;
        this.lockScreenTipButton = allowMiLockScreenButton;
        this.fullScreenTipButton = allowRunFsiButton;
        this.batteryTipButton = allowRunInBackgroundButton;
        this.titleContainer = titleContainer;
        this.tipsContainer = errorsCard;
        this.autoStartTipCard = miAutoStartCard;
        this.autoStartTipButton = miAutoStartButton;
        this.lockScreenTipCard = miLockScreenCard;
        this.tileTipCard = quickSettingTipCard;
        this.alarmsList = recyclerView;
        this.quickAlarmsList = disabledRecyclerView;
        this.fullScreenTipCard = runFsiCard;
        this.batteryTipCard = runInBackgroundCard;
        this.hintCard = tipContainer;
        this.hintAnimation = tipAnimation;
        this.titleText = titleText;
        this.updateCard = updateCard;
        // The second names below copy references, not views, so a change made through either name
        // reaches the same widget.
        this.title = titleText;
        this.batteryWarning = runInBackgroundCard;
        this.quickSettingsTileHint = quickSettingTipCard;
        this.miLockScreenWarning = miLockScreenCard;
        this.autoStartWarning = miAutoStartCard;
        this.fullScreenIntentWarning = runFsiCard;
        this.alarmList = recyclerView;
        this.otherAlarmsList = disabledRecyclerView;
        this.alarmNextRing = nextRingText;
        this.fadingOverlay = view.findViewById(com.sellefen.deLate.app.R.id.fadingOverlay);
        this.quickAlarmsCard = view.findViewById(com.sellefen.deLate.app.R.id.quickAlarmsCard);
    }

    public static AlarmListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_alarms and returns the binding the library creates for
        // that layout; with attachToRoot true, the new view is also added to root.
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_alarms, root, attachToRoot, null);
    }
}
