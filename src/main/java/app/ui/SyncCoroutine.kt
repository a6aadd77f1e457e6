/*
 * Saves the alarm through the fragment's view model with no activity, then schedules it.
 */
package app.ui

import app.data.Alarm

class SyncCoroutine(private val repo: AlarmsFragment, private val request: Alarm) : Coroutine {
    override suspend fun invoke() {
        repo.viewModel.saveAlarm(request, null)
        request.schedule(repo.requireContext(), false)
    }
}
