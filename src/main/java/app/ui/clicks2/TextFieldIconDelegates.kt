package app.ui.clicks2

import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

// The end-icon delegates of a material TextInputLayout whose click handlers ClickDispatcher
// tags 0-2 carry. Material keeps its own delegates package-private, so these hold the same state.

/** Clear-text end icon: [i] is the field it clears; [q] refreshes the icon afterwards. */
class e_2(private val layout: TextInputLayout) {
    /**
     * Read once, when this is built. It is null while the layout has no edit text, and a field
     * attached later is not seen.
     */
    @JvmField
    var i: EditText? = layout.editText

    fun q() {
        layout.refreshEndIconDrawableState()
    }
}

/** Dropdown-menu end icon: [u] opens the dropdown, or closes it when it is showing. */
class l_2(private val autoComplete: AutoCompleteTextView) {
    fun u() {
        // Toggles on the popup's current state, so a second tap closes what the first one opened.
        if (autoComplete.isPopupShowing) {
            autoComplete.dismissDropDown()
        } else {
            autoComplete.requestFocus()
            autoComplete.showDropDown()
        }
    }
}

/** Password-toggle end icon: [f] is the masked field; [q] refreshes the icon afterwards. */
class v_2(private val layout: TextInputLayout) {
    /**
     * Throws when it is built if the layout has no edit text yet, so build it only after the field
     * is attached.
     */
    @JvmField
    var f: EditText = layout.editText!!

    fun q() {
        layout.refreshEndIconDrawableState()
    }
}
