package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.Todo
import app.todo.SoundDownloadHolder
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.lock.PatternLockHolder

/**
 * One callback for several lists and a sensor; kind says what a, b and c hold:
 * 0 the light challenge's sheet (a) and the editor (b): shows the live light reading;
 * 1 the saved-sentences list (a), its store (b) and the editor (c): removes the tapped sentence;
 * 5 the panel (a) and the todo list (c): opens the tapped todo for editing;
 * 7 a sound row (a), the list's completion callback (b) and the sound's name (c): a finished
 * download.
 */
class UiCallback(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * The constructor for kind 1: the saved-sentences list, its store and the editor.
     */
    constructor(recycler: RecyclerView, store: PatternLockHolder, editor: ChallengeFragment) : this(recycler, store, editor, 1)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // !! throws if the sheet has no ch_preview_title view.
            0 -> (a as View).findViewById<TextView>(R.id.ch_preview_title)!!.text =
                (b as ChallengeFragment).getString(R.string.current_light, value.toString())
            1 -> {
                val store = b as PatternLockHolder
                // Removes every sentence equal to the tapped one, duplicates included, then
                // rebinds the list from the store.
                store.setSentences(store.getSentences().filter { it != value })
                ChallengeFragment.bindSentences(a as RecyclerView, store, c as ChallengeFragment)
            }
            5 -> (a as PanelFragment).showEditTodoDialog(value as Todo, (c as RecyclerView).adapter)
            else -> {
                // Every kind other than 0, 1 and 5 takes this branch, so a, b and c must then hold
                // a sound row, a callback and a name.
                val binding = (a as SoundDownloadHolder).binding
                (binding.d as TextView).visibility = View.GONE
                (binding.c as ImageView).visibility = View.VISIBLE
                @Suppress("UNCHECKED_CAST")
                (b as (Any?) -> Unit).invoke(c)
            }
        }
        // Always returns Unit, whatever the kind.
        return Unit
    }
}
