package app.alarms

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.sellefen.deLate.app.databases.DataBase

/** The alarms database and the view-model factory are process-wide singletons: a test leaves neither to the next. */
object FreshAlarms {
    /**
     * Closing alone keeps the cached instance and the file, so both are dropped and the next
     * getInstance opens a new, empty database.
     */
    fun close(app: Application) {
        DataBase.instance?.close()
        DataBase.instance = null
        app.deleteDatabase("alarms.db")
        forgetViewModels()
    }

    /** The view-model factory holds the first test's Application. */
    fun forgetViewModels() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
