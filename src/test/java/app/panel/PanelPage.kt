package app.panel

import app.MainScreen
import app.ui.PanelFragment
import com.sellefen.deLate.app.databases.TodoDB
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The Panel page's tests share these: open the page as the main screen's "panel" action does, wait, clean up. */
object PanelPage {
    private val app get() = RuntimeEnvironment.getApplication()

    fun open(): PanelFragment {
        // The lookup fails unless exactly one PanelFragment is attached.
        val activity = MainScreen.open("panel")
        return activity.supportFragmentManager.fragments.filterIsInstance<PanelFragment>().single()
    }

    /** Waits up to 5 s, letting [step] of main-looper time pass each round, until [actual] gives [expected]. */
    fun <T> await(expected: T, step: Long = 0, actual: () -> T) {
        val end = System.currentTimeMillis() + 5000
        // Exceptions thrown while views are not ready count as "not yet".
        while (runCatching(actual).getOrNull() != expected && System.currentTimeMillis() < end) {
            // The sleep gives background work such as database writes real time. A step of 0 runs
            // only the tasks that are already due.
            Thread.sleep(20)
            if (step > 0) ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        }
        // Asserted once more after the loop, so a timeout fails with the expected and actual
        // values.
        assertEquals(expected, actual())
    }

    /** The app's databases outlive a test: leave no todos behind. */
    fun noTodosLeft() = runBlocking {
        TodoDB.getInstance(app).dao.run { (getToDoList(true) + getToDoList(false)).forEach { deleteTodo(it) } }
    }
}
