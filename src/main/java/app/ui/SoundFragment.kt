package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.b0_2
import androidx.fragment.app.s_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.data.SoundMix
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t9.j0_2

/**
 * Each new-mix button opens the same mixer dialog, seeded with an empty mix, and the list is
 * reloaded through the callback passed to it.
 */
class SoundFragment : b0_2() {
    private lateinit var activity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =inflater.inflate(R.layout.fragment_sound, container,false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        activity = requireActivity() as MainActivity
        // The dialog gets this callback so it can refill the grid after a mix is saved.
        val callback = { populateSounds(this, recyclerView) }
        val mixerDialogFragment = MixerDialogFragment(
            SoundMix(0, ArrayList(), R.drawable.bg_beach, "new&&^", "bg_beach"),
            callback
        )
        mixerDialogFragment.setStyle(0, R.style.MyAppTheme)
        // Shared by both buttons, so a tap on either one blocks the other while the flag is set.
        val flag = Ref.BooleanRef()
        view.findViewById<View>(R.id.newMix)?.setOnClickListener{ showMixerDialog(flag, this, mixerDialogFragment) }
        view.findViewById<View>(R.id.newMixFAB)?.setOnClickListener{ showMixerDialog(flag, this, mixerDialogFragment) }
        // A two-column grid.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        populateSounds(this,recyclerView)
        return view
    }

    companion object {
        const val DEFAULT_FILTER = 0
        private fun populateSounds(
            fragment: SoundFragment,
            recyclerView: RecyclerView
        ) {

            // Runs on a scope not tied to the fragment, so loading is not cancelled when the view
            // goes away.
            CoroutineScope(j0_2.b).launch {
                loadListCoroutine(fragment,recyclerView)
            }
        }

        private fun showMixerDialog(
            flag: Ref.BooleanRef,
            fragment: SoundFragment,
            mixerDialogFragment: s_2
        ) {
            // Opens the dialog only while the flag is clear; flagResetCoroutine runs in the
            // fragment's lifecycle scope and ends with it.
            if( !flag.element ) {
                fragment.lifecycleScope.launch {
                    flagResetCoroutine(flag)
                }

                fragment.activity.showDialogFragment(mixerDialogFragment, "mixer")
            }
        }
    }
}
