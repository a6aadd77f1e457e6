/*
 * Awaits saving the alarm, skipping the counter, then schedules it.
 */
package app.ui

import app.data.Alarm

suspend fun applyAlarmSuspend(host: AlarmsFragment, alarm: Alarm) {
    host.viewModel.saveAlarm(alarm, null)
    alarm.schedule(host.requireContext(), false)
}
