/*
 * Routes a tap on a sound mix row to one of its holder's callbacks, chosen by the action code
 * given at construction: 0 calls onEdit, 2 calls onDelete, and any other code calls onClick. The
 * SoundMix captured at construction is the argument the callback receives.
 */
package app.todo;

import android.view.View;

import app.data.SoundMix;

import kotlin.jvm.internal.Intrinsics;

public final class SoundMixClickListener implements View.OnClickListener {
    public final int action;
    public final SoundMix soundMix;
    public final SoundMixViewHolder holder;

    public SoundMixClickListener(SoundMixViewHolder soundMixViewHolder, SoundMix soundMix, int action) {
        this.action = action;
        this.holder = soundMixViewHolder;
        this.soundMix = soundMix;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SoundMixViewHolder soundMixViewHolder = this.holder;
                SoundMix soundMix = this.soundMix;
                Intrinsics.checkNotNullParameter(soundMixViewHolder, "");
                Intrinsics.checkNotNullParameter(soundMix, "$soundMix");
                soundMixViewHolder.onEdit.invoke(soundMix);
                return;
            // Unlike the other cases, this one makes no null checks before calling the callback.
            case 2:
                this.holder.onDelete.invoke(this.soundMix);
                return;
            // Every code other than 0 and 2, including 1, lands here.
            default:
                SoundMixViewHolder soundMixViewHolder2 = this.holder;
                SoundMix soundMix2 = this.soundMix;
                Intrinsics.checkNotNullParameter(soundMixViewHolder2, "");
                Intrinsics.checkNotNullParameter(soundMix2, "$soundMix");
                soundMixViewHolder2.onClick.invoke(soundMix2);
                return;
        }
    }
}
