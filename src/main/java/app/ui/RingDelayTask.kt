package app.ui

import com.sellefen.deLate.app.RingActivity
import kotlinx.coroutines.delay

/**
 * Closes ringing after 5 seconds unless the coroutine is cancelled first.
 */
private suspend fun closeAfterDelay(activity: RingActivity) {
    delay(5000)
    activity.closeRinging()
}

class RingDelayTask(private val activity: RingActivity) : Coroutine {
    /** Java launches it as a coroutine block; the completion argument is not used. */
    constructor(activity: RingActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke() = closeAfterDelay(activity)
}
