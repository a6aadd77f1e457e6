/*
 * Click listener for the profile screen, where a fixed action code given at construction picks one
 * branch in onClick. Branches hide a caution card and save a preference, open the premium screen,
 * settings or about dialogs through MainActivity, start app activities, open external links or a
 * mail address with ACTION_VIEW intents, show a location permission dialog, or run a store task
 * with a fallback. Every branch reads the host ProfileFragment at click time, so the fragment must
 * still be attached when a click arrives.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity

import com.sellefen.deLate.app.EnhanceActivity
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.tools.LogActivity

class OptionClickListener(
    private val fragment: ProfileFragment,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val cl: Int = this.action
        val f: ProfileFragment = this.fragment
        // Codes 0 to 14 each have a branch. Any other value goes to the else branch, which posts
        // DelayedTaskRunnable(f, 4) to the UI thread.
        when (cl) {
            0 -> {
                // binding!! throws once the fragment's view binding is cleared. The card is hidden
                // first, then the "dontShowDnd" flag is saved as true.
                f.binding!!.dndCautionCard.setVisibility(View.GONE)
                val context: Context = f.requireContext()
                AppUtils.savePreference(
                    context,
                    "dontShowDnd",
                    true
                )
            }
            1 -> {
                val activity: Activity? = f.activity
                // Casting to MainActivity? lets a detached fragment's null activity through, so
                // nothing opens. A host of any other activity type would throw ClassCastException.
                val mainActivity: MainActivity? = activity as MainActivity?
                if (mainActivity != null) {
                    mainActivity.openPremium()
                }
            }
            2 -> {
                val intent0: Intent = Intent()
                intent0.setAction(Intent.ACTION_VIEW)
                // Opens a fixed channel link. startActivity throws ActivityNotFoundException if no
                // installed app handles the ACTION_VIEW intent, and the same holds for each link
                // branch below.
                intent0.setData(Uri.parse("https://t.me/example_channel"))
                f.startActivity(intent0)
            }
            3 -> {
                val intent: Intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.setData(
                    Uri.parse(
                        "https://discord.com/channels/100000000000000000/100000000000000001"
                    )
                )
                f.startActivity(intent)
            }
            4 -> {
                // Code 4 takes the same path as code 1 and opens the premium screen.
                val activity: Activity? = f.activity
                val mainActivity: MainActivity? = activity as MainActivity?
                if (mainActivity != null) {
                    mainActivity.openPremium()
                }
            }
            5 -> {
                // The fetcher is built on the current activity. LocationUpdateAction(f, 1) is the
                // action handed to the permission dialog, which is inflated with the fragment's
                // layout inflater.
                val locationFetcher: LocationFetcher = LocationFetcher(f.requireActivity())
                val inflater: LayoutInflater = f.getLayoutInflater()
                val activity: FragmentActivity = f.requireActivity()
                locationFetcher.showLocationPermissionDialog(
                    inflater, activity,
                    LocationUpdateAction(f, 1)
                )
            }
            6 -> {
                val activity: Activity? = f.activity
                val mainActivity: MainActivity? = activity as MainActivity?
                if (mainActivity != null) {
                    // Shows SettingsFragment(0) under the tag "setting". Code 7 does the same with
                    // a safe call in place of the if.
                    mainActivity.showDialogFragment(SettingsFragment(0), "setting")
                }
            }
            7 -> {
                val activity: Activity? = f.activity
                val mainActivity: MainActivity? = activity as MainActivity?
                mainActivity?.showDialogFragment(SettingsFragment(0), "setting")
            }
            8 -> {
                val context: Context = f.requireContext()
                // An explicit intent for EnhanceActivity. requireContext throws if the fragment is
                // detached.
                f.startActivity(Intent(context, EnhanceActivity::class.java))
            }
            9 -> {
                val activity: Activity? = f.activity
                val mainActivity: MainActivity? = activity as MainActivity?
                if (mainActivity != null) {
                    // A new AboutFragment is created on each click and shown under the tag
                    // "about".
                    val fragment: AboutFragment = AboutFragment()
                    mainActivity.showDialogFragment(fragment, "about")
                }
            }
            10 -> {
                // This cast is unchecked and sits outside the try, so a null or non-MainActivity
                // host throws here rather than reaching the openPlayStore fallback.
                val activity: MainActivity = f.activity as MainActivity
                try {
                    // The store task runs synchronously on the click thread, which lets its
                    // exception be caught here.
                    UiUpdateTask(activity, 0).run()
                } catch (tr: Exception) {
                    // Falls back to openPlayStore() if the task throws
                    activity.openPlayStore()
                }
            }
            11 -> {
                val context: Context = f.requireContext()
                f.startActivity(Intent(context, LogActivity::class.java))
            }
            12 -> {
                val intent5: Intent = Intent()
                intent5.setAction(Intent.ACTION_VIEW)
                // A mailto URI with ACTION_VIEW lets the system pick a mail app for the fixed
                // address.
                intent5.setData(Uri.parse("mailto:contact@mail.example"))
                f.startActivity(intent5)
            }
            13 -> {
                val intent4: Intent = Intent()
                intent4.setAction(Intent.ACTION_VIEW)
                intent4.setData(Uri.parse("https://instagram.com/example_page"))
                f.startActivity(intent4)
            }
            14 -> {
                val intent3: Intent = Intent()
                intent3.setAction(Intent.ACTION_VIEW)
                intent3.setData(Uri.parse("https://instagram.com/example_profile"))
                f.startActivity(intent3)
            }
            else -> f.requireActivity().runOnUiThread(
                DelayedTaskRunnable(
                    f, 4
                )
            )
        }
    }
}
