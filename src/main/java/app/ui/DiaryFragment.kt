package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.sellefen.deLate.app.R
import kotlinx.coroutines.launch

/**
 * The panel's diary note of the selected day on a page of its own: the note to edit and Save,
 * which stores it, refreshes the panel's diary card and closes the page.
 */
class DiaryFragment(private val panel: PanelFragment?) : Fragment() {
    /** Android makes the page again after a restart with no panel: it then closes. */
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val panel = panel ?: return closeRestored()
        val page = LinearLayout(requireContext())
        page.orientation = LinearLayout.VERTICAL
        val note = inflater.inflate(R.layout.edit_text_diary, page, false)
        val text = note.findViewById<EditText>(R.id.text)
        text.setHint(R.string.empty_diary_hint)
        page.addView(note)
        val save = MaterialButton(requireContext())
        save.setText(R.string.save)
        page.addView(save)
        val date = panel.selectedDate
        lifecycleScope.launch { text.setText(panel.panelViewModel.getEntryForDate(date).diary) }
        save.setOnClickListener {
            val diary = text.text.toString()
            panel.lifecycleScope.launch {
                panel.panelViewModel.updateDiary(diary, date)
                panel.loadPanelData()
            }
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        return fullPage(page)
    }
}
