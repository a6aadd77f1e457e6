package app.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.tools.PatternLockView;

/**
 * Steps the pattern lock grid size up or down. Mode 0 increments and every other mode decrements.
 */
public final class GridSizeButtonListener implements View.OnClickListener {
    public final int mode;
    public final k9.o_2 size;
    public final MaterialCardView card;
    public final PatternLockView patternView;

    public GridSizeButtonListener(final k9.o_2 size, final MaterialCardView card, final PatternLockView patternView, final int mode) {
        this.mode = mode;
        this.size = size;
        this.card = card;
        this.patternView = patternView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                i9.a_2.n(size, "$size");
                // There is no bound here, so any limit on the size must come from
                // updatePatternSize.
                size.a++;
                ChallengeFragment.updatePatternSize(this.size, this.card, this.patternView);
                return;
            }
            default: {
                i9.a_2.n(size, "$size");
                size.a--;
                ChallengeFragment.updatePatternSize(this.size, this.card, this.patternView);
                return;
            }
        }
    }
}
