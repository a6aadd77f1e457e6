/*
 * Runs the query object built from 19 as a writable Room call inside a transaction, reaching the
 * database through the source.
 */
package app.screens

import app.data.InfoDao as DataHolder
import app.lock.PatternLockHolder
import androidx.room.util.performSuspending
import app.screens.LogQuery as d1_2
import androidx.room.RoomDatabase as m0_2

public suspend fun LogClearCoroutine(source: DataHolder) {
    // The false and true are Room's isReadOnly and inTransaction flags.
    performSuspending((source as PatternLockHolder).database as m0_2, false, true, d1_2(19))
}
