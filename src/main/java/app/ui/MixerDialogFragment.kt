/*
 * Plays a sound mix inside a dialog. Creating the view starts one looping MediaPlayer for each
 * sound of the mix at that sound's stored volume. The players and the mix are handed to a
 * SoundAdapter shown in a three-column grid, and MixerDialogCoroutine is launched on the
 * fragment's lifecycleScope. Dismissing the dialog releases every player and empties the list.
 * mediaPlayers is lateinit, so onCreateView must have run before onDismiss.
 */
package app.ui

import android.content.DialogInterface
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.todo.SoundAdapter
import app.binding.ChallengeListBaseBinding
import app.data.SoundMix
import kotlinx.coroutines.launch

class MixerDialogFragment(val mix: SoundMix, val onSelected: () -> Unit) : DialogFragment() {

    /** Android makes the dialog again after a restart, without the mix it was opened with: it then closes. */
    constructor() : this(SoundMix(0, ArrayList<Any>(), R.drawable.bg_beach, "new&&^", "bg_beach"), {})

    lateinit var binding: ChallengeListBaseBinding
    /**
     * Each pair keeps a sound name with its player. The same list object is shared with the
     * adapter, filled in onCreateView and emptied in onDismiss.
     */
    lateinit var mediaPlayers: ArrayList<Pair<String, MediaPlayer>>

    companion object {
        const val defaultFlags = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) closeRestored()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window animation is set here, before the dialog is shown. This throws if the dialog
        // has no window.
        requireDialog().window!!.setWindowAnimations(R.style.dialog_animation_fade)
        binding = ChallengeListBaseBinding.inflate(inflater, container, false)

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(ItemOffsetDecoration())
        }
        binding.imageView.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.actionButton.setOnClickListener(DialogButtonClickListener(this, 1))

        mediaPlayers = ArrayList()

        // Start one looping player per sound of the mix at its stored volume
        for (item in mix.sounds as List<Pair<String, Number>>) {
            // MediaPlayer.create returns a player that is already prepared, so start can follow
            // without calling prepare.
            val mediaPlayer = MediaPlayer.create(
                requireContext(),
                resolveSoundRes(requireContext(), item.first, "sound")
            )
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer.isLooping = true
            // The stored Number is applied to both channels as a scalar from 0.0 to 1.0. For
            // example, 0.5 halves each channel.
            mediaPlayer.setVolume(item.second.toFloat(), item.second.toFloat())
            mediaPlayer.start()
            mediaPlayers.add(
                Pair(item.first, mediaPlayer)
            )
        }
        binding.recyclerView.adapter = SoundAdapter(
            requireContext(),
            mix,
            mediaPlayers,
            requireActivity() as MainActivity,
            binding.countTV,
            binding.root as CoordinatorLayout
        )
        // The coroutine is launched on the fragment's lifecycleScope and is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { MixerDialogCoroutine(this@MixerDialogFragment).invoke() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releasing frees each player's native resources. Clearing the list afterwards leaves
        // nothing to release a second time.
        for (item in mediaPlayers) {
            item.second.release()
        }
        mediaPlayers.clear()
    }
}
