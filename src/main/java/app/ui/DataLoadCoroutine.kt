/*
 * Suspends while the fragment's view model updates the given alarm.
 */
package app.ui

import app.data.Alarm

class DataLoadCoroutine(private val repo: AlarmsFragment, private val request: Alarm) {
    suspend fun run() {
        repo.viewModel.updateAlarm(request)
    }
}
