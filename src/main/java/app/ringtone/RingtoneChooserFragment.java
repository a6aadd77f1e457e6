/*
 * Lets the user choose an alarm sound from three sections: 0 holds the app's ringtones, 1 the
 * device's sounds and 2 audio files from shared storage. The constructor loads all three lists up
 * front and preselects the device sound when the alarm uses the system default. onCreateView
 * creates the binding, and onViewCreated then gives each section a RingtoneAdapter over its list,
 * all sharing one MediaPlayer and one click handler, before showing the section that holds the
 * current sound. selectSection swaps the visible RecyclerView and, when a section cannot show its
 * list, shows a message with an action button.
 */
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import app.ui.clicks.ClickDispatcher;
import tasks.DeferredTask;
import app.ui.AlarmUtils;

import kotlin.jvm.internal.Ref;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class RingtoneChooserFragment extends Fragment {
   public static final int SECTION_DEFAULT = 0;
   public final MainActivity activity;
   public final String alarmRingtone;
   public final kotlin.jvm.functions.Function0 callback;
   /**
    * Index into sections of the visible list; setupSection moves it to the section holding
    * alarmRingtone, and selectSection changes it on each switch.
    */
   public int currentSection;
   /**
    * Null until onCreateView runs; getBinding throws if it is read earlier.
    */
   public h4_2 binding;
   public boolean isLoaded;
   public final RingtoneClickHandler ringtoneChangedListener;
   /**
    * Always three lists, in the order app, device, storage, which matches the section indexes.
    */
   public final ArrayList<List<Ringtone>> sections;
   public final MediaPlayer mediaPlayer;
   /**
    * Collects each Ringtone marked selected by the constructor or by setupSection.
    */
   public final ArrayList<Ringtone> selectedRingtones;
   /**
    * Cleared in onViewCreated before setupSection refills it, so an adapter's index matches its
    * section.
    */
   public final ArrayList<RingtoneAdapter> adapters;
   public final ArrayList<RecyclerView> recyclerViews;

   public RingtoneChooserFragment(MainActivity activity, String alarmRingtone, kotlin.jvm.functions.Function0 callback) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmRingtone, "alarmRingtone");
      this.activity = activity;
      this.alarmRingtone = alarmRingtone;
      this.callback = callback;
      // One handler instance is shared by all three adapters.
      this.ringtoneChangedListener = new RingtoneClickHandler(this, 0);
      List[] lists = new List[3];
      lists[0] = AlarmUtils.loadRingtones(activity);

      // Alarm sounds installed on the device
      ArrayList deviceRingtones = new ArrayList();
      RingtoneManager manager = new RingtoneManager((Context)activity);
      // Type 5 combines RingtoneManager.TYPE_RINGTONE (1) and TYPE_ALARM (4).
      manager.setType(5);
      Cursor cursor = manager.getCursor();
      while(cursor.moveToNext()) {
         String title = cursor.getString(1);
         Uri uri = Uri.parse(cursor.getString(2) + "/" + cursor.getLong(0));
         kotlin.jvm.internal.Intrinsics.checkNotNull(title);
         kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
         // Defaults 28 gives each entry id -1 and an empty nameEn, so the null passed in is never
         // stored.
         deviceRingtones.add(new Ringtone(title, uri, 0, null, 28));
      }
      cursor.close();
      Log.e("fuckid", "getDeviceRingtones: " + deviceRingtones);
      lists[1] = deviceRingtones;

      // Audio files from shared storage, only when reading them is allowed
      Context context = this.activity;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      // Without this permission the storage section stays empty, and selectSection shows a
      // permission message for it.
      boolean canReadAudio = AlarmUtils.hasPermission(context, "android.permission.READ_MEDIA_AUDIO");
      ArrayList storageRingtones;
      if(!canReadAudio) {
         storageRingtones = new ArrayList();
      } else {
         storageRingtones = new ArrayList();
         Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collection, "EXTERNAL_CONTENT_URI");
         String[] projection = {"_id", "title", "_display_name"};
         // A null cursor from the query leaves the storage list empty.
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
                  // The label is the title if there is one, otherwise the display name, otherwise
                  // "Unknown"; for example, a null title and "song.mp3" gives "song.mp3".
                  if(title == null) {
                     if(displayName == null) {
                        title = "Unknown";
                        displayName = title;
                     }
                  } else {
                     displayName = title;
                  }
                  kotlin.jvm.internal.Intrinsics.checkNotNull(audioUri);
                  storageRingtones.add(new Ringtone(displayName, audioUri, 0, null, 28));
               }
            } catch (Throwable error) {
               // The cursor is closed on the error path as well before the error is rethrown.
               AlarmUtils.closeFinally(closeable, error);
               throw error;
            }
            AlarmUtils.closeFinally(closeable, null);
         }
      }
      lists[2] = storageRingtones;

      this.sections = new ArrayList(java.util.Arrays.asList(lists));
      // One MediaPlayer per fragment, shared by all adapters for previews.
      this.mediaPlayer = new MediaPlayer();
      this.selectedRingtones = new ArrayList();
      this.adapters = new ArrayList();
      this.recyclerViews = new ArrayList();

      try {
         // When the alarm uses the system default, preselect the matching device sound
         if(kotlin.jvm.internal.Intrinsics.areEqual(this.alarmRingtone, RingtoneManager.getDefaultUri(4).toString())) {
            Object found = null;
            for(Object item : (Iterable)this.sections.get(1)) {
               Ringtone candidate = (Ringtone)item;
               // getActualDefaultRingtoneUri returns null when no default is set. The toString
               // call then throws, and the catch below leaves nothing preselected.
               String actualDefault = RingtoneManager.getActualDefaultRingtoneUri(this.activity, 4).toString();
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actualDefault, "toString(...)");
               String candidateUri = candidate.uri.toString();
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(candidateUri, "toString(...)");
               if(actualDefault.equals(candidateUri)) {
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

   /** The chooser's model; its "try again" fetches the app's ringtone list again. */
   public final RingtoneListModel getAppViewModel() {
      return new RingtoneListModel(this);
   }

   /** The chooser's binding, or null before its view exists. */
   public final Object get_binding() {
      return this.binding;
   }

   /** A ringtone preview is playing in the chooser. */
   public final boolean isPreviewPlaying() {
      return this.mediaPlayer.isPlaying();
   }

   /** Random mode (one of the picked ringtones plays each time): the chooser's switch keeps it in isLoaded. */
   public final boolean getRandomEnabled() {
      return this.isLoaded;
   }

   /**
    * Throws UninitializedPropertyAccessException when called before onCreateView.
    */
   public final h4_2 getBinding() {
      h4_2 binding = this.binding;
      if(binding != null) {
         return binding;
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Marks every ringtone whose uri string equals alarmRingtone. If matches exist in several
    * sections, the last section walked wins currentSection. It then installs the section's adapter
    * on the RecyclerView at the same index and posts a DeferredTask that runs after the current UI
    * work.
    */
   public final void setupSection(int section, ArrayList views) {
      List sectionList = this.sections;
      for(Ringtone ringtone : (List<Ringtone>)sectionList.get(section)) {
         String uri = ringtone.uri.toString();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
         if(this.alarmRingtone.equals(uri)) {
            ringtone.selected = true;
            this.selectedRingtones.add(ringtone);
            this.currentSection = section;
         }
      }

      RingtoneAdapter adapter = new RingtoneAdapter((List)sectionList.get(section), this.mediaPlayer, this.ringtoneChangedListener, this.activity);
      this.adapters.add(adapter);
      ((RecyclerView)views.get(section)).setAdapter(adapter);
      ((RecyclerView)views.get(section)).post(new DeferredTask(views, section, this, 4));
      ((RecyclerView)views.get(section)).setLayoutManager(new LinearLayoutManager(this.activity));
   }

   /**
    * Hides the list of the previous section before showing the new one, so only one list is
    * visible.
    */
   public final void selectSection(int section) {
      ArrayList views = this.recyclerViews;
      ((RecyclerView)views.get(this.currentSection)).setVisibility(8);
      this.currentSection = section;
      ((RecyclerView)views.get(section)).setVisibility(0);
      section = this.currentSection;
      // Holds the message, button text and action shown instead of the list, if any
      Ref.ObjectRef message = new Ref.ObjectRef();
      Context context = this.activity;
      kotlin.Triple info;
      // Section 1 never shows a message. Section 2 shows one only without READ_MEDIA_AUDIO, and
      // section 0 only while the ringtoneCacheVersion2 preference still reads its default -1.
      if(section != 0) {
         if(section != 1) {
            if(section == 2 && !AlarmUtils.hasPermission(context, "android.permission.READ_MEDIA_AUDIO")) {
               info = new kotlin.Triple(context.getString(R.string.permission_required), context.getString(R.string.grant_permissoin), new RingtoneClickHandler(this, 2));
               message.element = info;
            }
         } else {
            message.element = null;
         }
      } else if(kotlin.jvm.internal.Intrinsics.areEqual(AlarmUtils.readPreference(context, "ringtoneCacheVersion2", -1), -1)) {
         info = new kotlin.Triple(context.getString(R.string.ringtoneFetchError), context.getString(R.string.try_again), new RingtoneClickHandler(this, 1));
         message.element = info;
      }

      // The ObjectRef itself, holding the message, button text and handler, is handed to the
      // button's ClickDispatcher.
      if(message.element != null) {
         ((LinearLayout)this.getBinding().c).setVisibility(0);
         ((TextView)this.getBinding().d).setText((CharSequence)((kotlin.Triple)message.element).getFirst());
         ((MaterialButton)this.getBinding().e).setText((CharSequence)((kotlin.Triple)message.element).getSecond());
         ((MaterialButton)this.getBinding().e).setOnClickListener(new ClickDispatcher(20, message, this));
         ((RecyclerView)views.get(section)).setVisibility(8);
      } else {
         ((LinearLayout)this.getBinding().c).setVisibility(8);
      }

   }

   /**
    * Fills the three lists (marking the alarm's current sound), wires the section cards and shows
    * the section of the current sound.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      h4_2 binding = this.getBinding();
      // Clearing first keeps both lists at three entries when the view is recreated, with indexes
      // matching the sections.
      this.recyclerViews.clear();
      this.adapters.clear();
      this.recyclerViews.addAll(binding.lists);
      for (int section = 0; section < this.sections.size(); section++) {
         this.setupSection(section, this.recyclerViews);
      }
      for (com.google.android.material.card.MaterialCardView card : binding.sectionCards) {
         card.setOnClickListener(new app.ui.ActionClickListener(this.activity, new android.util.TypedValue(), binding.sectionCards, this, card, 1));
      }
      // Shows the section that setupSection found, or section 0 if no sound matched and no section
      // was chosen before.
      this.selectSection(this.currentSection);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = h4_2.d(inflater, container, true);
      CardView root = (CardView)this.getBinding().b;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }
}
