package app.ui

import app.state.AllowTouchFlag
import kotlinx.coroutines.delay

suspend fun resetFlag (flag: AllowTouchFlag) {
    // Touch is allowed for two seconds. If the coroutine is cancelled during the delay, the flag
    // stays true.
    flag.allowTouch = true
    delay(2000L)
    flag.allowTouch = false
}
