package com.sellefen.deLate.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.MainActivityBinding
import app.data.Alarm
import app.data.SoundMix
import app.data.Todo
import app.ringtone.Ringtone
import app.todo.HomePagerAdapter
import app.ui.AlarmLongClickListener
import app.ui.AlarmUtils
import app.ui.AlarmViewModel
import app.ui.BillingListener
import app.ui.ChallengeFragment
import app.ui.DialogActionListener
import app.ui.InterstitialAdListener
import app.ui.MainActionRunnable
import app.ui.MainCallbacks
import app.ui.MainClickListener
import app.ui.MainDialogClickListener
import app.ui.MainStateCallback
import app.ui.NavigationDelay
import app.ui.PremiumFragment
import app.ui.PlayerController
import app.ui.RewardedAdListener
import app.ui.SoundMixer
import app.ui.TabSwitchAction
import app.ui.clicks.ClickDispatcher
import app.ui.fetchProductsCoroutine
import app.ui.sleepTabSwitch
import app.ui.soundTabSwitch
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.sellefen.deLate.app.lock.PatternLockHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.animation.TabPageChangeListener
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

/**
 * The main screen: a five-page pager (Alarms, Timer, Sound, Panel, Profile) driven by the bottom
 * navigation, the floating button, the sound player, premium state and billing, and the ads.
 *
 * Intent actions: "editAlarm" (extra "id") opens that alarm in the editor, "timer" opens the timer
 * page, "sleep" (the bedtime notice) opens the sleep sounds, "panel" opens the dashboard and
 * "upgrade" opens the premium plans; a plain launch shows the alarms page.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /** Read by the dialog listeners that belong to this screen; always 0. */
        const val DEFAULT_VALUE = 0

        /** Read at the top of each of this screen's listener branches; always 0. */
        const val initialCode = 0

        /**
         * Opens the premium plans from any screen: directly on the main screen, otherwise by
         * starting it with the "upgrade" action.
         */
        @JvmStatic
        fun openPremiumPage(activity: Activity) {
            // On the main screen the plans open in place, with no new intent and no new instance.
            if (activity is MainActivity) {
                activity.openPremium()
            } else {
                // The "upgrade" action then reaches handleIntent through onCreate on a fresh start
                // or through onNewIntent otherwise.
                activity.startActivity(Intent(activity, MainActivity::class.java).setAction("upgrade"))
            }
        }
    }

    lateinit var binding: MainActivityBinding
    lateinit var viewModel: AlarmViewModel
    lateinit var billingClient: BillingClient

    /** The sound-mix player; it also holds the sleep timer of the playing mix. */
    lateinit var player: SoundMixer

    /** The in-memory premium state, read from the stored flag at start. */
    @JvmField
    var premium = false

    /** Product details loaded by [queryProducts] for the premium page. */
    var subscriptions: List<ProductDetails>? = null
    /**
     * Both stay null until queryProducts has run.
     */
    var inAppProducts: List<ProductDetails>? = null

    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var rewardedAd: RewardedAd? = null

    /** True while the floating panel of the timer page is shown (it starts shown). */
    @JvmField
    var isFirstRun = true

    /** Alarm id the alarm list highlights; -2 animates every row on the first bind. */
    @JvmField
    var selectedTab = -2

    /**
     * Stays -1 until an "editAlarm" intent opens an alarm that exists.
     */
    @JvmField
    var editedAlarmId = -1

    @JvmField
    var startupPending = false

    var lastQuickAlarmId = -1

    /** The alarm the editor opens; null for a new alarm. */
    var editingAlarm: Alarm? = null

    /** The ringtone whose preview is playing in the ringtone chooser. */
    var emptyAlarm: Ringtone? = null

    var pendingList: List<SoundMix>? = null

    var locationRequested = false

    /** Callbacks run when the permission with the paired request code is granted. */
    val permissionCallbacks = ArrayList<Pair<Int, Function0<*>>>()

    @JvmField
    var onAlarmChanged: () -> Unit = {}

    @JvmField
    var onRefresh: () -> Unit = {}

    @JvmField
    var onClose: () -> Unit = {}

    var onTodoUpdated: (Todo) -> Unit = {}

    /** Resets the previous ringtone preview before a new one starts. */
    var onBillingUpdate: () -> Unit = {}

    /** Receives the name and uri of the audio picked through [permissionLauncher]. */
    var onAdEvent: Function2<String, Uri, *> = { _: String, _: Uri -> }

    /** Picks an audio file; the result goes to [onAdEvent]. */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), MainCallbacks(this))

    /** The intent whose action waits for the pages to be ready. */
    private var pendingIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AlarmViewModel::class.java]
        // Read before any view is built, so the pages the adapter creates see it. It also decides
        // whether ads load below.
        premium = PatternLockHolder(this, 22).isPremium()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        player = SoundMixer(this, MainStateCallback(this, 0))

        binding.viewPager.adapter = HomePagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(TabPageChangeListener(this, Ref.IntRef()))
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            lifecycleScope.launch { TabSwitchAction(item.itemId, this@MainActivity).run() }
            // Returning true marks the item as selected at once; the page switch itself runs
            // later, in the coroutine.
            true
        }
        // The floating button: a new alarm on the alarms page; a long press sets a quick alarm.
        binding.bannerCard.setOnClickListener(MainClickListener(this, 1))
        binding.bannerCard.setOnLongClickListener(AlarmLongClickListener(this, 3))

        // The billing library's build() rejects a client that has no pending-purchases setting.
        billingClient = BillingClient.newBuilder(this)
            .setListener(MainCallbacks(this))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // The connection is asynchronous: BillingListener gets the result, so nothing can be
        // queried from here yet.
        billingClient.startConnection(BillingListener(this))

        // Ads depend on the premium state read at start; a purchase takes effect after the restart
        // that checkPremium offers.
        if (!premium) loadAds()
        askNotificationPermission()
        // A screen re-created after a configuration change has already run its intent.
        if (savedInstanceState == null) handleIntent(intent)
        // Same guard as handleIntent: a re-created screen does not offer the crash report again.
        if (savedInstanceState == null) offerCrashReport()
        // Bound to this activity's lifecycle, so it only handles Back while the screen is started.
        onBackPressedDispatcher.addCallback(this, RateOnLeaving())
    }

    /** A crash stored by the last run ("crash") is offered to send; sending clears it. */
    private fun offerCrashReport() {
        // A missing key reads as empty, and then no dialog is shown.
        if ((AlarmUtils.loadPref(this, "crash", "") as String).isEmpty()) return
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.crash_title)
            .setMessage(R.string.crash_report_desc)
            .setPositiveButton(R.string.send_report, MainDialogClickListener(this, 1))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Leaving the main screen with Back asks for a rating while "askToRate" is on: Rate and
     * No thanks turn it off, Exit leaves.
     */
    private inner class RateOnLeaving : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // loadPref returns an untyped value; anything other than Boolean true counts as off.
            if (AlarmUtils.loadPref(this@MainActivity, "askToRate", true) == true) {
                MaterialAlertDialogBuilder(this@MainActivity)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_desc)
                    .setPositiveButton(R.string.rate, MainDialogClickListener(this@MainActivity, 2))
                    .setNegativeButton(R.string.no_thanks, MainDialogClickListener(this@MainActivity, 3))
                    .setNeutralButton(R.string.exit, MainDialogClickListener(this@MainActivity, 4))
                    .show()
            } else {
                // Disable this callback before dispatching again, so Back goes to the next handler
                // or finishes instead of landing here in a loop.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() current for later reads.
        setIntent(intent)
        handleIntent(intent)
    }

    /** Keeps the intent and runs its action once the pages are laid out. */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action == null) return
        // A newer intent replaces one still waiting, so only the latest action runs.
        pendingIntent = intent
        // Posting makes the action run after onCreate or onNewIntent has returned, not inside it.
        binding.root.post(MainActionRunnable(this, 0))
    }

    /** Runs the action of the intent the screen was opened with. */
    fun performPendingAction() {
        val intent = pendingIntent ?: return
        // Cleared before dispatch, so the same action never runs twice.
        pendingIntent = null
        when (intent.action) {
            "editAlarm" -> {
                // A missing id reads as -1. If the lookup finds no alarm, nothing opens.
                val id = intent.getIntExtra("id", -1)
                lifecycleScope.launch {
                    // The database read runs on IO; the rest of the block resumes on the lifecycle
                    // scope's main dispatcher.
                    val alarm = withContext(Dispatchers.IO) { viewModel.ambienceRepo.dao.getAlarmById(id) }
                    if (alarm != null) {
                        editedAlarmId = id
                        openEditor(alarm)
                    }
                }
            }
            // The timer page is the "sleep" tab (page 1); the bedtime notice opens the sleep sounds.
            "timer" -> lifecycleScope.launch { sleepTabSwitch(this@MainActivity) }
            "sleep" -> lifecycleScope.launch { soundTabSwitch(this@MainActivity) }
            "panel" -> lifecycleScope.launch { NavigationDelay(this@MainActivity).invokeSuspend() }
            "upgrade" -> MainActionRunnable(this, 7).run()
        }
    }

    private fun loadAds() {
        val request = AdRequest.Builder().build()
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", request, InterstitialAdListener(this))
        RewardedAd.load(this, "YOUR_AD_UNIT_ID", request, RewardedAdListener(this))
        AdLoader.Builder(this, "YOUR_AD_UNIT_ID").forNativeAd(MainCallbacks(this)).build().loadAd(request)
    }

    /** From Android 13 on, explains and asks for the notification permission the alarms need. */
    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on; below that there is
        // nothing to ask.
        if (Build.VERSION.SDK_INT < 33 || AlarmUtils.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) return
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.permission_required)
            .setMessage(R.string.notification_permission_desc)
            .setNegativeButton(R.string.cancel, DialogActionListener(15))
            .setPositiveButton(R.string.ok, MainDialogClickListener(this, 0))
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was interrupted, and it counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        val waiting = permissionCallbacks.filter { it.first == requestCode }
        // Callbacks for this code are removed whether or not the permission was granted, so each
        // runs at most once and a denial drops them.
        permissionCallbacks.removeAll(waiting)
        if (granted) waiting.forEach { it.second.invoke() }
    }

    /** Opens the alarm editor on [alarm], or on a new alarm when it is null. */
    fun openEditor(alarm: Alarm?) {
        editingAlarm = alarm
        // editingAlarm is set before show, so it is in place when the editor starts.
        ChallengeFragment().show(supportFragmentManager, "editor")
    }

    fun showDialogFragment(fragment: DialogFragment, tag: String) {
        fragment.show(supportFragmentManager, tag)
    }

    /** The activity itself, for callers that read their host as `mainActivity()`. */
    operator fun invoke(): MainActivity = this

    /** Reloads what the current page shows (the same as the refresh action). */
    fun refresh() {
        MainActionRunnable(this, 5).run()
    }

    /**
     * Explains that a permission is needed; "Grant permission" opens [intent] (the screen that
     * grants it). The shown dialog is returned in a holder.
     */
    fun messagePermission(intent: Intent): Ref.ObjectRef<Any?> {
        val dialogBox = Ref.ObjectRef<Any?>()
        // The holder is filled only after show() returns; anything reading it earlier sees null.
        dialogBox.element = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.permission_required)
            .setMessage(intent.getStringExtra("message") ?: getString(R.string.notification_permission_desc))
            .setPositiveButton(R.string.grant_permissoin) { _, _ ->
                try {
                    // When no screen handles the intent, the dialog just closes.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
        return dialogBox
    }

    /** Billing state changed while [dialogBox] (possibly still empty) is shown: runs [onBillingUpdate]. */
    fun onBillingUpdate(dialogBox: Ref.ObjectRef<Any?>?) {
        this.onBillingUpdate.invoke()
    }

    fun openPremium() {
        PremiumFragment().show(supportFragmentManager, "premium")
    }

    /** The upgrade button of the premium-required dialog. */
    fun onDialogAction() {
        openPremium()
    }

    /**
     * Tells a free user that [messageRes] needs premium. The dialog offers the upgrade and, when
     * [onRewarded] is given, a rewarded video that runs it once.
     */
    fun showPremiumRequired(messageRes: Int, onRewarded: Function0<*>?) {
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.upgrade)
            .setMessage(messageRes)
            .setIcon(R.drawable.ic_premium)
            .setPositiveButton(R.string.upgrade, null)
            .setNegativeButton(R.string.cancel, DialogActionListener(14))
        // The video button is added only when there is a reward to run; the neutral button lookup
        // below depends on that.
        if (onRewarded != null) builder.setNeutralButton(R.string.watch_video, null)
        val dialog = builder.show()
        // The builder was given null listeners and the real ones are set after show(), so a tap
        // runs ClickDispatcher without the builder's automatic dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(5, this, dialog))
        if (onRewarded != null) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(ClickDispatcher(6, this, onRewarded))
        }
    }

    /** The premium-required message under the name the premium sound rows use. */
    fun showMessageDialog(messageRes: Int, onRewarded: Function0<*>?) = showPremiumRequired(messageRes, onRewarded)

    /** The premium-required message under the name the mixer's sound rows use. */
    fun showUpgradeDialog(messageRes: Int, onRewarded: Function0<*>?) = showPremiumRequired(messageRes, onRewarded)

    /** The sound mixer as the "now playing" play/pause button sees it at the tap. */
    val playerController: PlayerController get() = PlayerController(player)

    /** Offers a restart after a setting that only applies to a fresh start. */
    fun changesRequireRestart(view: View) {
        Snackbar.make(view, R.string.changes_require_restart, Snackbar.LENGTH_LONG)
            .setAction(R.string.restart) { restartApp() }
            .show()
    }

    /** Starts the app again in a new process; never returns. */
    fun restartApp(): Nothing {
        // NEW_TASK together with CLEAR_TASK drops the old task, so the new start has one fresh
        // main screen.
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // finishAffinity closes this task's screens first; exitProcess then ends the process, so
        // the next start reads all state again.
        finishAffinity()
        exitProcess(0)
    }

    fun openPlayStore() {
        try {
            // The store app is tried first; without it, the store's web page opens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /** Rating through the store page when the in-app review fails. */
    fun showRateFallback() {
        openPlayStore()
    }

    /** Called after a verified purchase: stores premium and offers the restart that applies it. */
    fun checkPremium() {
        // Stored so the next start, where onCreate reads the flag, keeps premium.
        PatternLockHolder(this, 22).setPremium(true)
        premium = true
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(MainActionRunnable(this, 3))
    }

    /** Loads the subscriptions and the lifetime product shown on the premium page. */
    @Suppress("UNCHECKED_CAST")
    suspend fun queryProducts() {
        // Two separate queries, because one product-details request takes a single product type:
        // subscriptions here, the one-time product below.
        subscriptions = fetchProductsCoroutine(
            this,
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    product("com.sellefen.delate.app.premium.monthly", BillingClient.ProductType.SUBS),
                    product("com.sellefen.delate.app.premium.annually", BillingClient.ProductType.SUBS),
                )
            )
        ) as List<ProductDetails>?
        inAppProducts = fetchProductsCoroutine(
            this,
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(product("com.sellefen.delate.app.premium.life", BillingClient.ProductType.INAPP))
            )
        ) as List<ProductDetails>?
    }

    private fun product(id: String, type: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()

    /** Runs a request (such as a ringtone preview) on this screen's scope. */
    fun enqueueRequest(request: suspend () -> Unit) {
        // The scope is cancelled with the activity, so a request still running stops at destroy.
        lifecycleScope.launch { request() }
    }

    override fun onDestroy() {
        // A mix still playing is stopped with its screen so its players are released.
        if (::player.isInitialized && player.started) player.stopReminder()
        // Ending the connection releases the billing service together with the screen.
        if (::billingClient.isInitialized) billingClient.endConnection()
        super.onDestroy()
    }
}
