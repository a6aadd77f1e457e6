package app.ui

import app.data.Qr
import kotlin.coroutines.Continuation

/** Saves a QR code to the QR database; launched on the editor's lifecycle scope. */
class SaveQrCoroutine(private val fragment: ChallengeFragment, private val qr: Qr) : Coroutine {
    /** The completion is unused: the launcher supplies its own. */
    constructor(fragment: ChallengeFragment, qr: Qr, completion: Continuation<*>?) : this(fragment, qr)

    override suspend fun invoke() {
        // qrDao is the repository holder itself (see QrDaoAccess), so insert is called on the
        // holder.
        fragment.viewModel.repository.qrDao.insert(qr)
    }
}
