package app.ui

import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.util.SelectionIndex
import kotlinx.coroutines.delay

class QuickAlarmTipTask(private val activity: MainActivity) {

    // Waits briefly, then shows the quick alarm hint tooltip on the quick alarm card.
    suspend fun run() {
        // Delay of 800 ms before the tooltip is built.
        delay(800)
        val builder = c8.e_2(activity)
        builder.b = SelectionIndex.toPixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics))
        builder.d()
        val hint = activity.getString(R.string.quick_alarm_hint)
        builder.r = hint
        val context = builder.a
        builder.s = ContextCompat.getColor(context, R.color.colorOnPrimary)
        builder.t = 15.0f
        com.sellefen.deLate.app.R = 2
        builder.a()
        builder.C = true
        builder.m = 0.5f
        builder.f()
        builder.c()
        builder.b(2)
        builder.D = true
        builder.p = ContextCompat.getColor(context, R.color.colorPrimary)
        builder.b(4)
        builder.W = 4
        builder.L = 100L
        builder.G = activity
        // Built only after every builder field above has been set.
        val tooltip = c8.j_2(context, builder)
        val view: MaterialCardView = activity.binding.quickAlarmTipSwitch
        c8.j_2.q(tooltip, view)
        // Set after the tooltip is shown.
        AppUtils.setPref(activity, "quickAlarmTipShown", true)
    }
}
