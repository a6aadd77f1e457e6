package app.ui

/**
 * Saves today's weather (icon, temperature, description) to the diary as one comma-joined string
 * ending in 1, so a comma inside the description adds a field.
 */
suspend fun MoodSaver(fragment: PanelFragment, moodIcon: String, moodLevel: String, moodNote: String) {
        fragment.panelViewModel
            .addDiaryNote(
                "${moodIcon},${moodLevel},${moodNote},1",
                fragment.selectedDate
            )
    }
