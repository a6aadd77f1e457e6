package app.ringtone;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.b0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import app.ui.clicks.ClickDispatcher;
import tasks.DeferredTask;
import app.ui.AlarmUtils;
import ui.ChooserCallback;
import app.util.CommonUtilKt;

import k9.p_2;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Three-section ringtone chooser: 0 bundled list, 1 device alarm sounds, 2 audio from shared
 * storage.
 */
public final class RingtoneChooserFragment extends b0_2 {
   public static final int SECTION_DEFAULT = 0;
   public final MainActivity activity;
   public final String alarmRingtone;
   public final j9.a_2 callback;
   public int currentSection;
   public h4_2 binding;
   public boolean isLoaded;
   public final RingtoneClickHandler ringtoneChangedListener;
   public final ArrayList sections;
   public final MediaPlayer mediaPlayer;
   public final ArrayList selectedRingtones;
   public final ArrayList adapters;
   public final ArrayList recyclerViews;

   public RingtoneChooserFragment(MainActivity activity, String alarmRingtone, ChooserCallback callback) {
      super();
      i9.a_2.n(alarmRingtone, "alarmRingtone");
      this.activity = activity;
      this.alarmRingtone = alarmRingtone;
      this.callback = callback;
      this.ringtoneChangedListener = new RingtoneClickHandler(this, 0);
      List[] lists = new List[3];
      lists[0] = CommonUtilKt.loadRingtones(activity);

      // Alarm sounds installed on the device
      ArrayList deviceRingtones = new ArrayList();
      RingtoneManager manager = new RingtoneManager((Context)activity);
      // Type 5 combines RingtoneManager.TYPE_RINGTONE (1) and TYPE_ALARM (4).
      manager.setType(5);
      Cursor cursor = manager.getCursor();
      while(cursor.moveToNext()) {
         String title = cursor.getString(1);
         // Cursor column 2 is the collection Uri and column 0 the row id; joining them gives the
         // sound's own Uri.
         Uri uri = Uri.parse(cursor.getString(2) + "/" + cursor.getLong(0));
         i9.a_2.k(title);
         i9.a_2.k(uri);
         deviceRingtones.add(new Ringtone(title, uri, 0, null, 28));
      }
      cursor.close();
      Log.e("fuckid", "getDeviceRingtones: " + deviceRingtones);
      lists[1] = deviceRingtones;

      // Audio files from shared storage, only when reading them is allowed
      Context context = this.activity;
      i9.a_2.n(context, "context");
      boolean canReadAudio = AlarmUtils.hasPermission(context, "android.permission.READ_MEDIA_AUDIO");
      ArrayList storageRingtones;
      if(!canReadAudio) {
         storageRingtones = new ArrayList();
      } else {
         storageRingtones = new ArrayList();
         Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
         i9.a_2.m(collection, "EXTERNAL_CONTENT_URI");
         String[] projection = {"_id", "title", "_display_name"};
         Cursor audioCursor = context.getContentResolver().query(collection, projection, null, null, null);
         if(audioCursor != null) {
            Closeable closeable = audioCursor;
            try {
               int idColumn = audioCursor.getColumnIndexOrThrow("_id");
               int titleColumn = audioCursor.getColumnIndexOrThrow("title");
               int displayNameColumn = audioCursor.getColumnIndexOrThrow("_display_name");
               while(audioCursor.moveToNext()) {
                  long audioId = audioCursor.getLong(idColumn);
                  String title = audioCursor.getString(titleColumn);
                  String displayName = audioCursor.getString(displayNameColumn);
                  Uri audioUri = Uri.withAppendedPath(collection, String.valueOf(audioId));
                  // Title wins; without it the display name is used; with neither, "Unknown".
                  if(title == null) {
                     if(displayName == null) {
                        title = "Unknown";
                        displayName = title;
                     }
                  } else {
                     displayName = title;
                  }
                  i9.a_2.k(audioUri);
                  storageRingtones.add(new Ringtone(displayName, audioUri, 0, null, 28));
               }
            } catch (Throwable error) {
               CommonUtilKt.closeFinally(closeable, error);
               throw error;
            }
            CommonUtilKt.closeFinally(closeable, null);
         }
      }
      lists[2] = storageRingtones;

      // Section indices follow the lists array order, which selectSection and setupSection rely
      // on.
      this.sections = i9.a_2.g1(lists);
      this.mediaPlayer = new MediaPlayer();
      this.selectedRingtones = new ArrayList();
      this.adapters = new ArrayList();
      this.recyclerViews = new ArrayList();

      try {
         // When the alarm uses the system default, preselect the matching device sound
         if(i9.a_2.e(this.alarmRingtone, RingtoneManager.getDefaultUri(4).toString())) {
            Object found = null;
            for(Object item : (Iterable)this.sections.get(1)) {
               Ringtone candidate = (Ringtone)item;
               String actualDefault = RingtoneManager.getActualDefaultRingtoneUri(this.activity, 4).toString();
               i9.a_2.m(actualDefault, "toString(...)");
               String candidateUri = candidate.uri.toString();
               i9.a_2.m(candidateUri, "toString(...)");
               if(r9.i_2.k0(actualDefault, candidateUri)) {
                  found = item;
                  break;
               }
            }

            Ringtone match = (Ringtone)found;
            if(match != null) {
               match.selected = true;
               this.selectedRingtones.add(match);
            }
         }
      } catch (Exception ignored) {
      }

   }

