/*
 * Sets up a pattern-lock challenge: the expected pattern comes from the "custom" argument, the
 * grid size from "difficulty", and a response callback is attached to the lock view with a fresh
 * int holder.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import com.sellefen.deLate.app.tools.PatternLockView
import app.binding.PatternChallengeBinding
import app.dispatch.ResponseDispatcher
import kotlin.jvm.internal.Ref

class PatternChallengeFragment : Fragment() {

    lateinit var ringActivity: RingActivity
    lateinit var binding: PatternChallengeBinding
    lateinit var password: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        password = requireArguments().getString("custom", "")

        // An unbracketed value is wrapped, so "1234" becomes "[1234]" and a missing argument
        // becomes "[]".
        if (!password.contains('['))
            password = "[$password]"

        // Starts at 0 and is shared with the callback, which gets it by reference.
        val lockHolder = Ref.IntRef()
        binding = PatternChallengeBinding.inflate(inflater, container, false)

        (binding.patternLock.lockView as PatternLockView).setSize(
            requireArguments().getInt(
                "difficulty",
                3
            )
        )
        (binding.patternLock.lockView as PatternLockView).setCallBack(
            ResponseDispatcher(7, this, lockHolder)
        )

        ringActivity = requireActivity() as RingActivity

        return binding.root

    }

    companion object {
        const val NONE = 0
    }
}
