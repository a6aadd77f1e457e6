package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.RingActivity;

import java.util.ArrayList;
import java.util.List;

import app.async.AsyncClickListener;
import app.binding.AlarmRingBaseBinding;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Listener for the ring screen. Kind 0 reveals the greeting views, kind 1 switches to the done
 * animation with confetti on the first repeat, and other kinds attach the snooze action at the
 * end.
 */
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
                ObjectAnimator bodyForeground2 = ObjectAnimator.ofFloat(this.activity.getBinding().greetings, "alpha", 0.0f, 1.0f);
                bodyForeground2.setDuration(300L);
                if (this.activity.getBinding().greetings.getAlpha() == 0.0f) {
                    bodyForeground2.start();
                }
                ObjectAnimator bodyForeground3 = ObjectAnimator.ofFloat(this.activity.getBinding().person, "alpha", 0.0f, 1.0f);
                bodyForeground3.setDuration(300L);
                // Both fades test the greetings alpha, so the person view fades in only while the
                // greetings are still hidden.
                if (this.activity.getBinding().greetings.getAlpha() == 0.0f) {
                    bodyForeground3.start();
                }
                s3.a_2.p(i9.a_2.L0(this.activity), null, new RingDelayTask(this.activity, null), 3);
                return;
            case 1:
                return;
            default:
                AlarmRingBaseBinding binding = this.activity.getBinding();
                RingActivity this_apply = this.activity;
                // The snooze click listener is attached only once this animation has ended.
                binding.snoozeButton.setOnClickListener(new AsyncClickListener(this_apply, 5));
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
                // This runs on each repeat of the animation it listens to. It switches to the done
                // animation and sets the pulsator count to 0.
                ringActivity.getBinding().animationView.setAnimation(R.raw.anim_done);
                ringActivity.getBinding().pulsator.setCount(0);
                LottieAnimationView animationView = ringActivity.getBinding().animationView;
                animationView.getClass();
                animationView.h.b.setRepeatCount(0);
                LottieAnimationView animationView2 = ringActivity.getBinding().animationView;
                i9.a_2.m(animationView2, "animationView");
                AlarmUtils.applyAnimationTheme(ringActivity, animationView2);
                ringActivity.getBinding().animationView.d();
                AlarmRingBaseBinding binding = ringActivity.getBinding();
                List list = i9.a_2.b1(new Integer[]{16572810, 16740973, 16003181, 11832815});
                ba.b_2 timer = new ba.b_2(1600L);
                ba.c_2 emitter = new ba.c_2(timer);
                emitter.b = 1.0f / 20;
                aa.e_2 leftPosition = new aa.e_2(0.0d, 0.5d);
                aa.b_2 party = new aa.b_2(-45, 30, 10.0f, 30.0f, null, list, 0L, leftPosition, null, emitter, 7072);
                // A mirrored copy of the first party, fired from the right edge.
                int angle = party.a - 90;
                aa.e_2 rightPosition = new aa.e_2(1.0d, 0.5d);
                List size = party.f;
                i9.a_2.n(size, "size");
                List colors = party.g;
                i9.a_2.n(colors, "colors");
                List shapes = party.h;
                i9.a_2.n(shapes, "shapes");
                aa.f_2 rotation = party.m;
                i9.a_2.n(rotation, "rotation");
                ba.c_2 partyEmitter = party.n;
                i9.a_2.n(partyEmitter, "emitter");
                aa.b_2 secondParty = new aa.b_2(angle, party.b, party.c, party.d, party.e, size, colors, shapes, party.i, party.j, rightPosition, party.l, rotation, partyEmitter);
                List parties = i9.a_2.b1(new aa.b_2[]{party, secondParty});
                KonfettiView konfettiView = binding.confettiView;
                konfettiView.getClass();
                ArrayList systems = konfettiView.a;
                Iterable iterable = (Iterable) parties;
                // The new systems are collected first and added in one step. invalidate then
                // requests a redraw so they appear.
                ArrayList newSystems = new ArrayList<>(y8.i_2.T1(iterable));
                for (aa.b_2 item : (Iterable<aa.b_2>) iterable) {
                    konfettiView.getOnParticleSystemUpdateListener();
                    newSystems.add(new aa.c_2(item));
                }
                systems.addAll(newSystems);
                konfettiView.invalidate();
                ObjectAnimator topForeground2 = ObjectAnimator.ofFloat(this.activity.getBinding().topBar, "alpha", 1.0f, 0.0f);
                topForeground2.setDuration(300L);
                // The top bar fades out only while it is still fully opaque, so a later repeat
                // does not restart the fade.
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
