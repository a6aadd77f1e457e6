/*
 * Reads a list through a read-only, non-transactional Room call, then hands it and the activity to
 * a UiRunnable posted to the UI thread.
 */
package app.screens

import app.data.InfoDao as DataHolder
import app.lock.PatternLockHolder
import app.async.UiRunnable
import com.sellefen.deLate.app.tools.LogActivity
import androidx.room.util.performSuspending
import app.screens.LogQuery as d1_2
import androidx.room.RoomDatabase as m0_2

public suspend fun LogLoadCoroutine(source: DataHolder, activity: LogActivity) {
    val data = performSuspending((source as PatternLockHolder).database as m0_2, true, false, d1_2(20)) as List<*>
    activity.runOnUiThread(UiRunnable(22, activity, data))
}
