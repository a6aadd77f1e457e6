/*
 * Handles the buttons of the sound mixer dialog. Kind 0 closes the dialog. Any other kind saves
 * the mix: an empty mix shows a short snackbar, a mix that already has a name is saved by
 * DismissAfterSaveTask, and a mix still named "new&&^" first opens a naming dialog with a text
 * field and a horizontal icon list. In that dialog the typed name, which starts as the untitled
 * string, and the chosen icon, which starts as "bg_rain", are kept in refs shared with the save
 * handler.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SoundMix;
import app.query.IconSource;
import app.todo.PanelAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sellefen.deLate.app.R;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final int kind;
   public final MixerDialogFragment owner;

   public DialogButtonClickListener(MixerDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      MixerDialogFragment owner = this.owner;
      switch(this.kind) {
      case 0:
         owner.requireDialog().dismiss();
         break;
      default:
         SoundMix mix = owner.getMix();
         if (mix.sounds.isEmpty()) {
            View root = owner.getBinding().root;
            // -1 is Snackbar.LENGTH_SHORT, and the mix is left unchanged so the user can add a
            // sound.
            Snackbar.make(root, root.getResources().getText(R.string.select_at_least_one), -1).show();
         } else if (!Intrinsics.areEqual(mix.mixName, "new&&^")) {
            // Saving runs in the fragment's lifecycle scope and is cancelled if the fragment is
            // destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissAfterSaveTask(owner));
         } else {
            // The icon and name live in ObjectRef holders that the icon list and text watcher
            // write to, so the save handler reads the latest values when save is pressed.
            ObjectRef d = new ObjectRef();
            d.element = "bg_rain";
            ObjectRef newName = new ObjectRef();
            String untitled = owner.getString(R.string.untitled);
            newName.element = untitled;
            Context context = owner.requireContext();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            // The layout is inflated without a parent because the alert dialog builder attaches it
            // through setView.
            View layout = owner.getLayoutInflater().inflate(R.layout.edit_text, null);
            View text = layout.findViewById(R.id.text);
            ((TextView) text).addTextChangedListener(new TextSyncWatcher(1, newName));
            ((TextView) layout.findViewById(R.id.iconsTitle)).setVisibility(0);
            RecyclerView iconsRv = (RecyclerView) layout.findViewById(R.id.icons);
            iconsRv.setVisibility(0);
            owner.requireContext();
            // Orientation 0 is horizontal, so the icons scroll sideways in one row.
            iconsRv.setLayoutManager(new LinearLayoutManager(owner.requireContext(), 0, false));
            Context adapterContext = owner.requireContext();
            IconSource iconSource = new IconSource(d, 2);
            iconsRv.setAdapter(new PanelAdapter(adapterContext, iconSource));
            builder.setView(layout);
            String discard = owner.getResources().getString(R.string.discard);
            DialogOkListener discardListener = new DialogOkListener(owner, 0);
            // Pressing discard dismisses the mixer dialog without saving.
            builder.setNegativeButton(discard, discardListener);
            // Kind 6 of DialogClickHandler receives both refs and the owner, so whatever is in
            // them when save is tapped becomes the new mix's name and icon.
            builder.setPositiveButton(owner.getResources().getString(R.string.save), new DialogClickHandler(newName, owner, d, 6));
            builder.show();
         }
      }

   }
}
