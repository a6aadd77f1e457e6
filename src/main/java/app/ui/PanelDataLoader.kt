package app.ui

suspend fun PanelFragment.loadPanelData() {
    val moodEntry = panelViewModel.getEntryForDate(selectedDate)
    setupMoodCard(moodEntry, true)
}
