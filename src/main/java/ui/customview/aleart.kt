package ui.customview

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.R

/** The app's yes/cancel confirmation dialog. */
object aleart {
    /**
     * Asks [message]; Yes runs [onConfirm], Cancel runs [onCancel]. [anchor] is the view the
     * question is about (it is not changed).
     */
    @JvmStatic
    fun createAlertDialog(
        anchor: View,
        context: Context,
        message: String,
        onConfirm: (DialogInterface, Int) -> Unit,
        onCancel: (DialogInterface, Int) -> Unit
    ) {
        // Either button also closes the dialog. The lambdas receive the dialog and the pressed
        // button's id (BUTTON_POSITIVE or BUTTON_NEGATIVE).
        MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(R.string.yes) { dialog, which -> onConfirm(dialog, which) }
            .setNegativeButton(R.string.cancel) { dialog, which -> onCancel(dialog, which) }
            .show()
    }
}
