/*
 * Waits 100 ms, builds a permission message for the intent on the UI thread, then passes the
 * resulting holder to onBillingUpdate.
 */
package app.ui

import android.content.Intent
import com.sellefen.deLate.app.MainActivity
import kotlin.jvm.internal.Ref.ObjectRef as DialogBox
import kotlinx.coroutines.delay

suspend fun MainActivity.delayedIntent(
        intent: Intent
) {

    delay(100)

    var dialogBox: DialogBox<Any?>? = null
    runOnUiThread {
        dialogBox = messagePermission(intent)
    }
    onBillingUpdate(dialogBox)
}
