package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loops with a short pause between passes until the fragment detaches.
 */
suspend fun contextRefreshCoroutine(
    fragment: ChallengeFragment
) {
    // Keeps refreshing on the main thread for as long as the fragment is attached.
    while (fragment.context != null) {
        // immediate runs inline when already on the main thread instead of re-dispatching.
        withContext(Dispatchers.Main.immediate) {
            val text = ""
            fragment.binding.ringText.text = text
        }
        delay(500)
    }
}
