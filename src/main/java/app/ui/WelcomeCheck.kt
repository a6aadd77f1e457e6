package app.ui

import com.sellefen.deLate.app.Welcome

suspend fun welcomeCheck(welcome: Welcome) {
    // Inserts the default data.
    welcome.insertDefaultData()
}

class WelcomeCheck(private val welcome: Welcome) : Coroutine {
    override suspend fun invoke() = welcomeCheck(welcome)
}
