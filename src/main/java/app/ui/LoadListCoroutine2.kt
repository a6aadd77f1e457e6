package app.ui

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.data.Mood
import app.todo.MonthGridAdapter
import kotlinx.coroutines.launch

suspend fun loadListCoroutine2(fragment: DiariesFragment, inflater: LayoutInflater) {
    // Replaces the adapter with the diary entries; an entry changed in the list (mood picked,
    // diary written) is stored through the view model.
    fragment.binding.recyclerView.adapter =
        MonthGridAdapter(
            fragment.requireContext(),
            fragment.viewModel.getTodayEntries(),
            inflater
        ) { selected ->
            fragment.lifecycleScope.launch { fragment.viewModel.saveEntry(selected as Mood) }
        }
}
