package app.ringtone;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.o1_2;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import app.todo.CheckChangeListener;
import app.ui.ActionClickListener4;
import app.ui.AlarmUtils;
import app.ui.NoOpClickListener;
import ui.SelectionChangeListener;
import app.util.CommonUtilKt;

import j9.l_2;
import k9.n_2;

import java.util.List;

/**
 * Binds one section's ringtone list to rows; remote sounds show a download button, local ones a
 * radio and play button.
 */
public final class RingtoneAdapter extends l0_2 {
   public final List ringtoneList;
   public final MediaPlayer mediaPlayer;
   public final l_2 ringtoneSelectedChanged;
   public final MainActivity activity;

   public RingtoneAdapter(List ringtoneList, MediaPlayer mediaPlayer, RingtoneClickHandler ringtoneSelectedChanged, MainActivity activity) {
      super();
      i9.a_2.n(ringtoneList, "ringtoneList");
      i9.a_2.n(mediaPlayer, "mediaPlayer");
      i9.a_2.n(ringtoneSelectedChanged, "ringtoneSelectedChanged");
      i9.a_2.n(activity, "activity");
      this.ringtoneList = ringtoneList;
      this.mediaPlayer = mediaPlayer;
      this.ringtoneSelectedChanged = ringtoneSelectedChanged;
      this.activity = activity;
   }

   @Override
   public final int a() {
      return this.ringtoneList.size();
   }

   @Override
   public final void f(o1_2 viewHolder, int position) {
      RingtoneViewHolder holder = (RingtoneViewHolder)viewHolder;
      Ringtone ringtone = (Ringtone)this.ringtoneList.get(position);
      i9.a_2.n(ringtone, "ringtone");
      l_2 selectedChanged = this.ringtoneSelectedChanged;
      i9.a_2.n(selectedChanged, "ringtoneSelectedChanged");
      x_2 binding = holder.adapter;
      ((RelativeLayout)binding.g).setOnClickListener(new NoOpClickListener(5));
      ((RadioButton)binding.f).setOnCheckedChangeListener(new CheckChangeListener(1));
      // Alternating rows: odd positions get a transparent background, even ones opaque.
      binding.g().getBackground().setAlpha(position % 2 != 0?0:255);
      TextView title = (TextView)binding.d;
      String name = ringtone.name;
      title.setText(name);
      Log.e("TAG", "bind: " + name);
      String uri = ringtone.uri.toString();
      i9.a_2.m(uri, "toString(...)");
      boolean isHttp = r9.i_2.D0(uri, "http");
      Context context = holder.context;
      // A remote sound without a local copy has to be downloaded before it can be chosen
      boolean needsDownload;
      if(isHttp) {
         i9.a_2.m(context, "context");
         // An http entry may already have a local copy under its nameEn; only if the resolved Uri
         // is still http must it be downloaded.
         String resolved = AlarmUtils.resolveSoundUri(context, ringtone.nameEn, "ringtone").toString();
         i9.a_2.m(resolved, "toString(...)");
         needsDownload = r9.i_2.D0(resolved, "http");
      } else {
         needsDownload = false;
      }

      if(needsDownload) {
         ((ImageView)binding.e).setImageResource(R.drawable.ic_download);
         ((RadioButton)binding.f).setEnabled(false);
         ((ImageView)binding.e).setOnClickListener(new DownloadClickListener(position, ringtone, holder));
         i9.a_2.m(context, "context");
         // A download already under way for this name keeps the "downloading" label instead of the
         // button after rebinding.
         if(CommonUtilKt.isDownloadFinished(context, name)) {
            ((TextView)binding.c).setVisibility(0);
            ((ImageView)binding.e).setVisibility(8);
         }
      } else {
         ((RadioButton)binding.f).setChecked(ringtone.selected);
         ((RadioButton)binding.f).setOnCheckedChangeListener(new SelectionChangeListener(selectedChanged, ringtone, holder, 1));
         n_2 isPlaying = new n_2();
         ImageView playButton;
         int icon;
         // Flag is shared with the click listener so play/pause toggling stays consistent for this
         // row.
         if((isPlaying.a = i9.a_2.e(holder.activity.playingRingtone, ringtone))) {
            playButton = (ImageView)binding.e;
            icon = R.drawable.ic_pause;
         } else {
            playButton = (ImageView)binding.e;
            icon = R.drawable.ic_play;
         }

         playButton.setImageResource(icon);
         ((ImageView)binding.e).setOnClickListener(new ActionClickListener4(isPlaying, holder, ringtone, 9));
      }

   }

   @Override
   public final o1_2 h(RecyclerView parent) {
      i9.a_2.n(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_chooser_ringtone_item, parent, false);
      // Tracks which view was looked up last so the exception can name the first one missing from
      // the layout.
      int missingId = R.id.downloading;
      TextView downloading = (TextView)i9.a_2.w0(view, R.id.downloading);
      if(downloading != null) {
         missingId = R.id.name;
         TextView nameView = (TextView)i9.a_2.w0(view, R.id.name);
         if(nameView != null) {
            missingId = R.id.play;
            ImageView play = (ImageView)i9.a_2.w0(view, R.id.play);
            if(play != null) {
               missingId = R.id.radio;
               RadioButton radio = (RadioButton)i9.a_2.w0(view, R.id.radio);
               if(radio != null) {
                  missingId = R.id.radioContainer;
                  RelativeLayout radioContainer = (RelativeLayout)i9.a_2.w0(view, R.id.radioContainer);
                  if(radioContainer != null) {
                     x_2 binding = new x_2((RelativeLayout)view, downloading, nameView, play, radio, radioContainer, 6);
                     return new RingtoneViewHolder(binding, this.mediaPlayer, this.activity);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
