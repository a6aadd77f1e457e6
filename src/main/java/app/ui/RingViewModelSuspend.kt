package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sellefen.deLate.app.RingActivity
import java.time.LocalDate

/**
 * Gets the MoodViewModel scoped to the activity and adds the input field's text under today's
 * date.
 */
suspend fun ringViewModelSuspend(activity: RingActivity) {
    val viewModel = ViewModelProvider(activity)[MoodViewModel::class.java]
    viewModel.addAlarmAt(activity.binding.inputField.text.toString(), LocalDate.now())
}

class RingViewModelSuspend(private val activity: RingActivity) : Coroutine {
    /** Java launches it as a coroutine block; the completion argument is not used. */
    constructor(activity: RingActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke() = ringViewModelSuspend(activity)
}
