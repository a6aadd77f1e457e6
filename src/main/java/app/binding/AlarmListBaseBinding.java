package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.PopupBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Shared base for alarm list layouts; subclasses pass in already-cast views, and any argument may
 * be null when their layout lacks that view.
 */
public abstract class AlarmListBaseBinding extends PopupBinding {

    /**
     * Not read anywhere in this class.
     */
    public static final int sentinelValue = 0;
    public final CardView accServiceCard;
    public final ExtendedFloatingActionButton addFab;
    public final MaterialButton addQuickSettingButton;
    public final TextView nextRingText;
    public final MaterialButton allowMiLockScreenButton;
    public final MaterialButton allowRunFsiButton;
    public final MaterialButton allowRunInBackgroundButton;
    public final LinearLayout titleContainer;
    public final CardView errorsCard;
    public final CardView miAutoStartCard;
    public final MaterialButton miAutoStartButton;
    public final CardView miLockScreenCard;
    public final CardView quickSettingTipCard;
    public final RecyclerView recyclerView;
    public final RecyclerView disabledRecyclerView;
    public final CardView runFsiCard;
    public final CardView runInBackgroundCard;
    public final LinearLayout tipContainer;
    public final LottieAnimationView tipAnimation;
    public final TextView titleText;
    public final CardView updateCard;

    /**
     * Argument order must match the subclass constructors exactly; many neighbours share a type,
     * so swapping two of them still compiles and binds the wrong view.
     */
    public AlarmListBaseBinding(View view, CardView accServiceCard, ExtendedFloatingActionButton addFab, MaterialButton addQuickSettingButton, TextView nextRingText, MaterialButton allowMiLockScreenButton, MaterialButton allowRunFsiButton, MaterialButton allowRunInBackgroundButton, LinearLayout titleContainer, CardView errorsCard, CardView miAutoStartCard, MaterialButton miAutoStartButton, CardView miLockScreenCard, CardView quickSettingTipCard, RecyclerView recyclerView, RecyclerView disabledRecyclerView, CardView runFsiCard, CardView runInBackgroundCard, LinearLayout tipContainer, LottieAnimationView tipAnimation, TextView titleText, CardView updateCard) {
        // No component is passed and the base is given 0; the root view is the only object handed
        // over.
        super(null, view, 0);
        this.accServiceCard = accServiceCard;
        this.addFab = addFab;
        this.addQuickSettingButton = addQuickSettingButton;
        this.nextRingText = nextRingText;
        this.allowMiLockScreenButton = allowMiLockScreenButton;
        this.allowRunFsiButton = allowRunFsiButton;
        this.allowRunInBackgroundButton = allowRunInBackgroundButton;
        this.titleContainer = titleContainer;
        this.errorsCard = errorsCard;
        this.miAutoStartCard = miAutoStartCard;
        this.miAutoStartButton = miAutoStartButton;
        this.miLockScreenCard = miLockScreenCard;
        this.quickSettingTipCard = quickSettingTipCard;
        this.recyclerView = recyclerView;
        this.disabledRecyclerView = disabledRecyclerView;
        this.runFsiCard = runFsiCard;
        this.runInBackgroundCard = runInBackgroundCard;
        this.tipContainer = tipContainer;
        this.tipAnimation = tipAnimation;
        this.titleText = titleText;
        this.updateCard = updateCard;
    }
}
