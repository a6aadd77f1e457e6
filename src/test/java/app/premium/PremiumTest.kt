/*
 * Drives the app's premium paths in Robolectric with a billing client that has no service behind
 * it. It covers the plan screen opened from the profile page and from a premium sound, a purchase
 * with no product or answered "billing unavailable", a restore that clears a stored premium flag,
 * and the ad sites with no ad loaded. Each test opens the main screen through MainScreen and runs
 * the main looper so posted work and fragment transactions finish. It then reads the activity,
 * preferences through AlarmUtils, and the stored flag through PatternLockHolder.
 */
package app.premium

import app.MainScreen
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.todo.HomePagerAdapter
import app.ui.AlarmUtils
import app.ui.BillingListener
import app.ui.MainActionRunnable
import app.ui.MixerDialogFragment
import app.ui.SoundFragment
import app.ui.PremiumFragment
import app.ui.ProfileFragment
import app.ui.SubscriptionMonthly
import app.ui.AnnualSubscriptionPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.sellefen.deLate.app.App
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.lock.PatternLockHolder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The plan screen, purchase and restore with no Play billing service, and the ad sites with no ad. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built anew on every read, so the getter reports the premium flag stored at that moment
     * rather than one cached when the test started.
     */
    private val premium get() = PatternLockHolder(context, 22).isPremium()

    private fun main(): MainActivity {
        return MainScreen.open()
    }

    /**
     * The cast throws if no fragment has the "premium" tag, so calling this on its own asserts
     * that the plan screen opened.
     */
    private fun plans(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("premium") as PremiumFragment

    @Test
    fun plansOpenFromTheProfileAndAPlanCanBePicked() {
        val activity = main()
        // Page 4 is the ProfileFragment cast below; a second of looper time lets the page be
        // created before its binding is used.
        activity.binding.viewPager.setCurrentItem(4, false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ((activity.binding.viewPager.adapter as HomePagerAdapter).pages[4] as ProfileFragment).binding.upgradeButton.performClick()
        ShadowLooper.idleMainLooper()
        val plans = plans(activity)
        with(plans.binding) {
            assertTrue(listOf(optionOneCard, optionTwoCard, optionThreeCard).all { it.visibility == View.VISIBLE })
            assertTrue(optionOneRadio.isChecked) // the annual plan is preselected
            assertEquals(AnnualSubscriptionPlan.INSTANCE, plans.selectedPlan)
            // Tapping card Three selects the monthly plan and unchecks radio One, so only one
            // radio stays checked.
            optionThreeCard.performClick()
            assertTrue(optionThreeRadio.isChecked)
            assertFalse(optionOneRadio.isChecked)
            assertEquals(SubscriptionMonthly.INSTANCE, plans.selectedPlan)
            assertEquals(View.VISIBLE, purchaseButton.visibility)
            assertEquals(activity.getString(R.string.upgrade), purchaseButton.text.toString())
            val named = ArrayList<View>() // each plan card names its plan
            for ((card, name) in listOf(optionOneCard to R.string.plans_annual, optionTwoCard to R.string.plans_lifetime, optionThreeCard to R.string.plans_monthly))
                card.findViewsWithText(named, activity.getString(name), View.FIND_VIEWS_WITH_TEXT)
            // findViewsWithText appends to the same list on every call, so three hits mean each
            // card found its own plan name.
            assertEquals(3, named.size)
        }
    }

    @Test
    fun aGatedControlOffersThePlans() {
        val activity = main()
        activity.binding.viewPager.setCurrentItem(2, false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ((activity.binding.viewPager.adapter as HomePagerAdapter).pages[2] as SoundFragment).requireView().findViewById<View>(R.id.newMix).performClick()
        ShadowLooper.idleMainLooper()
        val sounds = (activity.supportFragmentManager.findFragmentByTag("mixer") as MixerDialogFragment).binding.recyclerView
        val snow = AlarmUtils.sounds.indexOfFirst { it.name == "snow" } // a premium sound
        // Two rounds of measure, layout and scroll give the RecyclerView a real size and let it
        // bind a view holder at the scrolled-to position, which the lookup below needs.
        for (i in 0..1) {
            sounds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            sounds.layout(0, 0, 1080, 2000)
            sounds.scrollToPosition(snow)
        }
        val row = sounds.findViewHolderForAdapterPosition(snow) as app.todo.PremiumFragment
        assertEquals(View.VISIBLE, row.binding.premiumBadge.visibility)
        row.itemView.performClick()
        val upsell = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.upgrade_to_use_ps), upsell.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        upsell.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The positive button must bring up the plan screen; plans() asserts it by casting.
        plans(activity)
    }

    @Test
    fun withoutABillingServiceAPurchaseLeavesTheAppUnpaid() {
        val activity = main()
        assertFalse(activity.billingClient.isReady)
        activity.openPremium()
        ShadowLooper.idleMainLooper()
        val plans = plans(activity)
        plans.binding.purchaseButton.performClick()
        // The button was pressed with no product loaded, and this preference shows the purchase
        // flow never began.
        assertEquals(false, AlarmUtils.getPreference(context, "purchaseStarted", false)) // no product: no purchase flow
        // The billing client answers a purchase with "billing unavailable" and no purchases.
        app.ui.MainCallbacks(activity).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build(), null)
        ShadowLooper.idleMainLooper()
        assertFalse(activity.premium)
        assertFalse(premium)
        // A newly created second activity reads premium from storage, so nothing was persisted
        // either.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java).setup().get().premium)
        // Nor does the About screen's hidden tap counter (its 21st tap crashes on purpose).
        app.ui.AboutFragment().show(activity.supportFragmentManager, "about")
        ShadowLooper.idleMainLooper()
        val about = activity.supportFragmentManager.findFragmentByTag("about") as app.ui.AboutFragment
        repeat(20) { about.binding.titleText.performClick() }
        assertFalse(premium)
    }

    /** A product as Play would describe it (the library builds it from Play's JSON). */
    private fun product(id: String, type: String, offers: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }
        .newInstance("""{"productId":"$id","type":"$type","title":"Premium","name":"Premium","description":"","localizedIn":[],"skuDetailsToken":"x",$offers}""")

    /**
     * One offer with a single monthly (P1M) pricing phase; the screen shows formattedPrice, so the
     * price passed in is the text the test expects.
     */
    private fun subscription(id: String, price: String) = product(id, "subs",
        """"subscriptionOfferDetails":[{"offerIdToken":"token-$id","basePlanId":"base","offerTags":[],"pricingPhases":[{"formattedPrice":"$price","priceAmountMicros":1000000,"priceCurrencyCode":"USD","billingPeriod":"P1M","billingCycleCount":0,"recurrenceMode":1}]}]""")

    @Test
    fun eachPlanShowsItsOwnPriceAndAPurchaseIsRefusedWithoutBilling() {
        val activity = main()
        // The lists are set before openPremium, so the plan screen finds them when it binds; the
        // ids must be the ones the app matches to each plan.
        activity.subscriptions = listOf(subscription("com.sellefen.delate.app.premium.monthly", "$1.99"), subscription("com.sellefen.delate.app.premium.annually", "$19.99"))
        activity.inAppProducts = listOf(product("com.sellefen.delate.app.premium.life", "inapp",
            """"oneTimePurchaseOfferDetails":{"formattedPrice":"$29.99","priceAmountMicros":29990000,"priceCurrencyCode":"USD"}"""))
        activity.openPremium()
        ShadowLooper.idleMainLooper()
        with(plans(activity).binding) {
            assertEquals("$19.99", optionOneTitle.text.toString()) // card One is the annual plan
            assertEquals("$1.99", optionThreeSubtitle.text.toString()) // card Three the monthly one
            assertEquals("$29.99", optionTwoTitle.text.toString())
            optionThreeCard.performClick()
            purchaseButton.performClick()
        }
        ShadowLooper.idleMainLooper()
        // With a product loaded the button reaches the purchase flow, yet the unready client
        // completes nothing, so premium stays off.
        assertEquals(true, AlarmUtils.getPreference(context, "purchaseStarted", false)) // the purchase flow was started
        assertFalse(activity.premium)
        assertFalse(premium)
    }

    @Test
    fun restoreFindsNoPurchaseAndRevokesAStoredFlag() {
        PatternLockHolder(context, 22).setPremium(true) // the test's own call
        val activity = main()
        assertTrue(activity.premium)
        // An OK setup makes the activity look for existing purchases; it finds none and clears the
        // flag stored above.
        BillingListener(activity).onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
        // Polls up to 60 rounds of 50 ms, about 3 s, idling the looper each round, because the
        // flag is cleared by asynchronous work.
        for (i in 0 until 60) { if (!premium) break; Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertFalse(premium)
        // A second later the user is told, and Restart applies it.
        val told = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }
        // Each round moves the looper clock 100 ms, so the delayed dialog appears within the 60
        // rounds.
        for (i in 0 until 60) { if (told() == activity.getString(R.string.subscription_cancelled_sub)) break; Thread.sleep(50); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(activity.getString(R.string.subscription_cancelled_sub), told())
    }

    @Test
    fun everyAdSiteCarriesOnWithoutAnAd() {
        // An open count of 5 is stored before the activity starts; the app-open ad request must
        // end with no ad and no load pending.
        AlarmUtils.savePreference(context, "openTimes", 5)
        val activity = main() // app-open ad asked for on resume
        val appOpen = (context as App).appOpenAdManager
        assertNull(appOpen.appOpenAd)
        assertFalse(appOpen.isLoading)
        assertNull(activity.interstitialAd)
        assertNull(activity.rewardedAd)
        assertEquals(0, activity.binding.flAdplaceholder.childCount) // no native ad card
        // The interstitial site runs with no interstitial loaded and must carry on without one.
        MainActionRunnable(activity, 99).run() // the interstitial site
        activity.showPremiumRequired(R.string.upgrade_to_use_ps) { }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertEquals(activity.getString(R.string.loading_video), ShadowToast.getTextOfLatestToast())
    }
}
