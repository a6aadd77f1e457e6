/*
 * Shows a styled tooltip balloon under the profile screen's calendar button after a short pause,
 * or under the second anchor if that button is null.
 */
package app.ui

import android.view.Gravity
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon.Builder as e_2
import com.sellefen.deLate.app.R
import androidx.core.content.ContextCompat as k_2
import kotlinx.coroutines.delay

class BubbleTipLoader(private val fragment: ProfileFragment) : Coroutine { override suspend fun invoke() {
    // After this 200 ms wait, requireContext() throws if the fragment is no longer attached.
    delay(200)
    val builder = e_2(fragment.requireContext())
    // A width ratio of 0.9 makes the balloon 90% of the screen width, and arrow position 0.5
    // centres the arrow.
    builder.widthRatio = 0.9f
    builder.text = fragment.getString(R.string.setting_bubble_tip)
    builder.textColor = k_2.getColor(fragment.requireContext(), R.color.colorOnPrimary)
    builder.textSize = 15f
    builder.textGravity = Gravity.START
    builder.setIconDrawableResource(R.drawable.ic_calendar)
    builder.arrowOrientation = ArrowOrientation.TOP
    builder.setArrowSize(10)
    builder.dismissWhenTouchOutside = true
    builder.arrowPosition = 0.5f
    builder.setPadding(12)
    builder.setCornerRadius(8f)
    builder.setMargin(2)
    builder.backgroundColor = k_2.getColor(fragment.requireContext(), R.color.colorPrimary)
    // With the view lifecycle owner set, the balloon is dismissed when the fragment's view is
    // destroyed.
    builder.lifecycleOwner = fragment.viewLifecycleOwner
    val balloon = builder.build()
    // fall back to the second anchor when the calendar button is absent
    balloon.showAlignBottom(fragment.binding.calendarButton ?: fragment.binding.calendarFallback!!)
}
}
