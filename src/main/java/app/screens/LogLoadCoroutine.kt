package app.screens

import app.data.DataHolder
import app.persistence.PatternLockHolder
import app.ui.UiRunnable
import com.sellefen.deLate.app.tools.LogActivity
import ga.b_2
import app.query.d1_2
import app.query.m0_2

public suspend fun LogLoadCoroutine(source: DataHolder, activity: LogActivity) {
    // Throws ClassCastException if the result of query 20 is not a List.
    val data = b_2.B((source as PatternLockHolder).database as m0_2, d1_2(20), true, false) as List<*>
    // View changes must happen on the main thread, so the list is handed over through
    // runOnUiThread.
    activity.runOnUiThread(UiRunnable(22, activity, data))
}
