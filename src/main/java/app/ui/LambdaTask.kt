package app.ui

import com.sellefen.deLate.app.WeatherActivity
import com.sellefen.deLate.app.Welcome
import app.data.CompositeKey
import kotlin.jvm.internal.Ref

/**
 * A continuation handed to a dialog or a request; kind says what first and second hold:
 * 0 editor and step-challenge rules (open the steps picker), 1 the caller's continuation after a
 * location was chosen, 2 the loading action to finish when the weather request fails,
 * 7 the weather screen to reload once a location is set, 8 the welcome screen's touch flag to
 * release once its first page has faded back in (its icon shows again and Back, with no page
 * before it, is off).
 */
class LambdaTask(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        // Each kind casts first and second to its own types, so a kind given the wrong holders
        // throws ClassCastException.
        when (kind) {
            0 -> ChallengeFragment.showStepsPicker(first as ChallengeFragment, second as CompositeKey)
            1 -> (first as () -> Unit).invoke()
            2 -> (second as () -> Any?).invoke()
            7 -> WeatherActivity.fetchWeatherData(second as WeatherActivity)
            8 -> {
                (first as Ref.BooleanRef).element = true
                (second as Welcome).binding.tertiaryButton.isEnabled = false
                AlarmUtils.fadeIn(second.binding.iconImage, null, 0L, false, 0f, 4)
            }
            else -> (first as Ref.BooleanRef).element = true
        }
    }
}
