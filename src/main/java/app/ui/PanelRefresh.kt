package app.ui

suspend fun panelRefresh(fragment: PanelFragment) {
    // Saves the current note for the selected date.
    fragment.panelViewModel.updateDiary(fragment.note, fragment.selectedDate)
}
