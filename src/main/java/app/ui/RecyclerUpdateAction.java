/*
 * No-argument callback that refills the captured RecyclerView with sounds by calling
 * SoundFragment.populateSounds for the captured fragment. Both $r8$classId values do the same work
 * and return Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerUpdateAction implements Function0 {
    public final int $r8$classId;
    public final RecyclerView $recyclerView;
    public final SoundFragment this$0;

    public RecyclerUpdateAction(SoundFragment soundFragment, RecyclerView recyclerView, int i) {
        this.$r8$classId = i;
        this.this$0 = soundFragment;
        this.$recyclerView = recyclerView;
    }

    @Override // functions.Callback0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                int i = SoundFragment.DEFAULT_FILTER;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                // populateSounds is static and takes the fragment explicitly, so this object holds
                // no state beyond its two references.
                SoundFragment.populateSounds(this.this$0, this.$recyclerView);
                break;
            default:
                SoundFragment.populateSounds(this.this$0, this.$recyclerView);
                break;
        }
        return Unit.INSTANCE;
    }
}
