package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SoundMix;
import app.query.IconSource;
import app.todo.PanelAdapter;
import app.ui.clicks.Feedback;
import builders.DialogBuilder;
import com.sellefen.deLate.app.R;
import common.SelectionIndex;
import holders.DialogBox;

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
         SoundMix mix = owner.mix;
         // A mix with no sounds is refused with a short message, and nothing is saved.
         if (mix.sounds.isEmpty()) {
            View root = owner.getBinding().root;
            Feedback.make(root, root.getResources().getText(R.string.select_at_least_one), -1).show();
         } else if (!i9.a_2.e(mix.mixName, "new&&^")) {
            SelectionIndex.launch(i9.a_2.L0(owner), null, new DismissAfterSaveTask(owner, null), 3);
         } else {
            DialogBox d = new DialogBox();
            // The icon choice starts at bg_rain and the name starts as the localized untitled
            // text. The text watcher and the icon list update them before Save.
            d.value = "bg_rain";
            DialogBox newName = new DialogBox();
            String untitled = owner.getString(R.string.untitled);
            newName.value = untitled;
            Context context = owner.requireContext();
            DialogBuilder builder = new DialogBuilder(context);
            View layout = owner.getLayoutInflater().inflate(R.layout.edit_text, null);
            View text = layout.findViewById(R.id.text);
            ((TextView) text).addTextChangedListener(new TextChangedWatcher(1, newName));
            ((TextView) layout.findViewById(R.id.iconsTitle)).setVisibility(0);
            RecyclerView iconsRv = (RecyclerView) layout.findViewById(R.id.icons);
            iconsRv.setVisibility(0);
            owner.requireContext();
            // Orientation 0 makes the icon list scroll horizontally.
            iconsRv.setLayoutManager(new LinearLayoutManager(0, false));
            Context adapterContext = owner.requireContext();
            IconSource iconSource = new IconSource(d, 2);
            iconsRv.setAdapter(new PanelAdapter(adapterContext, iconSource));
            builder.setView(layout);
            String discard = owner.getResources().getString(R.string.discard);
            DialogOkListener discardListener = new DialogOkListener(owner, 0);
            h.l_2 params = (h.l_2) builder.params;
            // The discard button is set through the builder's params fields j and k. Pressing it
            // dismisses the mixer dialog without saving.
            params.j = discard;
            params.k = discardListener;
            builder.setPositiveButton(owner.getResources().getString(R.string.save), new DialogClickHandler(newName, owner, d, 6));
            builder.show();
         }
      }

   }
}
