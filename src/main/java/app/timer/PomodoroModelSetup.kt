package app.timer

import android.app.NotificationManager
import android.content.Context
import java.util.Timer

/**
 * Installs the model chosen on the Timer page and starts the one-second pomodoro tick
 * (TimerTickTask kind 0) once.
 */
fun PomodoroController.applyModelFromUi(model: PomodoroModel, notificationManager: NotificationManager, context: Context) {
    this.model = model
    this.notificationManager = notificationManager
    this.context = context
    // Guarded so that repeated calls swap the model without starting a second tick.
    if (!timerScheduled) {
        val tickTimer = Timer()
        timer = tickTimer
        timerScheduled = true
        // The first tick comes after one second, then one every second at a fixed rate.
        tickTimer.scheduleAtFixedRate(TimerTickTask(this, 0), 1000, 1000)
    }
}
