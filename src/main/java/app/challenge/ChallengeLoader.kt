/*
 * Fills the answer field from a stored record and wires the send button to it, reading the record
 * id from the owning fragment's arguments.
 */
package app.challenge

import app.ui.clicks.ClickDispatcher as ClickAction
import app.data.Qr

class ChallengeLoader(private val fragment: QrChallengeFragment) {

    suspend fun load() {

        val id = with(fragment) {

            val tmpId = requireArguments().getInt("qr")

            // -1 means the id list in "custom" is used instead, indexed by scanCount:
            // "4/nextIndex/9" with scanCount 1 gives 9.
            if (tmpId != -1)
                tmpId
            else {

                val idList =
                    requireArguments().getString("custom")!!
                        .split("/nextIndex/")

                idList[scanCount].toInt()

            }

        }

        // An unknown id leaves the view untouched.
        val qr: Qr = fragment.viewModel.alarmRepo.dao.getQrById(id) ?: return

        // Any failure while updating the views is swallowed.
        try {
            fragment.binding.apply {
                answerInput.setText(qr.qrValue)
                sendButton.setOnClickListener(ClickAction(18, fragment, qr))
            }
        } catch (e: Exception) {
        }
    }

}
