/*
 * Stores its constructor arguments as untyped fields and casts them back in onClick, with
 * clickType choosing how. Type 0 flips the sign of a shared minute counter, relabels the clicked
 * TextView as before or after, and rebinds the hint through ChallengeFragment.bindHint. Type 1
 * moves the highlight among ringtone section cards. Any other type asks a PanelFragment to select
 * today's date. Each branch needs arguments of the types it casts to, or onClick throws
 * ClassCastException.
 */
package app.ui

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.ringtone.RingtoneChooserFragment
import kotlin.jvm.internal.Ref.IntRef as AttemptCounter
import kotlin.jvm.internal.Ref.ObjectRef as DialogBox
import java.time.LocalDate

class ActionClickListener : View.OnClickListener {

    val owner: Any
    val target: Any
    val anchor: Any
    val secondary: Any
    val payload: Any
    val clickType: Int

    constructor(
        owner: Any,
        target: Any,
        anchor: Any,
        secondary: Any,
        payload: View,
        clickType: Int
        ) {
        this.clickType = clickType
        this.owner = owner
        this.target = target
        this.anchor = anchor
        this.secondary = secondary
        this.payload = payload
    }

    /**
     * Builds the before/after toggle with clickType fixed at 0. The counters and dialog holder are
     * kept by reference, so the sign flip in onClick changes the caller's own counter.
     */
    constructor(anchor: android.view.View, target: ChallengeFragment, owner: AttemptCounter, secondary: AttemptCounter, payload: DialogBox<Any?>) {
        clickType = 0
        this.owner = owner
        this.target = target
        this.anchor = anchor
        this.secondary = secondary
        this.payload = payload
    }

    override fun onClick(view: android.view.View) {
        when (clickType) {
            0 -> {
                val minutesDifference = owner as AttemptCounter
                val context = target as ChallengeFragment
                val newView = anchor as android.view.View
                val selectedDynamicTime = secondary as AttemptCounter
                val dialog = payload as DialogBox<Any?>
                // Negating flips the side of the reference time: 15 becomes -15 and the label
                // reads before, while 0 stays 0 and reads after.
                minutesDifference.element *= -1
                (view as TextView)
                    .text = context.getString(if (minutesDifference.element < 0) R.string.before else R.string.after)
                ChallengeFragment.bindHint(newView, context, minutesDifference, selectedDynamicTime, dialog)
            }

            1 -> {
                val context = owner as MainActivity
                // One TypedValue serves both lookups, and each resolveAttribute overwrites its
                // data, so each color is used right after its own lookup.
                val typedValue = target as TypedValue
                val cards = anchor as List<MaterialCardView>
                val ringtoneFragment = secondary as RingtoneChooserFragment
                val crd = payload as MaterialCardView
                try {
                    context
                        .theme
                        .resolveAttribute(
                            R.attr.colorSurfaceVariant,
                            typedValue,
                            true
                        )
                    // currentSection is read before selectSection runs, so this repaints the card
                    // selected until now.
                    cards[ringtoneFragment.currentSection]
                        .setCardBackgroundColor(typedValue.data)
                } catch (_: Exception) {
                    // If the theme lookup fails, the old card gets a stroke of width 4 instead,
                    // and the new card below loses its stroke.
                    cards[ringtoneFragment.currentSection].strokeWidth = 4
                }

                ringtoneFragment.selectSection(cards.indexOf(crd))

                try {
                    context
                        .theme
                        .resolveAttribute(
                            R.attr.colorPrimaryContainer,
                            typedValue,
                            true
                        )
                    crd.setCardBackgroundColor(typedValue.data)
                } catch (_: Exception) {
                    crd.strokeWidth = 0
                }
            }

            else -> {
                val context = owner as PanelFragment
                val td = target as TextView
                val calendar = anchor as RecyclerView
                val ok = secondary as View
                val extraView = payload as View

                // Today's date is the date passed for selection; the clicked view is hidden
                // afterwards.
                context.selectDate(td, calendar, ok, extraView, LocalDate.now())
                view.visibility = View.GONE
            }
        }
    }
}
