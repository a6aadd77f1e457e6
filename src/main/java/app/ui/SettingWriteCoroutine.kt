/*
 * Inserts a Qr built from the referenced name and the scan result's text with id 0, then hands
 * onDone a copy carrying the id the insert returned.
 */
package app.ui

import app.data.Qr

class SettingWriteCoroutine(private val name: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val value: com.google.zxing.Result, private val onDone: (Qr) -> Unit, private val viewModel: ChallengeFragment) {
    suspend fun run() {
        // name.element must be a String here, or the cast throws before anything is inserted.
        val qr = Qr(0, name.element as String, value.toString())

        val res = viewModel.viewModel.repository.qrDao.insert(qr)

        onDone(Qr(res.toInt(), qr.qrName, qr.qrValue))
    }
}
