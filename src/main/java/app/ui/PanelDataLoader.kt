package app.ui

suspend fun PanelFragment.loadPanelData() {
    val moodEntry = panelViewModel.getEntryForDate(selectedDate)
    setupMoodCard(moodEntry, true)
}

class PanelDataLoader(private val fragment: PanelFragment) : Coroutine {
    /** Java launches it as a coroutine block; the completion argument is not used. */
    constructor(fragment: PanelFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke() = fragment.loadPanelData()
}
