/*
 * Runs on the welcome screen when a step completes. It sets the shared switchEnabled flag, enables
 * the tertiary button and starts the Lottie animation chosen for the current page. Both branches
 * do the same work and differ only in whether the button is enabled before or after the animation
 * is set, so the index does not change the outcome.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.sellefen.deLate.app.Welcome;
import app.binding.SettingsDialogBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class WelcomeAnimationAction implements Function0 {
    public final int index;
    /**
     * Shared with its creator through a Ref, so setting element here is seen by any code holding
     * the same ref.
     */
    public final Ref.BooleanRef switchEnabled;
    /**
     * Animation resource ids indexed by page. Each element is read as a Number, and
     * welcome.pageIndex must be within the list's bounds or get throws.
     */
    public final List motions;
    public final Welcome welcome;

    public WelcomeAnimationAction(Ref.BooleanRef switchEnabled, Welcome welcome, List motions, int index) {
        this.index = index;
        this.switchEnabled = switchEnabled;
        this.welcome = welcome;
        this.motions = motions;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final int index = this.index;
        final List motions = this.motions;
        final Welcome welcome = this.welcome;
        final Ref.BooleanRef switchEnabled = this.switchEnabled;
        switch (index) {
            case 0: {
                final int defaultPageIndex = Welcome.DEFAULT_PAGE_INDEX;
                switchEnabled.element = true;
                final SettingsDialogBinding binding = welcome.binding;
                binding.tertiaryButton.setEnabled(true);
                final SettingsDialogBinding binding2 = welcome.binding;
                // The page index is read when the action runs, not when it was built, so the
                // animation matches the page shown at that moment.
                binding2.anim.setAnimation(((Number) motions.get(welcome.pageIndex)).intValue());
                final SettingsDialogBinding binding3 = welcome.binding;
                final LottieAnimationView animationView = binding3.anim;
                AlarmUtils.fadeInView(animationView, null, 0L, true, 0.0f, 102);
                final SettingsDialogBinding binding4 = welcome.binding;
                // 0 is View.VISIBLE; the view is made visible after the fade starts and before
                // playback begins.
                binding4.anim.setVisibility(0);
                final SettingsDialogBinding binding5 = welcome.binding;
                binding5.anim.playAnimation();
                return unit;
            }
            default: {
                final int defaultPageIndex2 = Welcome.DEFAULT_PAGE_INDEX;
                switchEnabled.element = true;
                final SettingsDialogBinding binding6 = welcome.binding;
                binding6.anim.setAnimation(((Number) motions.get(welcome.pageIndex)).intValue());
                final SettingsDialogBinding binding7 = welcome.binding;
                binding7.tertiaryButton.setEnabled(true);
                final SettingsDialogBinding binding8 = welcome.binding;
                final LottieAnimationView animationView2 = binding8.anim;
                AlarmUtils.fadeInView(animationView2, null, 0L, true, 0.0f, 102);
                final SettingsDialogBinding binding9 = welcome.binding;
                binding9.anim.setVisibility(0);
                final SettingsDialogBinding binding10 = welcome.binding;
                binding10.anim.playAnimation();
                return unit;
            }
        }
    }
}
