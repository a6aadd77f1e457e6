/*
 * Suspends while the fragment's view model updates the given alarm.
 */
package app.ui

import app.data.Alarm

internal suspend fun LocationLoader(repository: AlarmsFragment, source: Alarm) {
    repository.viewModel.updateAlarm(source)
}
