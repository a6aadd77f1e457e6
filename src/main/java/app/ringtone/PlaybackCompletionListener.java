/*
 * Resets a ringtone row once its preview finishes playing by passing the holder, the row's play
 * button and the playing flag to RingtoneViewHolder.resetPreview. The flag is a Ref.BooleanRef, a
 * mutable box, so every holder of the same instance sees the reset state.
 */
package app.ringtone;

import android.media.MediaPlayer;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   public final RingtoneViewHolder holder;
   public final ImageView playButton;
   public final Ref.BooleanRef isPlaying;

   public PlaybackCompletionListener(RingtoneViewHolder holder, ImageView playButton, Ref.BooleanRef isPlaying) {
      this.holder = holder;
      this.playButton = playButton;
      this.isPlaying = isPlaying;
   }

   public final void onCompletion(MediaPlayer player) {
      RingtoneViewHolder holder = this.holder;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
      ImageView playButton = this.playButton;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playButton, "$playButton");
      Ref.BooleanRef isPlaying = this.isPlaying;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isPlaying, "$isPlaying");
      // Called by MediaPlayer when playback reaches its end, not when it is stopped early.
      RingtoneViewHolder.resetPreview(holder, playButton, isPlaying);
   }
}
