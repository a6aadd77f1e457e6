package app.ringtone;

import android.media.MediaPlayer;
import android.widget.ImageView;

import k9.n_2;

/**
 * Restores the row's play button and playing flag once a preview finishes on its own.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   public final RingtoneViewHolder holder;
   public final ImageView playButton;
   public final n_2 isPlaying;

   public PlaybackCompletionListener(RingtoneViewHolder holder, ImageView playButton, n_2 isPlaying) {
      this.holder = holder;
      this.playButton = playButton;
      this.isPlaying = isPlaying;
   }

   public final void onCompletion(MediaPlayer player) {
      RingtoneViewHolder holder = this.holder;
      i9.a_2.n(holder, "this$0");
      ImageView playButton = this.playButton;
      i9.a_2.n(playButton, "$playButton");
      n_2 isPlaying = this.isPlaying;
      i9.a_2.n(isPlaying, "$isPlaying");
      // Reuses the same reset as a manual stop so both paths leave the button and flag in one
      // state.
      RingtoneViewHolder.resetPreview(holder, playButton, isPlaying);
   }
}
