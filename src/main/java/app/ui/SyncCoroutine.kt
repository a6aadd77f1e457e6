package app.ui

import app.data.Alarm

class SyncCoroutine(private val repo: AlarmsFragment, private val request: Alarm) {
    /**
     * The null second argument is passed where other callers pass the activity.
     */
    suspend fun run() {
        repo.viewModel.saveAlarm(request, null)
    }
}
