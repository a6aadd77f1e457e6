/*
 * Kotlin no-argument action that runs one step on a ChallengeFragment, chosen by index, and
 * returns Unit. Indexes 0 and 1 both click the binding's dynamic image, 2 marks a pending save and
 * opens the challenge picker, and any other index marks the fragment as touched.
 */
package app.ui;

import app.binding.AlarmEditorBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WelcomeAction implements Function0 {
    public final int index;
    public final ChallengeFragment fragment;

    public WelcomeAction(ChallengeFragment alarmEditorFragment, int index) {
        this.index = index;
        this.fragment = alarmEditorFragment;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final int index = this.index;
        final ChallengeFragment fragment = this.fragment;
        switch (index) {
            case 2: {
                final int defaultIndex = ChallengeFragment.defaultIndex;
                // The pending-save flag is set before the picker opens, so it is already true
                // while the picker runs.
                fragment.setHasPendingSave(true);
                ChallengeFragment.showChallengePicker(fragment);
                return unit;
            }
            case 1: {
                final int defaultIndex = ChallengeFragment.defaultIndex;
                final AlarmEditorBaseBinding binding = fragment.binding;
                // performClick runs the image's current click listener as if the image were
                // tapped.
                binding.dynamicImage.performClick();
                return unit;
            }
            case 0: {
                final int defaultIndex = ChallengeFragment.defaultIndex;
                final AlarmEditorBaseBinding binding = fragment.binding;
                binding.dynamicImage.performClick();
                return unit;
            }
            default: {
                final int defaultIndex = ChallengeFragment.defaultIndex;
                fragment.setTouched(true);
                return unit;
            }
        }
    }
}
