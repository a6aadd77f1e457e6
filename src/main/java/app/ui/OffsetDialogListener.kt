/*
 * Saves the offset picked in a dialog when its button is pressed, shows it with a sign on the
 * sound card, and asks MainActivity to flag that a restart is needed. The shared Ref.IntRef is
 * read at click time, so it holds whatever the dialog last set. Mode 0 stores hijriOffset3 in
 * days; any other mode stores prayersOffset in minutes.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import android.content.DialogInterface
import android.widget.TextView
import app.binding.SoundCardBinding
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlin.jvm.internal.Ref

class OffsetDialogListener(
    private val fragment: SettingsFragment,
    private val offset: Ref.IntRef,
    private val binding: SoundCardBinding,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                // Example: 2 shows as "+" followed by the day string for 2, while 0 and negative
                // values get no prefix.
                AppUtils.setPref(fragment.requireContext(), "hijriOffset3", offset.element)
                (binding.hijriOffsetText as TextView).text = (if (offset.element > 0) "+" else "") +
                        fragment.getString(
                            R.string.day, offset.element
                        )
                (fragment.activity as MainActivity).changesRequireRestart(fragment.binding.root)
            }

            else -> {
                AppUtils.setPref(
                    fragment.requireContext(),
                    "prayersOffset",
                    offset.element
                )
                binding.prayersOffsetText.text = (if (offset.element > 0) "+" else "") +
                        fragment.getString(
                            R.string.minutes,
                            offset.element
                        )
                (fragment.activity as MainActivity).changesRequireRestart(fragment.binding.root)
            }
        }
    }
}
