package app.data

/** The alarm log (InfoDB); implemented by app.lock.PatternLockHolder. The log screen reads it through AlarmQueries 18-20. */
interface InfoDao {
    /**
     * Adds one log entry; this interface offers no read or delete.
     */
    suspend fun insert(info: Info)
}
