package app.ui

class PanelIndexUpdater(
    private val fragment: PanelFragment,
    private val positions: List<Int>,
    private val position: Int,
) {
    suspend fun invokeSuspend() {
        // An empty note is never written, so an untouched note field does not overwrite the diary
        // entry for the selected date.
        if (fragment.note != "") {
            fragment.panelViewModel.updateDiary(fragment.note, fragment.selectedDate)
        }

        // indexOf returns -1 when position is not in positions, and that -1 is stored as the mood.
        val moodIndex = positions.indexOf(position)
        fragment.panelViewModel.addMoodData(moodIndex, fragment.selectedDate)

        // Reload the entry for the selected day and redraw the card with the chosen mood
        val loadedMood = fragment.panelViewModel.getEntryForDate(fragment.selectedDate)
        // The reloaded entry may not reflect the new mood yet, so the card is drawn from a copy
        // carrying moodIndex.
        val moodDisplay = loadedMood.copy(mood = moodIndex)
        fragment.setupMoodCard(moodDisplay, false)
    }
}
