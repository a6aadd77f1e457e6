package alarm

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.DataBase

import app.ui.AlarmUtils

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine block launched by the quick-settings tile: finds the next enabled alarm, then writes
 * its time (or the app name when no alarm is on) and the matching state to the tile on the main
 * thread through TileUpdateCoroutine.
 */
class TileStateUpdater(
    private val service: TileService,
    private val tile: Tile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = service.applicationContext
        val next = DataBase.getInstance(context).dao.getAll()
            .filter { it.enabled && it.alarmId != 1 }
            .minByOrNull { it.minutesUntilNext(context, true) }
        val label = if (next == null) context.getString(R.string.app_name)
        else AlarmUtils.formatTime(context, next.time)
        val state = if (next == null) Tile.STATE_INACTIVE else Tile.STATE_ACTIVE
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, TileUpdateCoroutine(tile, label, state, null) as suspend CoroutineScope.() -> Any?)
    }
}
