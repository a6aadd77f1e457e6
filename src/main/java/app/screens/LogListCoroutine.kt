package app.screens

import androidx.recyclerview.widget.RecyclerView
import app.data.DataHolder
import app.persistence.PatternLockHolder
import app.todo.MixedListAdapter2
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.tools.LogActivity
import ga.b_2
import app.query.d1_2
import app.query.m0_2

public suspend fun LogListCoroutine(source: DataHolder, activity: LogActivity) {
    var trueData = b_2.B((source as PatternLockHolder).database as m0_2, d1_2(18), true, false)
    // The raw result must be a List or this cast throws; it is reshaped by d2 before display.
    trueData = y8.l_2.d2(trueData as List<*>)
    // Finds the RecyclerView on every call, so it must exist in the activity's current layout.
    activity.findViewById<RecyclerView>(R.id.recyclerView).setAdapter(MixedListAdapter2(trueData, 0))
}
