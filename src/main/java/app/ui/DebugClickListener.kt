package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.sellefen.deLate.app.DebugActivity
import com.sellefen.deLate.app.tools.LogActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.AlarmUtils as Utils

/**
 * ਡੀਬੱਗ ਗਤੀਵਿਧੀ ਵਿੱਚ ਵੱਖ-ਵੱਖ ਬਟਨਾਂ ਲਈ ਕਲਿੱਕ ਹੈਂਡਲਿੰਗ ਨੂੰ ਯੂਨੀਫਾਈ ਕਰਨ ਵਾਲਾ ਕਲਾਸ।
 * ਇਹ [View.OnClickListener] ਇੰਟਰਫੇਸ ਨੂੰ ਲਾਗੂ ਕਰਦਾ ਹੈ ਅਤੇ ਕਲਿੱਕ ਹੋਏ ਬਟਨ ਦੀ ਪਛਾਣ
 * [actionId] ਰਾਹੀਂ ਕਰਕੇ ਸੰਬੰਧਿਤ ਕਿਰਿਆ ਨੂੰ ਕਾਰਜਾਨਵਿਤ ਕਰਦਾ ਹੈ।
 *
 * ਉਦਾਹਰਣ ਵਜੋਂ, ਕੁਝ ActionID ਲਈ, ਇਹ ਸੇਵ ਕੀਤੀ ਸੈਟਿੰਗ ਵਿੱਚ
 * ਸੰਬੰਧਿਤ ਵੈਰੀਏਬਲ ਦੀ ਸਥਿਤੀ ਨੂੰ ਟੌਗਲ ਕਰਦਾ ਹੈ।
 *
 * @param activity ਇਹ ਡੀਬੱਗ ਗਤੀਵਿਧੀ ਦਾ ਹਵਾਲਾ ਹੈ, ਜਿਸ ਨਾਲ ਇਹ ਕਲਿੱਕ ਲਿਸਨਰ ਸੰਬੰਧਿਤ ਹੈ।
 * @param actionId ਇਹ ਇੱਕ ਪੂਰਨ ਅੰਕ ਹੈ ਜੋ ਕਿ ਇੱਕ ਖਾਸ UI ਬਟਨ ਦੀ ਪਛਾਣ ਕਰਦਾ ਹੈ।
 */
class DebugClickListener(
    val activity: DebugActivity,
    val actionId: Int,
) : View.OnClickListener {

    /**
     * ਬਟਨ ਉੱਤੇ ਕਲਿੱਕ ਹੋਣ 'ਤੇ ਇਹ ਫੰਕਸ਼ਨ ਟਰਿੱਗਰ ਹੁੰਦੀ ਹੈ।
     * ActionID ਦੇ ਆਧਾਰ 'ਤੇ ਹੇਠ ਲਿਖੀਆਂ ਕਿਰਿਆਵਾਂ ਕਰਦਾ ਹੈ:
     *
     * - `actionId == 0`: ਇੱਕ ਨਵੀਂ [LogActivity] ਨੂੰ ਸ਼ੁਰੂ ਕਰਦਾ ਹੈ।
     *
     * - `actionId == 1`: ਇਹ ਕਿਰਿਆ ਨੂੰ ਬੰਦ ਕਰਦਾ ਹੈ।
     *
     * - `actionId == 2`: ਇੱਕ mailto ਲਿੰਕ ਨਾਲ ਈਮੇਲ ਕਲਾਇੰਟ ਨੂੰ ਖੋਲ੍ਹਦਾ ਹੈ।
     *
     * - `actionId == 3`: "ਹੋਰ ਫੋਰਸ ਸਟਾਪ ਨੂੰ ਬਾਈਪਾਸ" ਸਥਿਤੀ ਨੂੰ ਟੌਗਲ ਕਰਦਾ ਹੈ।
     *
     * - `actionId == 4`: ਇੱਕ ਨਵੇਂ CoroutineScope ਵਿੱਚ [DebugStartup] ਕੋਰੂਟੀਨ ਚਲਾਉਂਦਾ ਹੈ।
     *
     * - `actionId == 5`: ਸਾਈਲੈਂਟ ਵਾਈਬ੍ਰੇਟ ਡੀਬੱਗ ਵਿਕਲਪ ਨੂੰ ਚਾਲੂ ਜਾਂ ਬੰਦ ਕਰਦਾ ਹੈ।
     *
     * - `else`: `isMuslim` ਸੈਟਿੰਗ ਨੂੰ ਚਾਲੂ/ਬੰਦ ਕਰਦਾ ਹੈ।
     *
     * ਹਰ ਟੌਗਲ ਤੋਂ ਬਾਅਦ, ਇਹ [DebugActivity.refreshStatus] ਅਤੇ [DebugActivity.showTaskDone]
     * ਨੂੰ ਕਾਲ ਕਰਦਾ ਹੈ।
     *
     * @param view UI ਕੰਪੋਨੈਂਟ ਜਿਸ 'ਤੇ ਕਲਿੱਕ ਹੋਇਆ ਹੈ।
     */
    override fun onClick(view: View) {
        // Any id other than 0 to 5, including negative ones, falls through to the isMuslim toggle.
        when (actionId) {
            0 -> activity.startActivity(Intent(activity, LogActivity::class.java))
            1 -> activity.finish()

            2 -> {
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                // startActivity throws ActivityNotFoundException when no installed app handles a
                // mailto URI.
                val data = Uri.parse("mailto:feedback@mail.example")
                intent.setData(data)
                activity.startActivity(intent)
            }

            3 -> {
                // A missing key reads as false, so the first click stores true. A non-Boolean
                // value stored under this key makes the cast throw ClassCastException.
                val pref = Utils.getPreference(activity, "bypassForceStopDBG", false )
                Utils.setPreference(activity, "bypassForceStopDBG", !(pref as Boolean))
                // The status is refreshed only after the write, so it shows the new value.
                DebugActivity.refreshStatus(activity)
                DebugActivity.showDoneToast(activity)
            }

            4 -> {
                // launch returns at once. This scope is created here and not tied to the
                // activity's lifecycle, so finishing the activity does not cancel the work.
                CoroutineScope(Dispatchers.IO).launch { startDebug(activity) }
            }

            5 -> {
                val soundDBG = Utils.getPreference(activity, "silentVibrateDBG", false)
                Utils.setPreference(activity, "silentVibrateDBG", !(soundDBG as Boolean))
                DebugActivity.refreshStatus(activity)
                DebugActivity.showDoneToast(activity)
            }

            else ->{
                val timeLineDBG = Utils.getPreference(activity, "isMuslim", false)
                Utils.setPreference(activity, "isMuslim", !(timeLineDBG as Boolean))
                DebugActivity.refreshStatus(activity)
                DebugActivity.showDoneToast(activity)
            }
        }
    }
}
