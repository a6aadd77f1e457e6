/*
 * Runs one of two UI updates on an AlarmsFragment, chosen by the mode given at construction: mode
 * 0 fades the fragment's overlay out, and any other mode animates the next-ring label to the
 * empty-list text.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmViewRunnable implements Runnable {
    public final int mode;
    public final AlarmsFragment owner;

    public AlarmViewRunnable(AlarmsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Alpha goes from 1 to 0 over 700 ms, which leaves the overlay fully transparent
                // but still part of the layout.
                ObjectAnimator animation = ObjectAnimator.ofFloat(this.owner.getBinding().fadingOverlay, "alpha", 1.0F, 0.0F);
                animation.setDuration(700L);
                animation.start();
                break;
            default:
                TextView nextRingView = this.owner.getBinding().alarmNextRing;
                Intrinsics.checkNotNullExpressionValue(nextRingView, "alarmNextRing");
                String emptyText = this.owner.getString(R.string.empty_list);
                Intrinsics.checkNotNullExpressionValue(emptyText, "getString(...)");
                AlarmUtils.animateText(nextRingView, emptyText, 550L, 0L, 8);
        }

    }
}
