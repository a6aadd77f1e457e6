/*
 * Requires a number of taps, taken from the "difficulty" argument, before the challenge is done.
 * onCreateView shows that number, sets the progress bar maximum to it, and attaches a
 * ChallengeClickHandler to the tap target. It hands the handler a mutable boolean box that starts
 * true, the fragment itself, the count and the label. delayedFlagCoroutine uses the same
 * fragment's progress to decide whether to set the box back to true after 150 ms. onDestroy
 * cancels the stored lifecycle scope.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import kotlin.jvm.internal.Ref.BooleanRef as AllowTouchFlag
import app.ui.ChallengeClickHandler
import kotlinx.coroutines.cancel

class TouchChallengeFragment : Fragment() {
    // ----------------------------------------------------------------------------------------------
    // Declarations
    // ----------------------------------------------------------------------------------------------
    private lateinit var view: View
    /**
     * Its maximum equals clicksRequired.
     */
    lateinit var progressBar: CircularProgressBar
    /**
     * The hosting activity, cast once in onCreateView.
     */
    lateinit var ringActivity: RingActivity
    /**
     * Stored so that onDestroy can cancel it.
     */
    lateinit var scope: LifecycleCoroutineScope
    /**
     * Taps counted so far; delayedFlagCoroutine compares it with clicksRequired. onCreateView does
     * not reset it, so if the view is recreated, the old value is drawn again at creation.
     */
    var progress = 0

    // ----------------------------------------------------------------------------------------------
    // Overrides
    // ----------------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ----------------------------------------------------------------------------------------------
        // Initialise scope
        // ----------------------------------------------------------------------------------------------
        scope = lifecycleScope

        // ----------------------------------------------------------------------------------------------
        // Inflate view
        // ----------------------------------------------------------------------------------------------
        view = inflater.inflate(R.layout.fragment_touch_challenge, container, false)

        // ----------------------------------------------------------------------------------------------
        // Initialise clicksRequired
        // ----------------------------------------------------------------------------------------------
        val clicksRequired = requireArguments().getInt("difficulty")

        // ----------------------------------------------------------------------------------------------
        // Initialise activity
        // ----------------------------------------------------------------------------------------------
        ringActivity = (requireActivity() as RingActivity)

        // ----------------------------------------------------------------------------------------------
        // Initialise views
        // ----------------------------------------------------------------------------------------------
        val displayText = view.findViewById<TextView>(R.id.textView)
        // The bar with id seekBar serves as this fragment's progress display.
        progressBar = view.findViewById(R.id.seekBar)

        // ----------------------------------------------------------------------------------------------
        // Initialise progress bar
        // ----------------------------------------------------------------------------------------------
        progressBar.progressMax = clicksRequired.toFloat()
        progressBar.progress = progress.toFloat()
        // The label starts out showing the required count as text.
        displayText.text = clicksRequired.toString()

        // ----------------------------------------------------------------------------------------------
        // Initialise click listener
        // ----------------------------------------------------------------------------------------------
        view.findViewById<View>(R.id.x).setOnClickListener(ChallengeClickHandler(AllowTouchFlag().apply {
            // The box is created true. delayedFlagCoroutine writes element on the same instance,
            // so every holder of this object sees that change.
            element = true
        }, this, clicksRequired, displayText))

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the captured lifecycle scope when the fragment is destroyed.
        scope.cancel()
    }
}
