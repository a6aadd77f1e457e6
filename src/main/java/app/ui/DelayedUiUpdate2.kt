/*
 * After 3.5 s, runs SetupTipRunnable mode 2 on the UI thread if the fragment is still attached.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun delayedUiUpdate2(fragment: PanelFragment) {
    delay(3500)
    fragment.activity?.runOnUiThread(SetupTipRunnable(fragment, 2))
}
