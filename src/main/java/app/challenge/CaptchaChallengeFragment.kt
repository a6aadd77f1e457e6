/*
 * Picks the text the user must type back, from one of four sources chosen by the "custom"
 * argument, and shows it above an answer field. Each source is a Unit-typed property whose getter
 * only runs for its side effect of setting captcha (and, for generated text, repeats). Reading
 * channelSwitch in onCreateView must come before captcha is read, since captcha is lateinit.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import app.binding.AnswerInputBinding
import app.ui.EditorActionHandler
import app.ui.clicks2.ClickDispatcher
import app.generator.ChallengeGenerator
import com.sellefen.deLate.app.lock.PatternLockHolder as ModelListenerHolder
import java.util.Random

class CaptchaChallengeFragment : Fragment() {

    var attempts = 1
    /**
     * Only the generated-text source overwrites this; every other source leaves it at 1.
     */
    var repeats = 1
    lateinit var ringActivity: RingActivity
    lateinit var captcha: String
    lateinit var binding: AnswerInputBinding

    private val challenge: Unit
        get() {
            captcha = ChallengeGenerator.generateCaptcha(requireArguments().getInt("difficulty", NONE))
            repeats = requireArguments().getInt("repeats")
        }

    private val customQuote: Unit
        get() {
            val quotes: Array<String> = resources.getStringArray(R.array.morning_greetings)
            // Redraws until a quote is at most 95 characters long.
            var rndQuote: String = quotes[Random().nextInt(quotes.size)]
            while (rndQuote.length > 95)
                rndQuote = quotes[Random().nextInt(quotes.size)]
            // Keeps the text before the first '|', turns newlines into spaces, drops every period
            // and halves double spaces once, so "Rise and shine.|Anon" becomes "Rise and shine".
            captcha = rndQuote
                .split(*charArrayOf('|'))[0].trim()
                .replace("\n", " ")
                .replace(".", "")
                .replace("  ", " ")
        }

    private val randomLine: Unit
        get() {
            val lines: List<String> = ModelListenerHolder(requireContext(), 18).loadLines()

            // With no stored lines it falls back to generated text at difficulty 2.
            captcha = if (lines.isNotEmpty())
                lines[(lines.indices).random()]
            else
                ChallengeGenerator.generateCaptcha(2)
        }

    private val custom: Unit
        get() {
            // A missing argument reads as "", and "CUSTOM&wake up" yields "wake up".
            val str: String = requireArguments().getString("custom", "")
            captcha = str.replace("CUSTOM&", "")
        }

    private val channelSwitch: Unit
        get() {
            when {
                // A missing or empty "custom" argument selects generated text; any value other
                // than the two markers is treated as the user's own text.
                requireArguments().getString("custom", "") == "" ->
                    challenge
                requireArguments().getString("custom", "") == "QUOTE&" ->
                    customQuote
                requireArguments().getString("custom", "") == "RND&" ->
                    randomLine
                else -> custom
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AnswerInputBinding.inflate(inflater, container, false)

        channelSwitch
        ringActivity = requireActivity() as RingActivity
        // The trim here also covers the stored-line and custom sources, which are not trimmed when
        // they are set.
        binding.problemText.text = captcha.trim()
        binding.sendButton.setOnClickListener(ClickDispatcher(this, 12))

        binding.answerInput.setOnEditorActionListener(EditorActionHandler(this, 2))
        return binding.root
    }

    companion object {
        const val NONE = 0
    }
}
