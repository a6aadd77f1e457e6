package app.transaction

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Room query helpers for callers off the main thread. */
object SqlUtils {
    /** Runs [block] on a connection of [db] and returns its result, blocking the calling thread. */
    @JvmStatic
    fun runQuery(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? {
        // The cast is unchecked, so block must take a SQLiteConnection or the call fails when it
        // runs.
        @Suppress("UNCHECKED_CAST")
        return performBlocking(db, readOnly, inTransaction, block as (SQLiteConnection) -> Any?)
    }
}
