/*
 * Looks up a ringtone's display name and puts it in a TextView. Id -1 maps to the random-ringtone
 * string, and any other id takes qrName from the ringtone DAO. RingtoneNameCoroutine wraps the
 * same call for launching as a block.
 */
package app.ui

import android.widget.TextView
import com.sellefen.deLate.app.R

suspend fun ChallengeFragment.ringtoneName(id: Int, view: TextView) {
    val name = when (id) {
        -1 -> getString(R.string.random_ringtone)
        else -> viewModel.repository.ringtoneDao.getRingtone(id).qrName
    }!!
    // The text is set on the UI thread because the lookup may run elsewhere.
    requireActivity().runOnUiThread {
        view.text = name
    }
}

class RingtoneNameCoroutine(private val id: Int, private val fragment: ChallengeFragment, private val view: TextView) : Coroutine {
    /** Java launches it as a coroutine block; the completion argument is not used. */
    constructor(id: Int, fragment: ChallengeFragment, view: TextView, completion: kotlin.coroutines.Continuation<*>?) : this(id, fragment, view)

    override suspend fun invoke() = fragment.ringtoneName(id, view)
}
