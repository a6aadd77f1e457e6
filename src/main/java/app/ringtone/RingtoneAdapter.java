/*
 * Shows one section's list of Ringtone objects as RecyclerView rows. onCreateViewHolder inflates
 * the row layout, looks up its five child views into a RingtoneItemBinding and wraps it in a
 * RingtoneViewHolder with the shared MediaPlayer and activity. onBindViewHolder then decides for
 * each row whether the sound must be downloaded first or can be selected and previewed, and wires
 * the matching listeners. The list is held by reference, so changes made to its Ringtone objects
 * show on the next bind.
 */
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import app.todo.CheckChangeListener;
import app.ui.ActionClickListener4;
import app.ui.AlarmUtils;
import app.ui.NoOpClickListener;
import app.ui.RingtoneSwitchListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final List ringtoneList;
   public final MediaPlayer mediaPlayer;
   public final Function1 ringtoneSelectedChanged;
   public final MainActivity activity;

   /**
    * The click handler is stored as a Function1 and later handed to each row's
    * RingtoneSwitchListener.
    */
   public RingtoneAdapter(List ringtoneList, MediaPlayer mediaPlayer, RingtoneClickHandler ringtoneSelectedChanged, MainActivity activity) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneList, "ringtoneList");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneSelectedChanged, "ringtoneSelectedChanged");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
      this.ringtoneList = ringtoneList;
      this.mediaPlayer = mediaPlayer;
      this.ringtoneSelectedChanged = ringtoneSelectedChanged;
      this.activity = activity;
   }

   @Override
   public final int getItemCount() {
      return this.ringtoneList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      RingtoneViewHolder holder = (RingtoneViewHolder)viewHolder;
      Ringtone ringtone = (Ringtone)this.ringtoneList.get(position);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtone, "ringtone");
      Function1 selectedChanged = this.ringtoneSelectedChanged;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedChanged, "ringtoneSelectedChanged");
      // Rebinding a recycled row first swaps in placeholder listeners. A setChecked call below
      // then reaches the placeholder instead of the switch listener bound for the row's previous
      // ringtone.
      RingtoneItemBinding binding = holder.adapter;
      ((RelativeLayout)binding.radioContainer).setOnClickListener(new NoOpClickListener(5));
      ((RadioButton)binding.radio).setOnCheckedChangeListener(new CheckChangeListener(1));
      // Rows alternate backgrounds: even positions get full alpha 255 and odd ones alpha 0; for
      // example, position 3 is transparent.
      binding.getRoot().getBackground().setAlpha(position % 2 != 0?0:255);
      TextView title = (TextView)binding.name;
      String name = ringtone.name;
      title.setText(name);
      Log.e("TAG", "bind: " + name);
      String uri = ringtone.uri.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
      // Only a stored uri starting with "http" can lead to a download.
      boolean isHttp = uri.startsWith("http");
      Context context = holder.context;
      // A remote sound without a local copy has to be downloaded before it can be chosen
      boolean needsDownload;
      if(isHttp) {
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
         // needsDownload is true only when both the stored uri and the uri resolved from nameEn
         // start with "http". A remote entry whose resolved uri is local is treated as ready to
         // use.
         String resolved = AlarmUtils.resolveSoundUri(context, ringtone.nameEn, "ringtone").toString();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolved, "toString(...)");
         needsDownload = resolved.startsWith("http");
      } else {
         needsDownload = false;
      }

      if(needsDownload) {
         ((ImageView)binding.play).setImageResource(R.drawable.ic_download);
         ((RadioButton)binding.radio).setEnabled(false);
         ((ImageView)binding.play).setOnClickListener(new DownloadClickListener(position, ringtone, holder));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
         // When AlarmUtils.isDownloadFinished returns true for the display name, the row shows the
         // downloading label in place of the button.
         if(AlarmUtils.isDownloadFinished(context, name)) {
            ((TextView)binding.downloading).setVisibility(0);
            ((ImageView)binding.play).setVisibility(8);
         }
      } else {
         ((RadioButton)binding.radio).setEnabled(true);
         ((TextView)binding.downloading).setVisibility(8);
         ((ImageView)binding.play).setVisibility(0);
         ((RadioButton)binding.radio).setChecked(ringtone.selected);
         ((RadioButton)binding.radio).setOnCheckedChangeListener(new RingtoneSwitchListener(selectedChanged, ringtone, holder, 1));
         // The flag box is shared with the play button's ActionClickListener4, so that listener
         // reads and updates the same state.
         Ref.BooleanRef isPlaying = new Ref.BooleanRef();
         ImageView playButton;
         int icon;
         // The row starts as playing, with the pause icon, when the activity's getEmptyAlarm()
         // equals this ringtone in all five fields; otherwise it shows the play icon.
         if((isPlaying.element = kotlin.jvm.internal.Intrinsics.areEqual(holder.activity.getEmptyAlarm(), ringtone))) {
            playButton = (ImageView)binding.play;
            icon = R.drawable.ic_pause;
         } else {
            playButton = (ImageView)binding.play;
            icon = R.drawable.ic_play;
         }

         playButton.setImageResource(icon);
         ((ImageView)binding.play).setOnClickListener(new ActionClickListener4(isPlaying, holder, ringtone, 9));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches each row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_chooser_ringtone_item, parent, false);
      // missingId always holds the id currently being looked up. If any lookup returns null,
      // control falls through to the throw, which names that id; for example, a layout without the
      // play view reports R.id.play.
      int missingId = R.id.downloading;
      TextView downloading = (TextView)ViewBindings.findChildViewById(view, R.id.downloading);
      if(downloading != null) {
         missingId = R.id.name;
         TextView nameView = (TextView)ViewBindings.findChildViewById(view, R.id.name);
         if(nameView != null) {
            missingId = R.id.play;
            ImageView play = (ImageView)ViewBindings.findChildViewById(view, R.id.play);
            if(play != null) {
               missingId = R.id.radio;
               RadioButton radio = (RadioButton)ViewBindings.findChildViewById(view, R.id.radio);
               if(radio != null) {
                  missingId = R.id.radioContainer;
                  RelativeLayout radioContainer = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.radioContainer);
                  if(radioContainer != null) {
                     RingtoneItemBinding binding = new RingtoneItemBinding((RelativeLayout)view, downloading, nameView, play, radio, radioContainer);
                     return new RingtoneViewHolder(binding, this.mediaPlayer, this.activity);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /** Redraws one row after its ringtone's selection changed, so its radio shows the new state. */
   public final void selectItem(int position) {
      notifyItemChanged(position);
   }
}
