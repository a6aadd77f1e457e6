/*
 * Builds the binding for a multi-page onboarding layout. The layout has a cover and animation,
 * language and page navigation buttons, a first-alarm time picker, a bedtime reminder switch and a
 * challenge radio group. mapBindings fills 28 slots by id, and the private constructor casts
 * twenty-two of them and passes them to the SettingsDialogBinding constructor. It then clears the
 * RelativeLayout root's tag, registers the binding on the root and sets one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.sellefen.deLate.app.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class OnboardingAlarmBinding extends SettingsDialogBinding {
  public long dirtyFlags = -1;

  public OnboardingAlarmBinding(View root) {
    // There are 28 slots: slot 0 for the root plus the 27 ids in VIEW_IDS. A new id needs this
    // count raised above its index.
    this(root, mapBindings(null, root, 28, null, VIEW_IDS));
  }

  private OnboardingAlarmBinding(View root, Object[] bindings) {
    // Argument order is set by the SettingsDialogBinding constructor, not by slot number. The
    // first argument is the alarmTimeSelected button (slot 27) and the second the amPM picker
    // (slot 18), while the hour and minute pickers come later as slots 16 and 17. Five
    // MaterialButtons, five TextViews and three NumberPickers share types, so a swap among them
    // compiles and binds the wrong view.
    super(root, ((MaterialButton) bindings[27]), ((NumberPicker) bindings[18]), ((LottieAnimationView) bindings[3]), ((ImageView) bindings[2]), ((MaterialSwitch) bindings[20]), ((CardView) bindings[19]), ((MaterialButton) bindings[10]), ((MaterialButton) bindings[8]), ((RadioGroup) bindings[21]), ((FrameLayout) bindings[1]), ((TextView) bindings[13]), ((TextView) bindings[14]), ((LinearLayout) bindings[12]), ((MaterialButton) bindings[11]), ((NumberPicker) bindings[16]), ((NumberPicker) bindings[17]), ((TextView) bindings[9]), ((MaterialButton) bindings[6]), ((RadioButton) bindings[22]), ((TextView) bindings[5]), ((LinearLayout) bindings[15]), ((TextView) bindings[4]));
    // Views that are type-checked but not kept by the binding
    LinearLayout pageNavigation = (LinearLayout) bindings[7];
    RadioButton radioCaptcha = (RadioButton) bindings[25];
    RadioButton radioMath = (RadioButton) bindings[23];
    RadioButton radioShake = (RadioButton) bindings[24];
    RadioButton radioTouch = (RadioButton) bindings[26];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this instance later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Setting a single dirty bit makes the first requestRebind() call treat the binding as needing an
      // update.
      dirtyFlags = 0x1L;
    }
    // requestRebind schedules the pending bindings for a later frame instead of running them now,
    // so the constructor returns with the dirty bit still set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  /**
   * Maps each view id to its slot. The static block runs at class initialization, before any
   * constructor reads the map through mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.cover, 1);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.appIcon, 2);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.anim, 3);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.title, 4);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.subtitle, 5);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.persianLanguage, 6);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.pageNavigation, 7);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.buttonPrevious, 8);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.pageIndicator, 9);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.buttonNext, 10);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.getStarted, 11);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.firstAlarmTime, 12);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.firstAlarmSetupTip, 13);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.firstAlarmSetupTitle, 14);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.timePicker, 15);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.hour, 16);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.minute, 17);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.amPM, 18);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.bedtimeReminderContainer, 19);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.bedtimeEnabled, 20);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.challengesRadioGroup, 21);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.radioDisabled, 22);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.radioMath, 23);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.radioShake, 24);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.radioCaptcha, 25);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.radioTouch, 26);
    OnboardingAlarmBinding.VIEW_IDS.put(R.id.alarmTimeSelected, 27);
  }
}
