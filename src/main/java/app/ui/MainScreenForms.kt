package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.sqlite.SQLiteConnection
import app.data.Alarm
import app.data.AlarmRepository
import app.data.DaoRepository
import app.data.MixDao
import app.data.Qr
import app.data.RepositoryHolder
import app.data.SoundMix
import app.data.Todo
import app.query.AlarmQueries
import app.sensor.SensorWatcher
import app.todo.AlarmAdapter2
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.alarms.createAlarm
import com.sellefen.deLate.app.databases.TodoDB
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

// Forms under which the alarms page, the sound page and the main screen reach shared classes.

/** The sound mixer, for Kotlin callers that name its getter. */
fun MainActivity.getPlayer(): SoundMixer = player

/** A bound layout's root view, for Kotlin callers that read it as a property. */
val SensorWatcher.root: LinearLayout get() = getRoot()

/**
 * The row with id 1: the bedtime alarm every install has (left out of the alarm lists), created
 * disabled with the default settings.
 */
fun Context.defaultAlarm(): Alarm = createAlarm(this).copy(alarmId = 1, enabled = false)

/** The stored alarm with [id], or null. */
suspend fun DaoRepository.loadAlarm(id: Int): Alarm? = (this as AlarmRepository).getById(id)

/** Re-runs [query] (an AlarmQueries read) whenever one of [tables] changes. */
fun InvalidationTracker.createLiveData(tables: Array<String>, query: AlarmQueries): LiveData<Any?> =
    createLiveData(tables, false) { connection: SQLiteConnection -> query.invoke(connection) }

/** Collects a LiveData's values, dropping the handling of a value when a newer one arrives. */
suspend fun <T> LiveData<T>.collectLatest(action: suspend (T) -> Unit) = asFlow().collectLatest(action)

/** The saved sound mixes (mixes database). */
val AlarmViewModel.alarms: List<SoundMix> get() = getAlarms()

/** The to-dos that are [done] or not, in their sort order. */
suspend fun AlarmViewModel.getToDoList(done: Boolean): List<Todo> =
    TodoDB.getInstance(getApplication()).dao.getToDoList(done)

/** Downloaded ringtones are kept in the QR database's table. */
val RepositoryHolder.ringtoneDao: RepositoryHolder get() = this

/** The stored ringtone with [id]; throws when there is none. */
suspend fun RepositoryHolder.getRingtone(id: Int): Qr = getQrById(id)!!

/** Deletes a saved mix, then refreshes the mixes list on the UI thread. */
suspend fun SoundFragment.deleteMix(mix: SoundMix, recyclerView: RecyclerView) {
    (mainActivity.viewModel.mixRepo.dao as MixDao).delete(mix)
    // The adapter is refreshed on the UI thread, whatever dispatcher ran the delete.
    mainActivity.runOnUiThread(RecyclerRefreshRunnable(this, recyclerView, 0))
}

/**
 * Observer of the alarms page's second list (the disabled alarms, AlarmQueries 17): stores it in
 * [otherAlarms] and shows it below the enabled ones; a change swallowed by [skipNext] is left out.
 */
class AlarmRefreshCallback(
    private val skipNext: Ref.BooleanRef,
    private val otherAlarms: Ref.ObjectRef<Any?>,
    private val activity: MainActivity,
    private val fragment: AlarmsFragment,
    private val alarms: Ref.ObjectRef<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // While skipNext is set, the value is dropped entirely: otherAlarms keeps its previous
        // list and the view is not rebuilt.
        if (skipNext.element) return
        // A null value counts as an empty list, which hides the view.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Alarm>? ?: emptyList()
        otherAlarms.element = list
        val view = fragment.binding.quickAlarmsList
        view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Each change builds a fresh adapter around the new list instead of updating the old one.
        view.adapter = AlarmAdapter2(
            activity.selectedTab, fragment.requireContext(), list,
            AlarmActions(fragment, 2),
            AlarmUpdateAction(1, activity, fragment),
            AlarmActions(fragment, 3),
            AlarmActions(fragment, 4)
        )
    }
}

/** The quick-settings tile request's result callback: TileServiceResultConsumer typed for the call. */
class TileRequestResultCallback(mode: Int) : java.util.function.Consumer<Int> {
    /**
     * Each callback has its own consumer, and accept hands the result code through unchanged.
     */
    private val consumer = TileServiceResultConsumer(mode)

    override fun accept(resultCode: Int) = consumer.accept(resultCode)
}
