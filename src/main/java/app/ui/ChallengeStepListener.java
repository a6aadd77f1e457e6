/*
 * Handles clicks on the step buttons of a challenge editor. Each mode nudges a counter of the
 * shared CompositeKey, then asks ChallengeFragment.updateChallenge to redraw using the captured
 * views. Modes 0 and 1 raise or lower minor within 0..4, and modes 2 and 3 raise or lower patch
 * within 1..10. Any other mode redraws without changing anything.
 */
package app.ui;

import android.view.View;

import app.data.CompositeKey;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeStepListener implements View.OnClickListener {
    public final int mode;
    public final CompositeKey challenge;
    public final View anchorView;
    public final View bottomSheetView;
    public final ChallengeFragment owner;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                checkCaptured();
                final int difficulty = challenge.minor;
                // The bound is checked by equality, so minor stays in 0..4 only if it starts
                // there. At 4, the click neither changes it nor redraws.
                if (difficulty != 4) {
                    challenge.minor = difficulty + 1;
                    ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, true);
                }
                return;
            }
            case 1: {
                checkCaptured();
                int difficulty = challenge.minor;
                if (difficulty != 0) {
                    difficulty--;
                    challenge.minor = difficulty;
                    ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, true);
                }
                return;
            }
            case 2: {
                checkCaptured();
                final int count = challenge.patch;
                // Unlike the other steps, the update runs even at the cap of 10. It always passes
                // false, the flag every patch change uses.
                if (count != 10) {
                    challenge.patch = count + 1;
                }
                ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, false);
                return;
            }
            case 3: {
                checkCaptured();
                int count = challenge.patch;
                // Example: a patch of 1 is left alone with no redraw, while a patch of 5 becomes 4
                // and is redrawn.
                if (count != 1) {
                    count--;
                    challenge.patch = count;
                    ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, false);
                }
                return;
            }
            default: {
                checkCaptured();
                ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, true);
                return;
            }
        }
    }

    /**
     * Throws on the first captured reference that is null, before any counter is touched.
     */
    private void checkCaptured() {
        Intrinsics.checkNotNullParameter(challenge, "$challenge");
        Intrinsics.checkNotNullParameter(anchorView, "$this_apply");
        Intrinsics.checkNotNullParameter(bottomSheetView, "$bottomSheetView");
        Intrinsics.checkNotNullParameter(owner, "this$0");
    }

    public ChallengeStepListener(final CompositeKey challenge, final View anchorView, final View bottomSheetView, final ChallengeFragment owner, final int mode) {
        this.mode = mode;
        this.challenge = challenge;
        this.anchorView = anchorView;
        this.bottomSheetView = bottomSheetView;
        this.owner = owner;
    }
}
