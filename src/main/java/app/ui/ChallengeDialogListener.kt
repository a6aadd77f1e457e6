/*
 * Handles the positive button of a challenge dialog. It reads a number from the input field, and
 * if the number lies in 5..1000 it appends the challenge to the alarm being edited and redraws the
 * challenge list; otherwise it shows a toast and dismisses the dialog.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.data.CompositeKey
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R

/**
 * mode picks the major code written into the key: 0 gives 7, and any other value gives 4 and also
 * requires premium or an empty challenge list.
 */
class ChallengeDialogListener(
    val view: View,
    val fragment: ChallengeFragment,
    val challenge: CompositeKey,
    val mode: Int): DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        when(mode) {
            0 -> {
                // An empty field is read as "0", which then fails the 5..1000 range check below;
                // text that is not a valid int fails it the same way.
                val input = (view.findViewById<EditText>(R.id.input).text.toString()
                    .ifEmpty { "0" })
                if ((input.toIntOrNull() ?: 0) in 5..1000) {
                    // also changes the passed key itself before it is stored as a string; for
                    // example, input "30" stores the key with major 7 and minor 30.
                    fragment.alarm.challenges.add(challenge.also { it.major = 7; it.minor = input.toInt() }.toString())
                    // The add card is hidden once a third challenge is in the list.
                    if (fragment.alarm.challenges.size > 2) fragment.binding.cardChBinding.card.visibility = View.GONE
                    fragment.setupChallenges(-1)
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.invalid_input, Toast.LENGTH_SHORT).show()
                    di.dismiss()
                }
            }
            else -> {
                val input = (view.findViewById<EditText>(R.id.input).text.toString()
                    .ifEmpty { "0" })
                if ((input.toIntOrNull() ?: 0) in 5..1000) {
                    // Without premium only the first challenge can be added; otherwise a valid
                    // entry is ignored and no message is shown.
                    if ((fragment.requireActivity() as MainActivity).premium || fragment.alarm.challenges.isEmpty()) {
                        fragment.alarm.challenges.add(challenge.also { it.major = 4; it.minor = input.toInt() }.toString())
                        if (fragment.alarm.challenges.size > 2) fragment.binding.cardChBinding.card.visibility = View.GONE
                        fragment.setupChallenges(-1)
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.invalid_input, Toast.LENGTH_SHORT).show()
                    di.dismiss()
                }
            }
        }
    }

}
