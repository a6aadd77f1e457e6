package app.data

import androidx.lifecycle.LiveData

/** The alarms table (DataBase); implemented by [MixDao] built with kind 0. Row id 1 stays out of every list. */
interface AlarmDao {
    suspend fun insertAlarm(alarm: Alarm): Long

    suspend fun updateAlarm(alarm: Alarm)

    suspend fun deleteAlarm(alarm: Alarm)

    /**
     * May return null; the return type allows it.
     */
    suspend fun getAlarmById(id: Int): Alarm?

    /** Every alarm. */
    fun getAll(): List<Alarm>

    /** The enabled alarms, as they change. */
    fun getAllAlarms(): LiveData<List<Alarm>>

    /** The enabled alarms, read once (next alarm for the tile and widgets). */
    val mixes: List<Alarm>

    /** Deletes every alarm. */
    fun clear()
}

/** What [DaoRepository] offers its Kotlin callers: save a changed alarm, load one by id. */
interface AlarmRepository {
    suspend fun insert(alarm: Alarm)

    suspend fun getById(id: Int): Alarm?
}
