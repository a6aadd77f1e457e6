/*
 * Receives the Uri of a finished download and stores it on the ringtone in place of its remote
 * URL. It then asks the row's adapter to rebind the position captured at click time, so the row
 * leaves its download state. It returns Unit because it is used as a Kotlin Function1.
 */
package app.ringtone;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class RingtoneDownloadCallback implements Function1 {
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
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtone, "$ringtone");
      RingtoneViewHolder holder = this.holder;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "it");
      ringtone.uri = uri;
      // getBindingAdapter returns null when the holder is no longer bound; the new uri is still
      // kept and appears on the next bind.
      RecyclerView.Adapter boundAdapter = holder.getBindingAdapter();
      if(boundAdapter != null) {
         boundAdapter.notifyItemChanged(this.position);
      }

      return kotlin.Unit.INSTANCE;
   }
}
