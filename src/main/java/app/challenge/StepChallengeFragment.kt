/*
 * Counts steps toward advancing the alarm. onCreateView sets the progress bar maximum directly
 * from the "difficulty" argument. It then creates a StepSensorListener with progressBar1000 as its
 * callback and registers it on the step counter sensor when the listener reports one, otherwise on
 * the step detector. progressBar1000 draws each value and, once it passes the maximum, advances
 * the alarm and unregisters the listener. onDestroy unregisters too, so the sensor is let go even
 * when the goal was never reached.
 */
package app.challenge

import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import alarm.StepSensorListener
import app.ui.AlarmUtils as AppUtils

class StepChallengeFragment : Fragment() {
    // ----------------------------------------------------------------------------------------------
    // Declarations
    // ----------------------------------------------------------------------------------------------
    private lateinit var view: View
    /**
     * The hosting activity, cast once here; advanceAlarm is called on it when the goal is passed.
     */
    private lateinit var activity: RingActivity
    /**
     * Holds the maximum read by progressBar1000; it is the same view that progressBar1000 looks up
     * by id.
     */
    private lateinit var progressBar: CircularProgressBar
    /**
     * Owns the sensor manager and the sensor references. Its sensorManager is used through safe
     * calls, so a missing manager skips registration and unregistration without error.
     */
    private lateinit var stepCounter: StepSensorListener

    // ----------------------------------------------------------------------------------------------
    // Overrides
    // ----------------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ------------------------------------------------------------------------------------------
        // Inflate view
        // ------------------------------------------------------------------------------------------
        view = inflater.inflate(R.layout.fragment_step_challenge, container, false)
        // ------------------------------------------------------------------------------------------
        // Set animation
        // ------------------------------------------------------------------------------------------
        AppUtils.setupAnimation(requireContext(), view.findViewById<View>(R.id.animationView) as LottieAnimationView)
        // ------------------------------------------------------------------------------------------
        // Initialise activity
        // ------------------------------------------------------------------------------------------
        activity = (requireActivity() as RingActivity)

        // ------------------------------------------------------------------------------------------
        // Get the progress bar from the view
        // ------------------------------------------------------------------------------------------
        progressBar = view.findViewById<CircularProgressBar>(R.id.seekBar).also { progressBar ->
            // ------------------------------------------------------------------------------------------
            // Set max steps based on difficulty level
            // ------------------------------------------------------------------------------------------
            progressBar.progressMax = (requireArguments().getInt("difficulty")).toFloat()

            // ------------------------------------------------------------------------------------------
            // Initialise the progress bar to 0 steps
            // ------------------------------------------------------------------------------------------
            progressBar.progress = 0f
        }

        // ------------------------------------------------------------------------------------------
        // Set up step counter and listen for updates
        // ------------------------------------------------------------------------------------------
        stepCounter = StepSensorListener(requireContext(), ::progressBar1000)

        // ------------------------------------------------------------------------------------------
        // If available, use TYPE_STEP_COUNTER, otherwise use TYPE_STEP_DETECTOR
        // ------------------------------------------------------------------------------------------
        if (stepCounter.stepCounterAvailable) {
            // The step counter is preferred. If neither sensor exists, nothing is registered and
            // progress stays at 0.
            stepCounter.sensorManager?.registerListener(stepCounter, stepCounter.stepCounter, SensorManager.SENSOR_DELAY_FASTEST)
        } else if (stepCounter.stepDetector != null) {
            stepCounter.sensorManager?.registerListener(stepCounter, stepCounter.stepDetector, SensorManager.SENSOR_DELAY_FASTEST)
        }
        // Draws the starting value of 0. With a difficulty of 0, 0 > 0 is false, so at least one
        // step is still needed.
        progressBar1000(0)
        return view
    }

    /**
     * Unregistering happens in onDestroy rather than onPause, so steps keep arriving while the
     * fragment is paused or stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        stepCounter.sensorManager?.unregisterListener(stepCounter)
    }

    /**
     * Called by the step listener with the value to show, and once from onCreateView with 0. It
     * finds the bar by id each time instead of using the progressBar field.
     */
    fun progressBar1000(progress: Int) {
        view.findViewById<CircularProgressBar>(R.id.seekBar).progress = (progress.toFloat())
        // Strictly greater: with difficulty 20, the alarm advances once the reported value reaches
        // 21.
        if (progress > progressBar.progressMax) {
            activity.advanceAlarm(false)
            // Stops further callbacks after success; onDestroy's second unregister is then
            // harmless.
            stepCounter.sensorManager?.unregisterListener(stepCounter)
        }
    }
}
