/*
 * Shows the diary list as a dialog. Creating the view inflates the layout, starts a coroutine that
 * loads the list, wires the close button through ClickDispatcher kind 4, and gives the list a
 * vertical layout manager. Dismissing the dialog reloads the host panel's data so that its view
 * reflects diary changes.
 */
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
import kotlinx.coroutines.BuildersKt;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DiariesFragment extends androidx.fragment.app.DialogFragment {
   public static final int initialMode = 0;
   public CloseListBinding binding;
   public final MoodViewModel viewModel;
   public final PanelFragment host;
   public int scrollPosition;

   public DiariesFragment(MoodViewModel viewModel, PanelFragment host) {
      this.viewModel = viewModel;
      this.host = host;
   }

   /** Android makes the list again after a restart with no panel: it then closes. */
   public DiariesFragment() {
      this(null, null);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A fragment without a view model cannot load anything, so it hands off to closeRestored
      // instead of inflating.
      if (viewModel == null) return CalendarFragmentKt.closeRestored(this);
      CloseListBinding inflated = (CloseListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_diaries, container, false);
      this.binding = inflated;
      // The loader runs in this fragment's lifecycle scope, so it stops when the dialog is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadListCoroutine2Kt.loadListCoroutine2(this, inflater, continuation));
      this.binding.closeButton.setOnClickListener(new ClickDispatcher(this, 4));
      requireContext();
      // Orientation 1 is vertical, and false keeps items in normal top-to-bottom order.
      LinearLayoutManager manager = new LinearLayoutManager(requireContext(), 1, false);
      this.binding.recyclerView.setLayoutManager(manager);
      View root = this.binding.root;
      return root;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      PanelFragment host = this.host;
      if (host != null) {
         // The reload uses the host's lifecycle scope rather than this dialog's, so it still runs
         // after the dialog goes away; with no host nothing is reloaded.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PanelDataLoaderKt.loadPanelData(host, continuation));
      }

   }
}
