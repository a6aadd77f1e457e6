package app.ui

import android.view.LayoutInflater
import app.todo.MonthGridAdapter

suspend fun loadListCoroutine2(fragment: DiariesFragment, inflater: LayoutInflater) {
    // Replaces the adapter with today's entries; picking an item copies its name into the input
    // and remembers its day as the scroll position.
    fragment.binding.recyclerView.adapter =
        MonthGridAdapter(
            fragment.requireContext(),
            fragment.viewModel.getTodayEntries(),
            inflater
        ) { selected ->
            fragment.binding.nameInput.setText(selected.name)
            fragment.scrollPosition = selected.day
        }
}