   public final h4_2 getBinding() {
      h4_2 binding = this.binding;
      if(binding != null) {
         return binding;
      } else {
         i9.a_2.G1("binding");
         throw null;
      }
   }

   /**
    * Marks every entry matching the alarm's current sound and makes its section current, so the
    * last match wins.
    */
   public final void setupSection(int section, ArrayList views) {
      List sectionList = this.sections;
      for(Ringtone ringtone : (List<Ringtone>)sectionList.get(section)) {
         String uri = ringtone.uri.toString();
         i9.a_2.m(uri, "toString(...)");
         if(r9.i_2.k0(this.alarmRingtone, uri)) {
            ringtone.selected = true;
            this.selectedRingtones.add(ringtone);
            this.currentSection = section;
         }
      }

      RingtoneAdapter adapter = new RingtoneAdapter((List)sectionList.get(section), this.mediaPlayer, this.ringtoneChangedListener, this.activity);
      this.adapters.add(adapter);
      ((RecyclerView)views.get(section)).setAdapter(adapter);
      ((RecyclerView)views.get(section)).post(new DeferredTask(views, section, this, 4));
      ((RecyclerView)views.get(section)).setLayoutManager(new LinearLayoutManager());
   }

   /**
    * Hides the previous list, shows the new one, then a message with an action replaces it if the
    * section cannot be shown.
    */
   public final void selectSection(int section) {
      ArrayList views = this.recyclerViews;
      ((RecyclerView)views.get(this.currentSection)).setVisibility(8);
      this.currentSection = section;
      ((RecyclerView)views.get(section)).setVisibility(0);
      section = this.currentSection;
      // Holds the message, button text and action shown instead of the list, if any
      p_2 message = new p_2();
      Context context = this.activity;
      x8.j_2 info;
      if(section != 0) {
         if(section != 1) {
            if(section == 2 && !AlarmUtils.hasPermission(context, "android.permission.READ_MEDIA_AUDIO")) {
               info = new x8.j_2(context.getString(R.string.permission_required), context.getString(R.string.grant_permissoin), new RingtoneClickHandler(this, 2));
               message.a = info;
            }
         } else {
            message.a = null;
         }
      } else if(i9.a_2.e(AlarmUtils.readPreference(context, "ringtoneCacheVersion2", -1), -1)) {
         info = new x8.j_2(context.getString(R.string.ringtoneFetchError), context.getString(R.string.try_again), new RingtoneClickHandler(this, 1));
         message.a = info;
      }

      if(message.a != null) {
         ((LinearLayout)this.getBinding().c).setVisibility(0);
         ((TextView)this.getBinding().d).setText((CharSequence)((x8.j_2)message.a).a);
         ((MaterialButton)this.getBinding().e).setText((CharSequence)((x8.j_2)message.a).b);
         ((MaterialButton)this.getBinding().e).setOnClickListener(new ClickDispatcher(20, message, this));
         ((RecyclerView)views.get(section)).setVisibility(8);
      } else {
         ((LinearLayout)this.getBinding().c).setVisibility(8);
      }

   }

   /**
    * Attaches the inflated layout to the container directly; getBinding throws if called before
    * this.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      i9.a_2.n(inflater, "inflater");
      this.binding = h4_2.d(inflater, container, true);
      CardView root = (CardView)this.getBinding().b;
      i9.a_2.m(root, "getRoot(...)");
      return root;
   }
}
