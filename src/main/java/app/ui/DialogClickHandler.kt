package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.Adapter as l0_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.binding.SoundCardBinding
import app.data.CompositeKey
import app.data.Todo
import androidx.core.location.LocationManagerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.lock.PatternLockHolder
import kotlin.jvm.internal.Ref
import app.ui.DialogActionCallback as PermissionCallback
import app.ui.AlarmUtils as AppUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Dialog click listener shared by several screens; [kind] selects which action runs.
 */
class DialogClickHandler(val target: Any?, val owner: Any?, val callback: Any?, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * which is the index of the clicked item or button; only kind 0 and the fallback branch read
     * it.
     */
    override fun onClick(di: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // In kind 0, target is the bottom sheet for writing, owner is the fragment whose
                // alarm receives the challenge, and callback is a CompositeKey that is mutated and
                // then turned into a string for each new entry.
                val writePad = target as BottomSheetDialog
                val fragment = owner as ChallengeFragment
                val challenge = callback as CompositeKey

                // Items 1 and 3 fall through to setupChallenges(-1) below; items 0 and 2 and any
                // other index return first, so that call is skipped for them.
                when (which) {
                    0 -> {
                        di.dismiss()
                        writePad.show()
                        return
                    }

                    3 -> {
                        // When the holder has no saved entries, nothing is added: the fragment's
                        // onNoSavedSentences runs, then the toast, then the click returns.
                        if (PatternLockHolder(fragment.requireContext(), 18).getAll().isEmpty()) {
                            fragment.onNoSavedSentences()
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.no_saved_sentence,
                                Toast.LENGTH_SHORT
                            ).show()

                            return
                        }

                        val challenges = fragment.alarm.challenges
                        // The same CompositeKey object is reused, and apply overwrites major,
                        // label and patch, so the stored string reflects only this call's values.
                        challenges.add(challenge.apply { major = 2; label = "RND&"; patch = 1 }.toString())

                        // Once the list holds more than two entries (for example, the third add
                        // makes the size 3), the add-challenge card is hidden.
                        if (fragment.alarm.challenges.size > 2) {
                            (fragment.binding.cardChBinding.card as MaterialCardView).visibility = View.GONE
                        }
                    }

                    1 -> {
                        val challenges = fragment.alarm.challenges
                        // Same as item 3 but labelled QUOTE&, and with no check for saved entries.
                        challenges.add(challenge.apply { major = 2; label = "QUOTE&"; patch = 1 }.toString())

                        if (fragment.alarm.challenges.size > 2) {
                            (fragment.binding.cardChBinding.card as MaterialCardView).visibility = View.GONE
                        }
                    }

                    2 -> {
                        // Inflated without a parent because it becomes the new dialog's content
                        // view.
                        val editTextLayout =
                            fragment.layoutInflater.inflate(R.layout.edit_text2, null) as LinearLayout
                        val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                        dialog.setIcon(R.drawable.ic_keyboard)

                        dialog.setNegativeButton(
                            fragment.resources.getString(R.string.cancel)
                        ) { dialog, _ -> dialog.dismiss() }
                        // The save button gets a kind 1 handler with the layout, fragment and key,
                        // and that handler validates the text and adds the challenge.
                        dialog.setPositiveButton(
                            fragment.resources.getString(R.string.save),
                            DialogClickHandler(editTextLayout, fragment, challenge, 1)
                        )

                        dialog.setView(editTextLayout)
                        dialog.show()

                        // The chooser closes after the text dialog is shown; the return skips
                        // setupChallenges until the custom text is saved.
                        di.dismiss()
                        return
                    }

                    else -> {
                        return
                    }
                }

                // Runs only after item 1 or 3 has added an entry.
                fragment.setupChallenges(-1)
            }

            1 -> {
                val editTextLayout = target as LinearLayout
                val fragment = owner as ChallengeFragment
                val challenge = callback as CompositeKey

                // Accepts 4 to 1500 characters: 3 or 1501 characters fail and 4 passes. The !!
                // throws if the EditText returns null text.
                if (editTextLayout.findViewById<EditText>(R.id.text).text!!.length < 4 ||
                    editTextLayout.findViewById<EditText>(R.id.text).text!!.length > 1500
                ) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.invalid_input,
                        Toast.LENGTH_SHORT
                    ).show()
                    // On invalid input only the dialog closes; nothing is added and
                    // setupChallenges is not called.
                    di.dismiss()
                }
                else {
                    val challenges = fragment.alarm.challenges
                    challenges.add(challenge.apply {
                        major = 2
                        patch = 1
                        // The typed text follows the CUSTOM& prefix exactly as entered, so any &
                        // inside it is stored unchanged.
                        label =
                            "CUSTOM&${editTextLayout.findViewById<EditText>(R.id.text).text}"
                    }.toString())

                    if (fragment.alarm.challenges.size > 2) {
                        (fragment.binding.cardChBinding.card as MaterialCardView).visibility = View.GONE
                    }

                    fragment.setupChallenges(-1)
                }
            }

            2 -> {
                // In kind 2, target is the activity, owner is the LocationFetcher, and callback is
                // the no-argument function passed on with the location request.
                val activity = target as Activity
                val locationManager = owner as LocationFetcher
                @Suppress("UNCHECKED_CAST")
                val callback = callback as () -> Unit

                // Only coarse location permission is checked and requested here.
                if (AppUtils.hasPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    val manager =
                        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // From API 28 the compat helper reports whether location is on; below that,
                    // either the network or the gps provider being enabled counts as on.
                    val isGpsEnabled =
                        if (Build.VERSION.SDK_INT >= 28) LocationManagerCompat.isLocationEnabled(manager) else manager.isProviderEnabled(
                            "network"
                        ) || manager.isProviderEnabled("gps")

                    if (isGpsEnabled) {
                        // With location off, the user only gets a toast and no request is made, so
                        // the callback is not passed anywhere.
                        locationManager.requestLastLocation(true, callback)
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.location_permission_ask,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else {
                    // 495 is the request code, and the pair added below is keyed by the same
                    // number so a result can be matched to it.
                    AppUtils.requestPermission(
                        activity,
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        495
                    )

                    // If the activity is not a MainActivity, the as? cast yields null and no
                    // follow-up is registered.
                    val callbacks = (activity as? MainActivity)?.permissionCallbacks
                    // The stored DialogActionCallback, built with kind 1, carries the activity,
                    // this dialog, the fetcher and the callback for use after the permission
                    // result.
                    callbacks?.add(Pair(495, PermissionCallback(activity, di, locationManager, callback, 1)))
                }

            }

            3 -> {
                val inflater = target as LayoutInflater
                val activity = owner as Activity
                @Suppress("UNCHECKED_CAST")
                val callback = callback as () -> Unit

                // Kind 3 only builds the prompt; its save button is a kind 4 handler holding the
                // inflated view, the activity and the callback.
                val editTextCity = inflater.inflate(R.layout.edit_text_city, null)
                val prompt = MaterialAlertDialogBuilder(activity)

                prompt.setView(editTextCity)
                prompt.setPositiveButton(
                    R.string.save,
                    DialogClickHandler(editTextCity, activity, callback, 4)
                )
                prompt.show()
            }

            4 -> {
                val editTextCity = target as View
                val activity = owner as Activity
                @Suppress("UNCHECKED_CAST")
                val callback = callback as () -> Unit
                val latitude = editTextCity.findViewById<TextInputEditText>(R.id.latitude).text
                val longitude = editTextCity.findViewById<TextInputEditText>(R.id.longitude).text
                val city = editTextCity.findViewById<TextInputEditText>(R.id.cityName).text

                // If latitude, longitude or city is empty, the click returns without saving
                // anything or calling back; a null text skips its own check.
                if (latitude != null && latitude.length == 0 ||
                    (longitude != null && longitude.length == 0) ||
                    (city != null && city.length == 0)
                ) {
                    return
                }

                AppUtils.putPreference(
                    activity,
                    "cityName",
                    editTextCity.findViewById<TextInputEditText>(R.id.cityName).text.toString()
                )
                // The location is stored as latitude and longitude joined by a comma, for example
                // 31.5 and 34.4 give "31.5,34.4", with no numeric check.
                AppUtils.putPreference(
                    activity,
                    "location",
                    "${editTextCity.findViewById<TextInputEditText>(R.id.latitude).text},${editTextCity.findViewById<TextInputEditText>(R.id.longitude).text}"
                )

                // The callback runs only after both preferences are written.
                callback.invoke()
            }

            5 -> {
                // Kind 5 stores only the city name typed into the view passed as owner, using the
                // LocationFetcher's activity; it does not check for empty text and leaves location
                // unchanged.
                val locationFetcher = target as LocationFetcher
                val editTextCity = owner as View
                @Suppress("UNCHECKED_CAST")
                val callback = callback as () -> Unit

                AppUtils.putPreference(
                    locationFetcher.activity,
                    "cityName",
                    editTextCity.findViewById<TextInputEditText>(R.id.cityName).text.toString()
                )

                callback.invoke()
            }

            6 -> {
                // Kind 6 receives target and callback as Ref.ObjectRef holders whose elements are
                // read at click time, so later writes to them are seen; the title element must be
                // a CharSequence.
                val metTitlePlaint = target as Ref.ObjectRef<*>
                val fragment = owner as MixerDialogFragment
                val t = callback as Ref.ObjectRef<*>

                // An empty title shows name_required and returns before any save.
                if ((metTitlePlaint.element as CharSequence).length == 0) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.requireContext().getString(R.string.name_required),
                        Toast.LENGTH_SHORT
                    ).show()

                    return
                }

                // saveMix is launched in the fragment's lifecycleScope, so the click returns at
                // once and the work is cancelled if that lifecycle is destroyed.
                fragment.lifecycleScope.launch { saveMix(fragment, metTitlePlaint, t) }
            }

            7 -> {
                val todo = target as Todo?
                val fragment = owner as PanelFragment
                val adapter = callback as l0_2<*>?

                if (todo != null) {
                    val action = MultiCallback(4, fragment, todo)
                    val activity = fragment.activity
                    // runOnUiThread is skipped when the fragment has no activity.
                    activity?.runOnUiThread(c1.o_2(fragment, todo, action, 3))

                    // runBlocking holds the calling thread until deleteTodo returns, so the list
                    // changes below happen after the stored delete.
                    runBlocking { (fragment.requireActivity() as MainActivity).viewModel.deleteTodo(todo) }

                    adapter?.let {
                        val todoPosition = fragment.todos.indexOf(todo)
                        it.notifyItemRemoved(todoPosition)
                    }
                    fragment.todos.remove(todo)

                    // Show the empty placeholder once the last todo is gone
                    fragment.view?.findViewById<View>(R.id.emptyTodo)?.visibility =
                        if (fragment.todos.isEmpty()) View.VISIBLE else View.GONE
                }

                di.dismiss()
            }

            else -> {
                // The fallback handles every other kind: which is the chosen calculation method
                // index, stored as calcMethod and used to pick the subtitle from the list in the
                // ObjectRef, so that list must have an item at that index.
                val fragment = target as SettingsFragment
                val binding = owner as SoundCardBinding
                val calcMethods = callback as Ref.ObjectRef<*>
                AppUtils.putPreference(fragment.requireContext(), "calcMethod", which)
                binding.subtitle.text = (calcMethods.element as List<*>)[which] as CharSequence
                val activity = fragment.activity as MainActivity
                // fragment.activity must be a MainActivity, or this cast throws.
                activity.changesRequireRestart(fragment.binding.root)
            }
        }
    }

}
