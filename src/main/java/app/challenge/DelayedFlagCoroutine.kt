/*
 * Waits 150 ms, then sets the shared touch flag back to true, but only while the fragment's
 * progress is still below clicksRequired.
 */
package app.challenge

import kotlin.jvm.internal.Ref.BooleanRef as AllowTouchFlag
import kotlinx.coroutines.delay

internal suspend fun delayedFlagCoroutine(fragment: TouchChallengeFragment, clicksRequired: Int, allowTouchFlag: AllowTouchFlag) {
    delay(150L)
    if (fragment.progress < clicksRequired) {
        allowTouchFlag.element = true
    }
}
