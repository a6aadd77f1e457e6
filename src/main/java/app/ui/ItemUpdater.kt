package app.ui

import app.data.Alarm

/**
 * Passes the alarm to the view model unchanged.
 */
private suspend fun updateItem(fragment: AlarmsFragment, item: Alarm) {
    fragment.viewModel.updateAlarm(item)
}
