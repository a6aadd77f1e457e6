package app.todo;

import android.view.View;

import app.data.SoundMix;

import i9.a_2;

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
                a_2.n(soundMixViewHolder, "");
                a_2.n(soundMix, "$soundMix");
                soundMixViewHolder.onEdit.invoke(soundMix);
                return;
            default:
                SoundMixViewHolder soundMixViewHolder2 = this.holder;
                SoundMix soundMix2 = this.soundMix;
                a_2.n(soundMixViewHolder2, "");
                a_2.n(soundMix2, "$soundMix");
                soundMixViewHolder2.onClick.invoke(soundMix2);
                return;
        }
    }
}
