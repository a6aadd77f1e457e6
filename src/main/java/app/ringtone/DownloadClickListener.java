/*
 * Handles a tap on a row's download button. It switches the row to its downloading label, hides
 * the play button and starts AlarmUtils.downloadMp3File for the ringtone's URL. It passes a
 * RingtoneDownloadCallback that carries the same position, ringtone and holder, so the row can be
 * refreshed once the file arrives.
 */
package app.ringtone;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.ui.AlarmUtils;

public final class DownloadClickListener implements View.OnClickListener {
   public final int position;
   public final Ringtone ringtone;
   public final RingtoneViewHolder holder;

   public DownloadClickListener(int position, Ringtone ringtone, RingtoneViewHolder holder) {
      this.holder = holder;
      this.ringtone = ringtone;
      this.position = position;
   }

   public final void onClick(View view) {
      RingtoneViewHolder holder = this.holder;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
      Ringtone ringtone = this.ringtone;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtone, "$ringtone");
      // In the two visibility calls below, 0 is View.VISIBLE and 8 is View.GONE, so the label
      // takes the play button's place while the download runs.
      RingtoneItemBinding binding = holder.adapter;
      ((TextView)binding.downloading).setVisibility(0);
      ((ImageView)binding.play).setVisibility(8);
      Context context = binding.getRoot().getContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      String url = ringtone.uri.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
      String nameEn = ringtone.nameEn;
      String fileName;
      // The saved file is named after nameEn, or after the display name when nameEn is empty; for
      // example, nameEn "" and name "Bell" gives "Bell".
      if(nameEn.length() == 0) {
         fileName = ringtone.name;
      } else {
         fileName = nameEn;
      }

      AlarmUtils.downloadMp3File(context, url, fileName, new RingtoneDownloadCallback(this.position, ringtone, holder));
   }
}
