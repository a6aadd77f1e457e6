package app.ui

import com.sellefen.deLate.app.Welcome

suspend fun welcomeCheck(welcome: Welcome) {
    // Inserts the default data.
    welcome.insertDefaultData()
}
