/*
 * Grow and shrink buttons for a pattern grid. Mode 0 adds one to the shared size and any other
 * mode subtracts one; ChallengeFragment.updatePatternSize then redraws the card and pattern view
 * from the new value.
 */
package app.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.tools.PatternLockView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GridSizeButtonListener implements View.OnClickListener {
    public final int mode;
    /**
     * The two buttons share this IntRef, so each sees the other's changes. No bound is applied
     * here.
     */
    public final Ref.IntRef size;
    public final MaterialCardView card;
    public final PatternLockView patternView;

    public GridSizeButtonListener(final Ref.IntRef size, final MaterialCardView card, final PatternLockView patternView, final int mode) {
        this.mode = mode;
        this.size = size;
        this.card = card;
        this.patternView = patternView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(size, "$size");
                // Example: a size of 3 becomes 4 before updatePatternSize sees it.
                size.element++;
                ChallengeFragment.updatePatternSize(this.size, this.card, this.patternView);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(size, "$size");
                size.element--;
                ChallengeFragment.updatePatternSize(this.size, this.card, this.patternView);
                return;
            }
        }
    }
}
