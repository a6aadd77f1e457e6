package app.ui

import android.support.v4.media.d_2
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.Qr
import app.todo.MixedListAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.databases.QrDataBase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills the QR chooser popup with the saved QR codes and shows it. Ticked codes collect in
 * [selected]; save adds a QR challenge with them (ActionClickListener3 action 1), close dismisses,
 * "new code" opens the scanner (ScannerDialogListener 1).
 */
fun SetupListTask(
    qrCodes: Ref.ObjectRef<Any?>,
    fragment: ChallengeFragment,
    binding: d_2,
    selected: ArrayList<Any?>,
    dialog: Ref.ObjectRef<Any?>
): suspend CoroutineScope.() -> Unit = {
    val context = fragment.requireContext()
    val dao = QrDataBase.getInstance(context).dao
    val qrs = ArrayList<Qr>(withContext(Dispatchers.IO) { dao.getAllQrs() })
    qrCodes.element = qrs
    binding.h.layoutManager = LinearLayoutManager(context)
    lateinit var adapter: MixedListAdapter
    adapter = MixedListAdapter(context, qrs, { Unit }, { qr: Any? ->
        // Deleting a code removes it from the list and from the selection.
        fragment.lifecycleScope.launch {
            // The row is deleted in the database on the IO dispatcher first. List and selection
            // change only after that, back on the main thread.
            withContext(Dispatchers.IO) { dao.delete(qr as Qr) }
            // The index is taken before removal for notifyItemRemoved. It is -1 if the code is no
            // longer in the list, and then nothing is notified.
            val index = qrs.indexOf(qr)
            qrs.remove(qr)
            // Also dropped from the selection, so a later save does not include the deleted code.
            selected.remove(qr)
            if (index >= 0) adapter.notifyItemRemoved(index)
        }
        // The callback returns at once; the deletion finishes later in the launched coroutine.
        Unit
    }, selected)
    binding.h.adapter = adapter
    binding.d.setOnClickListener { (dialog.element as AlertDialog?)?.dismiss() }
    binding.g.setOnClickListener(ScannerDialogListener(dialog, fragment, 1))
    binding.i.setOnClickListener(ActionClickListener3(selected, binding, dialog, fragment))
    dialog.element = MaterialAlertDialogBuilder(context).setView(binding.b).show()
}
