package app.query

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.ui.TimerFragment
import timing.TimerBinder

/**
 * The timer screen's connection to TimerService (kind 2): once bound, the fragment holds the
 * service and its pomodoro and stopwatch, knows it is bound and shows the timers; a lost connection
 * clears the flag.
 */
class TimerServiceConnection(private val fragment: TimerFragment, private val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The binder must be TimerService's TimerBinder, or this cast throws.
        fragment.timerService = (binder as TimerBinder).service
        fragment.pomodoro = fragment.timerService.pomodoroController
        fragment.stopWatch = fragment.timerService.stopwatchController
        // bound is set only after the service and controllers are assigned, so showTimers finds
        // them filled.
        fragment.bound = true
        fragment.showTimers()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only the flag is cleared, and the controllers stay referenced until the next connection.
        fragment.bound = false
    }
}
