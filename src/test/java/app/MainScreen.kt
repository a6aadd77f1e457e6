package app

import android.content.ComponentName
import android.content.Intent
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.timersstuff.TimerService
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** Opens the main screen for a test, as Android would, with [action] and the alarm [id] it names, on [page] when given. */
object MainScreen {
    /**
     * By default no intent action is set, the "id" extra is -1 and page -1 leaves the pager on its
     * first page.
     */
    fun open(action: String? = null, page: Int = -1, id: Int = -1): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's media player plays no file: it is told each sound's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Android hands a bound client the binder the service returns; Robolectric needs it handed in.
        val service = Robolectric.buildService(TimerService::class.java).create().get()
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TimerService::class.java), service.onBind(null))
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setAction(action).putExtra("id", id)).setup().get()
        // Switched without smooth scrolling, so the page is current at once rather than after an
        // animation.
        if (page >= 0) activity.binding.viewPager.setCurrentItem(page, false)
        // Two seconds of main-looper time lets posted loads and delayed UI work finish before the
        // test inspects the screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return activity
    }
}
