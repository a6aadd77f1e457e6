/*
 * Loads rows through a read-only Room call without a transaction, reverses their order and shows
 * them in the activity's recycler view.
 */
package app.screens

import androidx.recyclerview.widget.RecyclerView
import app.data.InfoDao as DataHolder
import app.lock.PatternLockHolder
import app.todo.MixedListAdapter2
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.tools.LogActivity
import androidx.room.util.performSuspending
import app.screens.LogQuery as d1_2
import androidx.room.RoomDatabase as m0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LogListCoroutine(private val source: DataHolder, private val activity: LogActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    // Here true and false mean read-only and no transaction, and the result is then treated as a
    // List.
    var trueData: Any? = performSuspending((source as PatternLockHolder).database as m0_2, true, false, d1_2(18))
    // reversed() returns a new list, so the last row returned is shown first.
    trueData = (trueData as List<Any>).reversed()
    activity.findViewById<RecyclerView>(R.id.recyclerView).setAdapter(MixedListAdapter2(trueData, 0))
} }
