package app.ui

import android.view.Gravity
import c8.e_2
import c8.j_2
import com.sellefen.deLate.app.R
import f0.k_2
import kotlinx.coroutines.delay

/**
 * The 200 ms delay runs before the tip is built, so the first effect comes after it.
 */
private suspend fun showBubbleTip(fragment: ProfileFragment) {
    delay(200)
    val builder = e_2(fragment.requireContext())
    builder.d = 0.9f
    builder.d()
    builder.r = fragment.getString(R.string.setting_bubble_tip)
    builder.s = k_2.getColor(builder.a, R.color.colorOnPrimary)
    builder.t = 15f
    builder.u = Gravity.START
    builder.e(R.drawable.ic_calendar)
    com.sellefen.deLate.app.R = 2
    builder.a()
    builder.C = true
    builder.m = 0.5f
    builder.f()
    builder.c()
    builder.b(2)
    builder.p = k_2.getColor(builder.a, R.color.colorPrimary)
    builder.G = fragment.viewLifecycleOwner
    // The balloon is tied to the view lifecycle owner set just above.
    val balloon = j_2(builder.a, builder)
    // fall back to the second anchor when the calendar button is absent
    j_2.p(balloon, fragment.binding.calendarButton ?: fragment.binding.calendarFallback!!)
}
