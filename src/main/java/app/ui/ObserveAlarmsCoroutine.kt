/*
 * Makes sure an alarm with id 1 exists, then binds two observers to the fragment's view lifecycle.
 * One watches the view model's alarm stream, and the other watches Room LiveData that recomputes
 * through AlarmQueries whenever the alarms table changes. Both callbacks share the same sideEffect
 * and onChanged refs.
 */
package app.ui

import app.query.AlarmQueries
import app.data.MixDao
import app.ui.defaultAlarm
import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.delay

suspend fun observeAlarmsCoroutine(
    fragment: AlarmsFragment,
    sideEffect: kotlin.jvm.internal.Ref.BooleanRef,
    onChanged: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    activity: MainActivity,
    onRefresh: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
) {
    val loaded = fragment.viewModel.ambienceRepo.loadAlarm(1)
    if (loaded == null) {
        // When loadAlarm(1) finds nothing, a default alarm is saved first.
        fragment.viewModel.saveAlarm(fragment.requireContext().defaultAlarm(), null)
    }
    fragment
        .viewModel
        .observeAlarms()
        .observe(
            fragment.viewLifecycleOwner,
            FunctionObserver(
                AlarmListCallback(sideEffect, onChanged, activity, fragment)
            )
        )
    delay(1)
    val database =
        (fragment.viewModel.ambienceRepo.dao as MixDao)
            .database
    val f = AlarmQueries(17)
    val callback =
        database
            .invalidationTracker
            .createLiveData(arrayOf("alarms"), f)
    callback.observe(
        fragment.viewLifecycleOwner,
        FunctionObserver(
            AlarmRefreshCallback(sideEffect, onRefresh, activity, fragment, onChanged)
        )
    )
}
