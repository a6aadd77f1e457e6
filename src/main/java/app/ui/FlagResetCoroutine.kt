/*
 * Sets a shared flag true for two seconds, then clears it.
 */
package app.ui

import kotlin.jvm.internal.Ref.BooleanRef as AllowTouchFlag
import kotlinx.coroutines.delay

suspend fun resetFlag (flag: AllowTouchFlag) {
    flag.element = true
    delay(2000L)
    flag.element = false
}
