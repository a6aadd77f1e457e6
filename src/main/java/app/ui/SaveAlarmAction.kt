/*
 * Saves the alarm through the fragment's view model, passing null as second argument.
 */
package app.ui

import app.data.Alarm

internal class SaveAlarmAction(
    private val fragment: AlarmsFragment,
    private val alarm: Alarm,
) : Coroutine {
    override suspend fun invoke() {
        fragment.viewModel.saveAlarm(alarm, null)
    }
}
