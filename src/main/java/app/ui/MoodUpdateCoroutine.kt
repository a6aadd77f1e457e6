/*
 * Stores the given mood entry through the diaries view model.
 */
package app.ui

import app.data.Mood

suspend fun moodUpdateCoroutine(
    owner: DiariesFragment,
    mood: Mood
) {
    println("debug shit updatemood")
    owner.viewModel.saveEntry(mood)
}
