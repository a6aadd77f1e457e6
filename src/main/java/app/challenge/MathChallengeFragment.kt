/*
 * Builds a keypad math challenge: a generated question is shown while its answer is kept in a
 * shared string holder. The submit listener gets that same holder, so when setupQuestion fills it
 * again for a new problem the listener sees the new answer without being rebuilt. Backspace and
 * digit keys share one listener type, told apart by mode 0 and 1.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import app.ui.clicks.ClickDispatcher as ClickAction
import app.challenge.KeypadClickListener as DigitClickListener
import app.binding.KeypadBaseBinding
import app.generator.ChallengeGenerator
import kotlin.jvm.internal.Ref

class MathChallengeFragment : Fragment() {

    @JvmField var attempts = 1
    @JvmField var repeats = 1
    lateinit var ringActivity: RingActivity
    /** The same ringing screen as ringActivity, under the name the submit listener reads. */
    lateinit var activity: RingActivity
    lateinit var binding: KeypadBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = KeypadBaseBinding.inflate(inflater, container, false)
        ringActivity = requireActivity() as RingActivity
        activity = ringActivity

        repeats = requireArguments().getInt("repeats")

        // A reference holder rather than a local string, so that setupQuestion's later writes
        // reach the submit listener.
        val dialogBox = Ref.ObjectRef<String>()
        dialogBox.element = ""
        // Runs before the submit listener is created, so the holder already holds the first
        // answer.
        setupQuestion(this, dialogBox)

        binding.backSpaceButton.setOnClickListener(DigitClickListener(this, 0))

        binding.submitButton.setOnClickListener(ClickAction(17, this, dialogBox))

        binding.answerText.text = getString(R.string.math_question_mark)

        val buttons = arrayOf(
            binding.digit0Button,
            binding.digit1Button,
            binding.digit2Button,
            binding.digit3Button,
            binding.digit4Button,
            binding.digit5Button,
            binding.digit6Button,
            binding.digit7Button,
            binding.digit8Button,
            binding.digit9Button
        )

        for (button in buttons) {
            // Every digit key gets its own listener, all in the same mode.
            button.setOnClickListener(DigitClickListener(this, 1))
        }

        return binding.root
    }

    companion object {
        const val NONE = 0

        // Generated problem is "question<sep>answer"; the answer goes into the holder.
        @JvmStatic
        fun setupQuestion(ringer: MathChallengeFragment, dialogBox: Ref.ObjectRef<String>) {

            // "3 + 4 = 7" splits into "3 + 4 " and " 7"; text with no '=' throws on destructuring,
            // and parts after a second '=' are dropped.
            val (ques, ans) = ChallengeGenerator.generateMathProblem(
                ringer.requireArguments().getInt("difficulty")
            ).split(*charArrayOf('='))

            dialogBox.element = ans.trim()
            ringer.binding.problemText.text = ques.trim()
            // Resets the answer display for each new question.
            ringer.binding.answerText.text = ringer.getString(R.string.math_question_mark)

        }
    }
}
