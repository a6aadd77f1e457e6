package app.ui

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.data.CompositeKey
import app.screens.PatternCallback
import app.screens.PatternEvent
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.tools.PatternLockView
import kotlin.jvm.internal.Ref

/**
 * Two-step pattern setup in the editor's pattern dialog (the job PatternDrawListener describes):
 * a drawing of fewer than two nodes is refused; the first drawing is kept, the grid is cleared and
 * the size setting hidden; a second, equal drawing adds the pattern challenge (type 6, grid size,
 * pattern) to the alarm and closes the dialog; a different one is refused and the first is kept.
 * The returned value is shown by the lock view: 1 accepted, 2 refused.
 */
class PatternChallengeCallback(
    val result: Ref.IntRef,
    val fragment: ChallengeFragment,
    val firstPattern: Ref.ObjectRef<Any?>,
    val dialog: Ref.ObjectRef<AlertDialog?>,
    val lockView: PatternLockView,
    val sizeSetting: Ref.ObjectRef<View?>,
    val sizeCard: Ref.ObjectRef<View?>,
    val rules: CompositeKey,
    val size: Ref.IntRef
) : PatternCallback {
    override fun onPatternDrawn(event: PatternEvent): Int {
        val nodes = event.nodes
        val first = firstPattern.element
        when {
            // Checked before the first-drawing branch, so a drawing of fewer than two nodes is
            // refused at either step and is never kept as the first pattern.
            nodes.size < 2 -> {
                result.element = 2
                Toast.makeText(fragment.requireContext(), R.string.try_a_harder_path, Toast.LENGTH_SHORT).show()
            }
            first == null -> {
                dialog.element?.setMessage(lockView.context.getString(R.string.draw_your_pattern_again_to_confirm))
                lockView.resetView()
                sizeSetting.element?.visibility = View.GONE
                // From now on every drawing is compared with this one until the dialog closes.
                firstPattern.element = nodes
                sizeCard.element?.visibility = View.VISIBLE
                result.element = 1
            }
            // Kotlin == calls equals, so the two drawings are compared by value, not by identity.
            nodes == first -> {
                // The shared rules object is overwritten field by field; its toString at this
                // moment is what the alarm stores.
                rules.major = 6
                rules.minor = size.element
                rules.label = event.text
                fragment.alarm.challenges.add(rules.toString())
                dialog.element?.dismiss()
                fragment.setupChallenges(-1)
                result.element = 1
            }
            else -> {
                Toast.makeText(fragment.requireContext(), R.string.repeat_mismatch, Toast.LENGTH_SHORT).show()
                // firstPattern stays set, so the next drawing is again compared with the first one
                // and not taken as a new first.
                result.element = 2
            }
        }
        // The same value is left in the shared result for the caller.
        return result.element
    }
}
