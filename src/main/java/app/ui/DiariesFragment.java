package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.CloseListBinding;
import app.ui.clicks2.ClickDispatcher;
import com.sellefen.deLate.app.R;
import common.SelectionIndex;
import databind.PopupBinding;

/**
 * This dialog fragment lists diaries. Closing it makes the host panel reload its data.
 */
public final class DiariesFragment extends androidx.fragment.app.s_2 {
   public static final int initialMode = 0;
   public CloseListBinding binding;
   public final MoodViewModel viewModel;
   public final PanelFragment host;

   public DiariesFragment(MoodViewModel viewModel, PanelFragment host) {
      this.viewModel = viewModel;
      this.host = host;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      CloseListBinding inflated = (CloseListBinding) PopupBinding.inflate(inflater, R.layout.fragment_diaries, container, false, null);
      this.binding = inflated;
      // The list loads asynchronously in the fragment's lifecycle scope, while the layout manager
      // is attached synchronously below.
      SelectionIndex.launch(i9.a_2.L0(this), null, new LoadListCoroutine2(this, inflater, null), 3);
      this.binding.closeButton.setOnClickListener(new ClickDispatcher(this, 4));
      requireContext();
      // Orientation 1 gives a vertical list.
      LinearLayoutManager manager = new LinearLayoutManager(1, false);
      this.binding.recyclerView.setLayoutManager(manager);
      View root = this.binding.root;
      return root;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      PanelFragment host = this.host;
      // The host can be null. In that case nothing is reloaded when the dialog is dismissed.
      if (host != null) {
         SelectionIndex.launch(i9.a_2.L0(host), null, new PanelDataLoader(host, null), 3);
      }

   }
}
