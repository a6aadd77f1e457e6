package app.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.R
import java.time.LocalDate
import java.time.ZoneId

/**
 * Asks for an event title and hands an all-day event on [date] to the device calendar app;
 * [onAdded] runs after Save (the panel then reloads the day), [onCancel] after Cancel.
 */
class AddEventDialogFragment(
    private val fragment: PanelFragment?,
    private val date: LocalDate,
    private val onAdded: () -> Unit,
    private val onCancel: () -> Unit
) : DialogFragment() {
    /** Android makes the dialog again after a restart with no panel: it then closes. */
    constructor() : this(null, LocalDate.now(), {}, {})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fragment = fragment ?: return super.onCreateDialog(savedInstanceState).also { closeRestored() }
        val title = EditText(requireContext())
        title.setHint(R.string.calendar_events)
        return MaterialAlertDialogBuilder(requireContext())
            .setView(title)
            .setPositiveButton(R.string.save) { _, _ ->
                val start = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, title.text.toString())
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, start + 24 * 60 * 60 * 1000L)
                    .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                fragment.startActivity(intent)
                onAdded()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .create()
    }
}
