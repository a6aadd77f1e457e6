package app.ui

suspend fun PanelRefresh(fragment: PanelFragment) {
    // Saves the current note for the selected date.
    fragment.panelViewModel.updateDiary(fragment.note, fragment.selectedDate)
}
