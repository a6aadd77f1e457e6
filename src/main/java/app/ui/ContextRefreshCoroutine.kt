package app.ui

import com.sellefen.deLate.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loops with a short pause between passes until the fragment detaches.
 * Each pass writes "Rings in …" for the alarm being edited (the text RingTextUpdater holds).
 */
suspend fun contextRefreshCoroutine(
    fragment: ChallengeFragment
) {
    // Keeps refreshing on the main thread for as long as the fragment is attached.
    while (fragment.context != null) {
        // immediate runs inline when already on the main thread instead of re-dispatching.
        withContext(Dispatchers.Main.immediate) {
            val text = fragment.getString(R.string.ring_in, fragment.alarm.formatDuration(fragment.requireContext()))
            fragment.binding.ringText.text = text
        }
        delay(500)
    }
}
