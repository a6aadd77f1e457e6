package app.ui

/**
 * Stored as one comma-joined string ending in 1, so a comma inside the note adds a field.
 */
private suspend fun saveMood(fragment: PanelFragment, moodIcon: String, moodLevel: Int, moodNote: String) {
        fragment.panelViewModel
            .addDiaryNote(
                "${moodIcon},${moodLevel},${moodNote},1",
                fragment.selectedDate
            )
    }
