/*
 * Long-press listener that changes a shared pattern size by 10 and passes it, with the card and
 * lock view, to ChallengeFragment.updatePatternSize. Two listeners can share one IntRef, so a grow
 * press and a shrink press act on the same value.
 */
package app.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.tools.PatternLockView;

import kotlin.jvm.internal.Ref.IntRef;

public final class SizeLongClickListener implements View.OnLongClickListener {

    // 0 grows the size by 10, any other value shrinks it by 10.
    public final int kind;
    /**
     * A shared mutable box: updatePatternSize sees the value after the change, so with kind 0 a
     * size of 120 arrives as 130. No bound is applied in this class.
     */
    public final IntRef size;
    public final MaterialCardView card;
    public final PatternLockView lockView;

    public SizeLongClickListener(IntRef count, MaterialCardView view, PatternLockView lockView, int i) {
        kind = i;
        size = count;
        card = view;
        this.lockView = lockView;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                int i = ChallengeFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.size, "$size");
                this.size.element += 10;
                ChallengeFragment.updatePatternSize(this.size, this.card, this.lockView);
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            default:
                int i2 = ChallengeFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.size, "$size");
                this.size.element -= 10;
                ChallengeFragment.updatePatternSize(this.size, this.card, this.lockView);
                return true;
        }
    }
}
