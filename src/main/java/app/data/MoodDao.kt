package app.data

/** The mood diary table (MoodDB); implemented by [AppDatabase] built with 0. */
interface MoodDao {
    /** Returns the new row's id. */
    suspend fun insert(mood: Mood): Long

    suspend fun update(mood: Mood)

    /**
     * May return null; the return type allows it.
     */
    suspend fun getById(id: Int): Mood?

    suspend fun getByDate(date: String): Mood?

    suspend fun getAll(): List<Mood>

    /** Deletes the untouched days (no mood, no diary, no times). */
    suspend fun deleteTheMood()

    /**
     * deleteById and deleteByDate are not suspend, so they block the caller's thread.
     */
    fun deleteById(id: Int)

    fun deleteByDate(date: String)
}
