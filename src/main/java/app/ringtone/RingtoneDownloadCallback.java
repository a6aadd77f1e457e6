package app.ringtone;

import android.net.Uri;

import androidx.recyclerview.widget.l0_2;

import j9.l_2;

/**
 * Receives the local Uri of a finished download and points the ringtone at it.
 */
public final class RingtoneDownloadCallback implements l_2 {
   public final Ringtone ringtone;
   public final RingtoneViewHolder holder;
   public final int position;

   public RingtoneDownloadCallback(int position, Ringtone ringtone, RingtoneViewHolder holder) {
      this.ringtone = ringtone;
      this.holder = holder;
      this.position = position;
   }

   public final Object invoke(Object result) {
      Uri uri = (Uri)result;
      Ringtone ringtone = this.ringtone;
      i9.a_2.n(ringtone, "$ringtone");
      RingtoneViewHolder holder = this.holder;
      i9.a_2.n(holder, "this$0");
      i9.a_2.n(uri, "it");
      // Replacing the http Uri makes the next bind treat the entry as local and show the radio and
      // play controls.
      ringtone.uri = uri;
      l0_2 boundAdapter = holder.s;
      // The holder may no longer be attached to an adapter by the time the download ends; then
      // nothing is refreshed.
      if(boundAdapter != null) {
         boundAdapter.c(this.position);
      }

      return x8.l_2.a;
   }
}
