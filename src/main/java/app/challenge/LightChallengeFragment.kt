/*
 * Shows a light-sensor challenge: a circular bar whose maximum is the "difficulty" argument, a
 * prompt naming that target, and a sensor listener started once the view is built. The listener is
 * handed the fragment and the watcher so it can drive the bar, and onDestroy stops the same
 * watcher.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import app.ui.AlarmUtils
import app.sensor.SensorWatcher
import app.ui.callbacks.ModelListener as SensorCallback

class LightChallengeFragment : Fragment() {

    lateinit var ringActivity: RingActivity
    lateinit var rootView: View
    lateinit var progressBar: CircularProgressBar
    lateinit var sensorWatcher: SensorWatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.fragment_light_challenge, container, false)

        AlarmUtils.setupAnimation(requireContext(), rootView.findViewById<LottieAnimationView>(R.id.animationView))
        ringActivity = requireActivity() as RingActivity
        progressBar = rootView.findViewById(R.id.seekBar)
        // A missing "difficulty" reads as 0, making the target 0.
        progressBar.progressMax = requireArguments().getInt("difficulty").toFloat()
        progressBar.progress = 0f
        sensorWatcher = SensorWatcher(requireContext())

        // The prompt reads progressMax, so the maximum has to be set first.
        rootView.findViewById<TextView>(R.id.fuck).text =
            getString(R.string.lighen_up_the_room, progressBar.progressMax.toInt())

        // Listening starts only after the bar and prompt exist.
        sensorWatcher.startListening(SensorCallback(8, this, sensorWatcher))
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // sensorWatcher is set in onCreateView; if this runs without a view ever being created,
        // the lateinit read throws.
        sensorWatcher.stopListening()
    }

    companion object {
        const val NONE = 0
    }
}
