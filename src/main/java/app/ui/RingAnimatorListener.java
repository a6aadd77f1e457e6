/*
 * Handles animator events on the alarm ring screen, with kind choosing the stage. Kind 0 fades in
 * the greeting and person views when its animation ends, then launches RingDelayTask. Kind 1
 * reacts on repeat: it swaps the looping animation for a one-shot finish animation, fires confetti
 * from both side edges and fades the top bar out. Any other kind attaches the snooze button's
 * click handler when its animation ends. All visual state lives in the RingActivity binding, and
 * this listener holds only the activity and kind.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.RingActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.AlarmRingBaseBinding;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class RingAnimatorListener implements Animator.AnimatorListener {

    // Selects which stage of the ring screen animation this listener handles.
    public final int kind;
    public final RingActivity activity;

    public RingAnimatorListener(RingActivity ringActivity, int i) {
        kind = i;
        activity = ringActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                // Each fade runs for 300 ms, from fully transparent to opaque.
                ObjectAnimator bodyForeground2 = ObjectAnimator.ofFloat(this.activity.getBinding().greetings, "alpha", 0.0f, 1.0f);
                bodyForeground2.setDuration(300L);
                // The fade starts only while the greeting is still fully transparent, so a second
                // end event does not replay it.
                if (this.activity.getBinding().greetings.getAlpha() == 0.0f) {
                    bodyForeground2.start();
                }
                ObjectAnimator bodyForeground3 = ObjectAnimator.ofFloat(this.activity.getBinding().person, "alpha", 0.0f, 1.0f);
                bodyForeground3.setDuration(300L);
                // The person fade is gated on the greeting's alpha, not its own; start sets the
                // greeting to its start value of 0, so when the first fade has just started this
                // check still passes and both fade in together.
                if (this.activity.getBinding().greetings.getAlpha() == 0.0f) {
                    bodyForeground3.start();
                }
                // Launched in the activity's lifecycle scope, so RingDelayTask is cancelled along
                // with that scope when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RingDelayTask(this.activity, null));
                return;
            // Kind 1 does its work on repeat rather than on end.
            case 1:
                return;
            default:
                AlarmRingBaseBinding binding = this.activity.getBinding();
                RingActivity this_apply = this.activity;
                // The snooze button gets this click handler only after the animation ends.
                binding.snoozeButton.setOnClickListener(new RingActivityClickListener(this_apply, 1));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
            default:
                return;
            case 1:
                RingActivity ringActivity = this.activity;
                // The new animation replaces the running one, and the repeat count is dropped to 0
                // below, so it plays once.
                ringActivity.getBinding().animationView.setAnimation(R.raw.anim_done);
                ringActivity.getBinding().pulsator.setCount(0);
                LottieAnimationView animationView = ringActivity.getBinding().animationView;
                animationView.getClass();
                animationView.setRepeatCount(0);
                LottieAnimationView animationView2 = ringActivity.getBinding().animationView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animationView2, "animationView");
                AlarmUtils.applyAnimationTheme(ringActivity, animationView2);
                ringActivity.getBinding().animationView.playAnimation();
                AlarmRingBaseBinding binding = ringActivity.getBinding();
                // Confetti colours as packed RGB integers, shared by both bursts.
                List list = kotlin.collections.CollectionsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
                // 20 pieces a second for 1.6 s from the left edge, and a mirrored burst from the right.
                nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(1600L, java.util.concurrent.TimeUnit.MILLISECONDS).perSecond(20);
                nl.dionsegijn.konfetti.core.models.Size.Companion sizes = nl.dionsegijn.konfetti.core.models.Size.Companion;
                List size = kotlin.collections.CollectionsKt.listOf(new nl.dionsegijn.konfetti.core.models.Size[]{sizes.getSMALL(), sizes.getMEDIUM(), sizes.getLARGE()});
                List shapes = kotlin.collections.CollectionsKt.listOf(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE});
                // The first burst starts at the left edge halfway down (relative 0.0, 0.5), aimed
                // at angle -45 with spread 30, speed 10 to 30 and damping 0.9, and its pieces live
                // 2000 ms and fade out.
                nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.Party(-45, 30, 10.0f, 30.0f, 0.9f, size, list, shapes, 2000L, true, new nl.dionsegijn.konfetti.core.Position.Relative(0.0d, 0.5d), 0, new nl.dionsegijn.konfetti.core.Rotation(), emitter);
                // The mirror burst copies every setting but moves to the right edge (1.0, 0.5) and
                // turns the angle by -90, so -45 becomes -135; both bursts share one emitter
                // config.
                nl.dionsegijn.konfetti.core.Party secondParty = party.copy(party.getAngle() - 90, party.getSpread(), party.getSpeed(), party.getMaxSpeed(), party.getDamping(), size, list, shapes, party.getTimeToLive(), party.getFadeOutEnabled(), new nl.dionsegijn.konfetti.core.Position.Relative(1.0d, 0.5d), party.getDelay(), party.getRotation(), emitter);
                binding.confettiView.start(kotlin.collections.CollectionsKt.listOf(new nl.dionsegijn.konfetti.core.Party[]{party, secondParty}));
                ObjectAnimator topForeground2 = ObjectAnimator.ofFloat(this.activity.getBinding().topBar, "alpha", 1.0f, 0.0f);
                topForeground2.setDuration(300L);
                // The top bar fades out over 300 ms only if it is fully opaque, so later repeat
                // events do not restart the fade.
                if (this.activity.getBinding().topBar.getAlpha() == 1.0f) {
                    topForeground2.start();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {}
}
