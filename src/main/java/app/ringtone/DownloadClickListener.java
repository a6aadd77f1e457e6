package app.ringtone;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import app.util.CommonUtilKt;

/**
 * Starts a download for a remote ringtone row and swaps the download icon for the "downloading"
 * label first.
 */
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
      i9.a_2.n(holder, "this$0");
      Ringtone ringtone = this.ringtone;
      i9.a_2.n(ringtone, "$ringtone");
      x_2 binding = holder.adapter;
      ((TextView)binding.c).setVisibility(0);
      ((ImageView)binding.e).setVisibility(8);
      Context context = binding.g().getContext();
      i9.a_2.m(context, "getContext(...)");
      String url = ringtone.uri.toString();
      i9.a_2.m(url, "toString(...)");
      String nameEn = ringtone.nameEn;
      String fileName;
      // An empty nameEn, as device and storage sounds always have, falls back to the display name
      // for the file.
      if(nameEn.length() == 0) {
         fileName = ringtone.name;
      } else {
         fileName = nameEn;
      }

      // The callback keeps the row position so only that row is rebound when the file arrives.
      CommonUtilKt.downloadMp3File(context, url, fileName, new RingtoneDownloadCallback(this.position, ringtone, holder));
   }
}
