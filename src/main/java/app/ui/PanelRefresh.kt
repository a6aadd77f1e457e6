package app.ui

suspend fun PanelRefresh(fragment: PanelFragment) {
    // Saves the current note for the selected date.
    // An empty note is not written, so an untouched note field keeps the day's diary.
    if (fragment.note == "") return
    fragment.panelViewModel.updateDiary(fragment.note, fragment.selectedDate)
}
