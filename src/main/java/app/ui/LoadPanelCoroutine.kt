/*
 * Loads the entry for the selected date and passes it to setupMoodCard with false.
 */
package app.ui

class LoadPanelCoroutine(private val fragment: PanelFragment) : Coroutine {
        override suspend fun invoke() {
            val taskList = fragment.panelViewModel.getEntryForDate(fragment.selectedDate)
            fragment.setupMoodCard(taskList, false)
        }
    }
