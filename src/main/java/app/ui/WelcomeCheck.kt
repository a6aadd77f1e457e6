package app.ui

import com.sellefen.deLate.app.Welcome

suspend fun welcomeCheck(welcome: Welcome) {
    // Inserts the default data.
    welcome.insertDefaultData()
    // Onboarding ends here: the alarms it saved and the bedtime reminder are armed, as at a reboot.
    val context = welcome.applicationContext // the onboarding screen closes meanwhile
    ClearSelectionTask(context, null).invokeSuspend(Unit)
    AlarmUtils.startAlarms(context)
}

class WelcomeCheck(private val welcome: Welcome) : Coroutine {
    override suspend fun invoke() = welcomeCheck(welcome)
}
