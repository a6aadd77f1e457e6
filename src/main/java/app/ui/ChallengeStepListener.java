package app.ui;

import android.view.View;

import app.data.CompositeKey;

/**
 * Challenge setting steppers. Difficulty stays within 0 to 4 and count within 1 to 10.
 */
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
                final int difficulty = challenge.difficulty;
                // At the top difficulty of 4 the click does nothing, so the value stays in range.
                if (difficulty != 4) {
                    challenge.difficulty = difficulty + 1;
                    ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, true);
                }
                return;
            }
            case 1: {
                checkCaptured();
                int difficulty = challenge.difficulty;
                if (difficulty != 0) {
                    difficulty--;
                    challenge.difficulty = difficulty;
                    ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, true);
                }
                return;
            }
            case 2: {
                checkCaptured();
                final int count = challenge.count;
                if (count != 10) {
                    challenge.count = count + 1;
                }
                // Unlike the other steppers, this one refreshes even at the cap of 10, passing
                // false as in the count case below.
                ChallengeFragment.updateChallenge(this.challenge, this.anchorView, this.bottomSheetView, this.owner, false);
                return;
            }
            case 3: {
                checkCaptured();
                int count = challenge.count;
                // Count never drops below 1, and nothing is refreshed at that floor.
                if (count != 1) {
                    count--;
                    challenge.count = count;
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
     * Only null checks on the captured values; nothing is changed.
     */
    private void checkCaptured() {
        i9.a_2.n(challenge, "$challenge");
        i9.a_2.n(anchorView, "$this_apply");
        i9.a_2.n(bottomSheetView, "$bottomSheetView");
        i9.a_2.n(owner, "this$0");
    }

    public ChallengeStepListener(final CompositeKey challenge, final View anchorView, final View bottomSheetView, final ChallengeFragment owner, final int mode) {
        this.mode = mode;
        this.challenge = challenge;
        this.anchorView = anchorView;
        this.bottomSheetView = bottomSheetView;
        this.owner = owner;
    }
}
