package app.panel

import android.content.ComponentName
import android.content.Intent
import app.ui.PanelFragment
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.databases.TodoDB
import com.sellefen.deLate.app.timersstuff.TimerService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The Panel page's tests share these: open the page as the main screen's "panel" action does, wait, clean up. */
object PanelPage {
    private val app get() = RuntimeEnvironment.getApplication()

    fun open(): PanelFragment {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Android hands a bound client the binder the service returns; Robolectric needs it handed in.
        val service = Robolectric.buildService(TimerService::class.java).create().get()
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TimerService::class.java), service.onBind(null))
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setAction("panel")).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return activity.supportFragmentManager.fragments.filterIsInstance<PanelFragment>().single()
    }

    /** Waits up to 5 s, letting [step] of main-looper time pass each round, until [actual] gives [expected]. */
    fun <T> await(expected: T, step: Long = 0, actual: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (runCatching(actual).getOrNull() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            if (step > 0) ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        }
        assertEquals(expected, actual())
    }

    /** The app's databases outlive a test: leave no todos behind. */
    fun noTodosLeft() = runBlocking {
        TodoDB.getInstance(app).dao.run { (getToDoList(true) + getToDoList(false)).forEach { deleteTodo(it) } }
    }
}
