package app.ui

// Suspending loaders the panel's calendar runs in its lifecycle scope (on the main thread).

/** Keeps the note typed for the day being left: saved under that day before another is selected. */
suspend fun MonthLoader(fragment: PanelFragment) {
    val date = fragment.selectedDate
    val note = fragment.note
    // An empty note is not written, so an untouched note field keeps the day's diary.
    if (note == "") return
    fragment.panelViewModel.updateDiary(note, date)
}

/** Shows the diary card of the selected day. */
suspend fun DayLoader(fragment: PanelFragment) {
    val entry = fragment.panelViewModel.getEntryForDate(fragment.selectedDate)
    fragment.setupMoodCard(entry, false)
}

/** Titles the month calendar with the month now in view (the selected day's month by default). */
suspend fun MonthNameLoader(fragment: PanelFragment) {
    val shown = fragment.monthCalendarView?.findFirstVisibleMonth()?.yearMonth?.atDay(1) ?: fragment.selectedDate
    fragment.binding.monthName.text = monthTitle(fragment.requireContext(), shown, fragment.calendarType, 0, 0)
}
