/*
 * Handles clicks on a sound item held by a PremiumFragment, with one of two behaviours picked by
 * the constructor. (PremiumFragment, Uri, String) gives mode 0 and (PremiumFragment, String, Uri)
 * gives mode 1. Mode 0 shows a downloading label and passes the URI and sound id to
 * AlarmUtils.downloadMp3File with a ModelListener. Mode 1 toggles the sound in the holder's
 * SoundMix. Removing it stops and releases its MediaPlayer; adding it starts a looping player,
 * after a premium check and a five-player limit. The counter text is set from the player count
 * after each change.
 */
package app.todo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import java.util.Iterator;
import java.util.List;

import app.binding.SoundItemBaseBinding;
import app.data.SoundMix;
import app.ui.AlarmUtils;
import app.ui.callbacks.ModelListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class SoundClickListener implements View.OnClickListener {
    // 0 downloads the sound, 1 adds it to or removes it from the mix
    public final int mode;
    public final PremiumFragment this$0;
    public final Uri $uri;
    public final String $nameId;

    public SoundClickListener(PremiumFragment premiumFragment, Uri uri, String str) {
        this.mode = 0;
        this.this$0 = premiumFragment;
        this.$uri = uri;
        this.$nameId = str;
    }

    public SoundClickListener(PremiumFragment premiumFragment, String str, Uri uri) {
        this.mode = 1;
        this.this$0 = premiumFragment;
        this.$nameId = str;
        this.$uri = uri;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumFragment holder = this.this$0;
        String nameId = this.$nameId;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(this.$uri, "$uri");
                Intrinsics.checkNotNullParameter(nameId, "$nameId");
                SoundItemBaseBinding binding = holder.binding;
                // The label changes at once, before the download call. ModelListener gets the
                // holder and sound id to handle the result.
                binding.nameText.setText(binding.getRoot().getContext().getString(R.string.downloading));
                String uri = this.$uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                ModelListener listener = new ModelListener(holder, nameId);
                AlarmUtils.downloadMp3File(holder.activity, uri, nameId, listener);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(nameId, "$nameId");
                Intrinsics.checkNotNullParameter(this.$uri, "$uri");
                SoundMix soundMix = holder.soundMix;
                Object found = null;
                // A sound counts as in the mix when some pair in soundMix.sounds has nameId as its
                // first element.
                Iterator iterator = soundMix.sounds.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Pair) next).getFirst(), nameId)) {
                        found = next;
                        break;
                    }
                }
                Pair selected = (Pair) found;
                List sounds = soundMix.sounds;
                TextView counter = holder.counter;
                List mediaPlayers = holder.mediaPlayers;
                MainActivity activity = holder.activity;
                SoundItemBaseBinding binding = holder.binding;
                if (selected != null) {
                    // already in the mix: stop its player and take it out
                    Object playing = null;
                    for (Object item : mediaPlayers) {
                        if (Intrinsics.areEqual(((Pair) item).getFirst(), nameId)) {
                            playing = item;
                            break;
                        }
                    }
                    Pair playerEntry = (Pair) playing;
                    // The player is stopped and released before its pair is taken out of
                    // mediaPlayers, so this path leaves no released player in the list.
                    if (playerEntry != null) {
                        MediaPlayer player = (MediaPlayer) playerEntry.getSecond();
                        if (player != null) {
                            player.stop();
                            player.release();
                        }
                        mediaPlayers.remove(playerEntry);
                    }
                    // The counter is set from the list size after the removal. Example: with 3
                    // players left, soundCount is formatted with 3.
                    counter.setText(activity.getString(R.string.soundCount, Integer.valueOf(mediaPlayers.size())));
                    // The sound then leaves the mix, and the item returns to its unselected look:
                    // no stroke, slider hidden, name shown.
                    sounds.remove(selected);
                    binding.container.setStrokeWidth(0);
                    binding.volumeSlider.setVisibility(8);
                    binding.nameText.setVisibility(0);
                    return;
                }
                // A premium sound needs a premium user. Other sounds are limited to fewer than 5
                // players unless the user is premium. Example: a non-premium user with 5 players
                // gets upgrade_and_mix_more_sounds, while one with 4 players gets the sound added.
                boolean premiumSound = AlarmUtils.premiumSoundIds.contains(nameId);
                boolean premium = holder.premium;
                int messageRes;
                if (premiumSound && !premium) {
                    messageRes = R.string.upgrade_to_use_ps;
                } else {
                    if (mediaPlayers.size() < 5 || premium) {
                        float scale = 10;
                        // The slider value divided by 10 is stored as the sound's volume, so a
                        // slider at 7 stores 0.7.
                        sounds.add(new Pair(nameId, Float.valueOf(binding.volumeSlider.getValue() / scale)));
                        // A player is created only when none exists for this id, so the counter
                        // changes only in that case. MediaPlayer.create returns null when it
                        // cannot prepare the URI.
                        if (holder.findPlayer(nameId) == null) {
                            mediaPlayers.add(new Pair(nameId, MediaPlayer.create(holder.itemView.getContext(), this.$uri)));
                            counter.setText(activity.getString(R.string.soundCount, Integer.valueOf(mediaPlayers.size())));
                        }
                        MediaPlayer player = holder.findPlayer(nameId);
                        Slider slider = binding.volumeSlider;
                        if (player != null) {
                            // Both channels get the same volume. Looping keeps the sound playing
                            // until a later click removes it from the mix.
                            player.setVolume(slider.getValue() / scale, slider.getValue() / scale);
                            player.setLooping(true);
                            player.start();
                        }
                        // A stroke width of 5 marks the item as selected. The slider takes the
                        // name's place so the volume can be adjusted.
                        binding.container.setStrokeWidth(5);
                        slider.setVisibility(0);
                        binding.nameText.setVisibility(8);
                        return;
                    }
                    messageRes = R.string.upgrade_and_mix_more_sounds;
                }
                // Both refusals end here, each with the message chosen above.
                activity.showUpgradeDialog(messageRes, null);
                return;
            }
        }
    }
}
