/*
 * Waits half a second, then clicks the settings item programmatically.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun delayedClickSuspend(fragment: SettingsFragment) {
    delay(500L)
    fragment.binding.settingItem.root.performClick()
}
