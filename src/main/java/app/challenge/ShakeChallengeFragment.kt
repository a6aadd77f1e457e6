/*
 * Turns accelerometer shakes into progress toward advancing the alarm. onCreateView takes the
 * target from a five-entry list indexed by the "difficulty" argument and shows it on a circular
 * progress bar. onResume registers the fragment as the accelerometer listener and onPause
 * unregisters it. A reading that passes the 150 ms gate and whose acceleration magnitude exceeds
 * 16 adds 5 to progress. Once progress passes the target, the alarm advances and listening stops.
 */
package app.challenge

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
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
import app.ui.AlarmUtils as AppUtils

class ShakeChallengeFragment : Fragment(), SensorEventListener {
    private lateinit var sensorManager: SensorManager
    private lateinit var progressBar: CircularProgressBar
    private var progress = 0
    private lateinit var view: View
    private lateinit var activity: RingActivity
    /**
     * Null when the device reports no default accelerometer.
     */
    private var accelerometer: Sensor? = null

    //  Stores Last Shake Time to give user some time to shake device
    private var lastShakeTime: Long = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view = inflater.inflate(R.layout.fragment_shake_challenge, container, false)

        //-----------------------------------------------------------------------------------
        /* Set Animation */
        //-----------------------------------------------------------------------------------
        AppUtils.setupAnimation(requireContext(), view.findViewById<View>(R.id.animationView) as LottieAnimationView)
        val ringActivity = requireActivity()

        //-----------------------------------------------------------------------------------
        /* Initialise Activity */
        //-----------------------------------------------------------------------------------
        activity = ringActivity as RingActivity

        //-----------------------------------------------------------------------------------
        /* Get SeekBar */
        //-----------------------------------------------------------------------------------
        progressBar = view.findViewById(R.id.seekBar)
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The targets grow with difficulty: 50, 100, 150, 220, 300.
        val maxList =
            listOf(50, 100, 150, 220, 300)
        // Must be 0 to 4, because any other index makes the list lookup below throw.
        val difficulty = requireArguments().getInt("difficulty")
        // Example: difficulty 2 gives 150, so 31 counted shakes are needed, since progress must
        // exceed 150 and reaches 155 on the 31st.
        progressBar.progressMax = maxList.get(difficulty).toFloat()
        progressBar.progress = progress.toFloat()
        return view
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val curTime = System.currentTimeMillis()
            // lastShakeTime is updated for every reading that passes this gate, weak ones
            // included, so at most one reading per 150 ms window can count.
            if (curTime - lastShakeTime > 150) {
                val ax = event.values[0]
                val ay = event.values[1]
                val az = event.values[2].toDouble()
                // The magnitude includes gravity, about 9.8 at rest, so the threshold of 16 needs
                // real motion rather than holding the phone still.
                val acceleration: Float = Math.sqrt((ax * ax + ay * ay + az * az).toDouble()).toFloat()
                if (acceleration > 16) {
                    progress += 5
                    // The comparison is strict: a progress exactly equal to the maximum does not
                    // yet advance.
                    if (progress > progressBar.progressMax) {
                        activity.advanceAlarm(false)
                        // Listening stops here, but a later onResume registers the listener again.
                        sensorManager.unregisterListener(this)
                    }
                    view.findViewById<CircularProgressBar>(R.id.seekBar).setProgressWithAnimation(progress.toFloat())
                }
                lastShakeTime = curTime
            }
        }
    }

    /**
     * Accuracy changes are ignored; only readings matter.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
