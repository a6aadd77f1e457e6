/*
 * After five seconds, sets the editor's ring-time label from the alarm's formatted duration.
 */
package app.ui

import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay

private suspend fun updateRingText(fragment: AlarmEditorFragment) {
    delay(5000)
    fragment.binding.ringTimeText.setText(fragment.getString(R.string.ring_in, fragment.alarm.formatDuration(fragment.requireContext())))
}
