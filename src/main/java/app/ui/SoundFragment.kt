/*
 * Shows saved sound mixes in a two-column grid. Either of two buttons opens a mixer dialog for a
 * new mix. The grid loads in an IO coroutine, and the dialog gets a callback that runs the same
 * load again. A flag shared by both buttons stays set for one second after each open, and taps
 * during that time are ignored.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment as b0_2
import androidx.fragment.app.DialogFragment as s_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.data.SoundMix
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class SoundFragment : b0_2() {
    lateinit var mainActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =inflater.inflate(R.layout.fragment_sound, container,false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        mainActivity = requireActivity() as MainActivity
        // Reloads the grid into the same RecyclerView and is handed to the dialog.
        val callback = { populateSounds(this, recyclerView) }
        // One dialog instance per created view, reused by both buttons, starting from an empty mix
        // with id 0 and the beach background.
        val mixerDialogFragment = MixerDialogFragment(
            SoundMix(0, ArrayList<Any>(), R.drawable.bg_beach, "new&&^", "bg_beach"),
            callback
        )
        mixerDialogFragment.setStyle(0, R.style.MyAppTheme)
        // Shared by both listeners, so opening from either button blocks the other as well.
        val flag = Ref.BooleanRef()
        view.findViewById<View>(R.id.newMix)?.setOnClickListener{ showMixerDialog(flag, this, mixerDialogFragment) }
        view.findViewById<View>(R.id.newMixFAB)?.setOnClickListener{ showMixerDialog(flag, this, mixerDialogFragment) }
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        populateSounds(this,recyclerView)
        return view
    }

    companion object {
        const val DEFAULT_FILTER = 0
        @JvmStatic
        fun populateSounds(
            fragment: SoundFragment,
            recyclerView: RecyclerView
        ) {

            // Each call starts a new load in its own IO scope, apart from the fragment's lifecycle
            // scope.
            CoroutineScope(Dispatchers.IO).launch {
                loadListCoroutine(fragment,recyclerView)
            }
        }

        @JvmStatic fun showMixerDialog(
            flag: Ref.BooleanRef,
            fragment: SoundFragment,
            mixerDialogFragment: s_2
        ) {
            // lifecycleScope runs on Dispatchers.Main.immediate, so a click sets the flag before
            // the dialog is shown; it clears after one second.
            if( !flag.element ) {
                fragment.lifecycleScope.launch {
                    flagResetCoroutine(flag)
                }

                fragment.mainActivity.showDialogFragment(mixerDialogFragment, "mixer")
            }
        }
    }
}

/** Blocks the new-mix buttons for a moment after one opened the mixer, so a double tap opens it once. */
private suspend fun flagResetCoroutine(flag: Ref.BooleanRef) {
    flag.element = true
    delay(1000L)
    flag.element = false
}
