/*
 * Holds typed references to the views of the alarm ring screen, so callers reach them as public
 * final fields instead of looking each one up by id. A subclass resolves the views and hands them
 * to the single constructor, which stores each one exactly once. Four fields are aliases that
 * share a view with another field, so any change made through either name affects the same widget.
 * The snooze container is the only view found here by id on the root view rather than passed in.
 */
package app.binding;

import android.view.View;
import android.widget.DigitalClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Every field is final and assigned only in the constructor, so the set of views is fixed for the
 * life of the binding.
 */
public abstract class AlarmRingBaseBinding extends androidx.databinding.ViewDataBinding {
    public final LottieAnimationView alarmDismiss;
    public final TextView alarmName;
    public final MaterialButton snoozeButton;
    public final TextView snoozeDisabled;
    public final ImageView snoozeEditIcon;
    public final MaterialButton snoozePlus1Button;
    public final MaterialButton snoozePlus5Button;
    public final ImageView snoozeResetIcon;
    public final TextView snoozeStat;
    public final RelativeLayout animationContainer;
    public final LottieAnimationView animationView;
    public final RelativeLayout bottomSheet;
    public final FrameLayout challengeContainer;
    public final TextView clock;
    public final ImageView closeIcon;
    public final KonfettiView confettiView;
    public final CoordinatorLayout rootLayout;
    public final DigitalClock digitalClock;
    public final TextView greetings;
    public final RelativeLayout lockScreenView;
    public final TextView muteCountDown;
    public final TextView person;
    public final PulsatorLayout pulsator;
    public final TextView repeat;

    /** The challenge-progress label ("1/3") under the name the captcha check uses; the same view as repeat. */
    public final TextView progress;
    public final TextView snoozed;
    public final TextView soundAgainIn;
    public final TextView swipeTip;
    public final RelativeLayout topBar;
    /** The clock with the time the alarm rang at (RingActivity.updateClock); the same view as clock. */
    public final TextView inputField;

    /** The dismiss control shown when snoozing is not allowed; the same view as alarmDismiss. */
    public final LottieAnimationView dismissButton;

    /** The container of the snooze controls (hidden when snoozing is not allowed). */
    public final View snoozeLayout;

    /**
     * Arguments are matched by position, not by name, so a change to this parameter order must be
     * repeated in every subclass's super call. Otherwise views of the same type, such as the many
     * TextView arguments, would be swapped without any compile error.
     */
    public AlarmRingBaseBinding(final View rootView, final LottieAnimationView dismissAnimation,
            final TextView alarmName, final MaterialButton snoozeButton, final TextView snoozeDisabled,
            final ImageView snoozeEditIcon, final MaterialButton snoozePlus1Button,
            final MaterialButton snoozePlus5Button, final ImageView snoozeResetIcon, final TextView snoozeStat,
            final RelativeLayout animationContainer, final LottieAnimationView animationView,
            final RelativeLayout bottomSheet, final FrameLayout challengeContainer, final TextView clock,
            final ImageView closeIcon, final KonfettiView confettiView, final CoordinatorLayout rootLayout,
            final DigitalClock digitalClock, final TextView greetings, final RelativeLayout lockScreenView,
            final TextView muteCountDown, final TextView person, final PulsatorLayout pulsator, final TextView repeat,
            final TextView snoozed, final TextView soundAgainIn, final TextView swipeTip,
            final RelativeLayout topBar) {
        // The super call registers no binding component and zero observed local fields, because
        // this binding tracks no variables.
        super(null, rootView, 0);
        // The dismissAnimation argument is stored here and again in dismissButton below.
        this.alarmDismiss = dismissAnimation;
        this.alarmName = alarmName;
        this.snoozeButton = snoozeButton;
        this.snoozeDisabled = snoozeDisabled;
        this.snoozeEditIcon = snoozeEditIcon;
        this.snoozePlus1Button = snoozePlus1Button;
        this.snoozePlus5Button = snoozePlus5Button;
        this.snoozeResetIcon = snoozeResetIcon;
        this.snoozeStat = snoozeStat;
        this.animationContainer = animationContainer;
        this.animationView = animationView;
        this.bottomSheet = bottomSheet;
        this.challengeContainer = challengeContainer;
        // This view is stored twice: here and in inputField on the next line.
        this.clock = clock;
        this.inputField = clock;
        this.dismissButton = dismissAnimation;
        // The container is resolved when the binding is built. If the root has no view with that
        // id, findViewById returns null, so callers that hide or show it must allow for null.
        this.snoozeLayout = rootView.findViewById(com.sellefen.deLate.app.R.id.snoozeContainer);
        this.closeIcon = closeIcon;
        this.confettiView = confettiView;
        this.rootLayout = rootLayout;
        this.digitalClock = digitalClock;
        this.greetings = greetings;
        this.lockScreenView = lockScreenView;
        this.muteCountDown = muteCountDown;
        this.person = person;
        this.pulsator = pulsator;
        // This view is stored twice: here and in progress on the next line.
        this.repeat = repeat;
        this.progress = repeat;
        this.snoozed = snoozed;
        this.soundAgainIn = soundAgainIn;
        this.swipeTip = swipeTip;
        this.topBar = topBar;
    }
}
