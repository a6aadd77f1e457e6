/*
 * Persists the edited alarm through the alarms fragment's view model.
 */
package app.ui

import app.data.Alarm

class ItemUpdater(private val fragment: AlarmsFragment, private val item: Alarm) : Coroutine { override suspend fun invoke() {
    fragment.viewModel.updateAlarm(item)
}
}
