/*
 * Shows the quick alarm hint as a balloon tooltip above the quick alarm card after a short pause,
 * then records that it was shown. run must be called from a coroutine, because delay suspends it
 * without blocking the thread. The preference is written only after the tooltip is shown, so a
 * coroutine cancelled during the delay leaves the flag unset.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import kotlinx.coroutines.delay

class QuickAlarmTipTask(private val activity: MainActivity) {

    // Waits briefly, then shows the quick alarm hint tooltip on the quick alarm card.
    suspend fun run() {
        // Suspends for 800 ms; if the coroutine is cancelled here, nothing below runs.
        delay(800)
        val builder = Balloon.Builder(activity)
        // Wrap-content width (BalloonSizeSpec.WRAP), not a dp-scaled sentinel.
        builder.setWidth(BalloonSizeSpec.WRAP)
        builder.setArrowSize(10)
        val hint = activity.getString(R.string.quick_alarm_hint)
        builder.setText(hint)
        val context: android.content.Context = activity
        builder.setTextColor(ContextCompat.getColor(context, R.color.colorOnPrimary))
        builder.setTextSize(15.0f)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowSize(10)
        builder.setDismissWhenTouchOutside(true)
        builder.setArrowPosition(0.5f)
        builder.setPadding(12)
        builder.setCornerRadius(8f)
        builder.setMarginVertical(2)
        builder.setDismissWhenClicked(true)
        builder.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setMarginHorizontal(4)
        builder.setBalloonAnimation(BalloonAnimation.CIRCULAR)
        builder.setCircularDuration(100L)
        // Ties the balloon to the activity's lifecycle, so it is dismissed when the activity is
        // destroyed.
        builder.setLifecycleOwner(activity)
        val tooltip = builder.build()
        val view: MaterialCardView = activity.binding.quickAlarmTipSwitch
        // Anchors the tooltip above the card, with its arrow centred by the 0.5 position.
        tooltip.showAlignTop(view)
        AppUtils.setPref(activity, "quickAlarmTipShown", true)
    }
}
