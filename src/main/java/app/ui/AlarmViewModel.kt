package app.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.data.Alarm
import app.data.DaoRepository
import app.data.SoundMix
import app.data.Todo
import app.data.MixDao
import app.query.AlarmQueries
import app.mix.MixRepository
import app.qr.QrRepository
import com.sellefen.deLate.app.App
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.databases.MixDataBase
import com.sellefen.deLate.app.databases.QrDataBase
import com.sellefen.deLate.app.databases.TodoDB
import androidx.appcompat.app.AppCompatActivity as t_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.AlarmUtils as AppUtils

/**
 * The application must be an App, because the init block casts it and would throw
 * ClassCastException otherwise.
 */
class AlarmViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * QR database repository; its dao is what repository returns.
     */
    val alarmRepo: QrRepository
    /**
     * Mix database repository, read by getAlarms and clearAlarms and written by insertScene.
     */
    val mixRepo: MixRepository
    /**
     * Main DataBase repository; every alarm read and write except getAlarms and clearAlarms goes
     * through its dao.
     */
    val ambienceRepo: DaoRepository

    init {
        val qrDb = QrDataBase.getInstance(application)
        alarmRepo = QrRepository(qrDb.dao)

        val mixDb = MixDataBase.getInstance(application)
        mixRepo = MixRepository(mixDb.dao)

        val app = application as App
        val mixDao = DataBase.getInstance(app.applicationContext).dao
        ambienceRepo = DaoRepository(mixDao)
    }

    fun getAlarms() = mixRepo.dao.getAll()

    fun observeAlarms() = ambienceRepo.dao.getAllAlarms()

    /**
     * Runs the mix dao's clear on the calling thread and does not call notify.
     */
    fun clearAlarms() {
        mixRepo.dao.clear()
    }

    /**
     * Returns the row id: the alarm's own id when an existing row is updated, otherwise
     * insertAlarm's result. A null context, as applyAlarmSuspend passes, skips the counter and
     * notify.
     */
    suspend fun saveAlarm(alarm: Alarm, context: Context?): Long {
        context?.let {
            // The counter defaults to 0, so the first save with a context stores 1, and a stored 4
            // becomes 5.
            val created = AppUtils.getInt(it, "created_alarms", 0) as Number
            AppUtils.putInt(it, "created_alarms", created.toInt() + 1)
            AppUtils.notify(it, "alarm")
        }
        // An alarm already stored (the editor saving an edited alarm) is updated in place.
        if (alarm.alarmId != 0 && ambienceRepo.dao.getAlarmById(alarm.alarmId) != null) {
            ambienceRepo.dao.updateAlarm(alarm)
            return alarm.alarmId.toLong()
        }
        // Reached for alarmId 0, or for an id with no stored row, e.g. alarmId 9 when
        // getAlarmById(9) is null.
        return ambienceRepo.dao.insertAlarm(alarm)
    }

    suspend fun updateAlarm(alarm: Alarm) {
        ambienceRepo.dao.updateAlarm(alarm)
    }

    /**
     * The delete runs on IO in viewModelScope, so this returns without waiting and notify is
     * called right after the launch.
     */
    fun deleteAlarm(alarm: Alarm, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            ambienceRepo.dao.deleteAlarm(alarm)
        }
        AppUtils.notify(context, "alarm")
    }

    /** Alarms as they change, for the alarms page: switched-off ones too (AlarmQueries 14), so they can be switched on again. */
    @Suppress("UNCHECKED_CAST")
    val activeItems get() = (ambienceRepo.dao as MixDao).database.invalidationTracker.createLiveData(arrayOf("alarms"), AlarmQueries(14)) as LiveData<List<Alarm>>

    /** The QR database's daos (QR codes and downloaded ringtones). */
    val repository get() = alarmRepo.dao

    suspend fun getAlarmsDump() = ambienceRepo.dao.getAll()

    /** Saves a changed alarm in the background and refreshes widgets and tile. */
    fun update(alarm: Alarm, context: Context) {
        // Same launch pattern as deleteAlarm: the caller does not wait for the write.
        viewModelScope.launch(Dispatchers.IO) {
            ambienceRepo.dao.updateAlarm(alarm)
        }
        AppUtils.notify(context, "alarm")
    }

    /** Stores a quick alarm's new state; the quick alarm schedules itself. */
    suspend fun loadItem(alarm: Alarm) {
        updateAlarm(alarm)
    }

    /** Stores the alarm before the caller schedules it. */
    suspend fun scheduleAlarm(alarm: Alarm, context: Context) {
        // updateAlarm suspends until the write returns, so notify here follows the stored change,
        // unlike in update.
        updateAlarm(alarm)
        AppUtils.notify(context, "alarm")
    }

    /** Cancels the alarm's pending ring, removes it, and lets widgets and tile show the next one. */
    suspend fun deleteAndScheduleNext(alarm: Alarm) {
        // Runs in order on the caller's coroutine: cancel, then delete, then notify, each with the
        // application as context.
        alarm.cancel(getApplication())
        ambienceRepo.dao.deleteAlarm(alarm)
        AppUtils.notify(getApplication(), "alarm")
    }

    suspend fun updateTodo(todo: Todo) {
        TodoDB.getInstance(getApplication()).dao.upsertTodo(todo)
    }

    suspend fun saveTodo(todo: Todo) {
        TodoDB.getInstance(getApplication()).dao.upsertTodo(todo)
    }

    suspend fun deleteTodo(todo: Todo) {
        TodoDB.getInstance(getApplication()).dao.deleteTodo(todo)
    }

    suspend fun insertScene(scene: SoundMix) {
        mixRepo.dao.insertScene(scene)
    }

    /**
     * Inserts eight preset scenes one after another, each awaited, with titles read from the given
     * activity's resources at insert time.
     */
    suspend fun seedScenes(context: t_2) {
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "ocean" to 1f, "seagull" to 0.6f
                ), R.drawable.bg_beach, context.getString(R.string.beach), "bg_beach"
            )
        )
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "nature_rain" to 1f
                ), R.drawable.bg_rain, context.getString(R.string.lightRain), "bg_rain"
            )
        )
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "crowd" to 1f, "cafe" to 0.4f
                ), R.drawable.bg_cafe, context.getString(R.string.cafe), "bg_cafe"
            )
        )
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "under_water" to 1f
                ), R.drawable.bg_underwater, context.getString(R.string.underwater), "bg_underwater"
            )
        )
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "nature_dripping" to 1f
                ), R.drawable.bg_cave, context.getString(R.string.cave), "bg_cave"
            )
        )
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "snow" to 1f
                ), R.drawable.bg_mountain, context.getString(R.string.mountain), "bg_mountain"
            )
        )
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "instrument_train" to 1f
                ), R.drawable.bg_train, context.getString(R.string.trainTravel), "bg_train"
            )
        )
        insertScene(
            SoundMix(
                0, arrayListOf(
                    "nature_firewood" to 1f,
                    "nature_wind" to 0.8f
                ), R.drawable.bg_fire, context.getString(R.string.campFire), "bg_fire"
            )
        )
    }
}
