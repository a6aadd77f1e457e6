package app.ui

import com.sellefen.deLate.app.MainActivity
import billing.a_2
import billing.e_2

/**
 * Runs a subscription query first; the second query depends on the premium flag and the stored
 * purchaseStarted preference.
 */
private suspend fun restoreSubscription(activity: MainActivity) {
        activity.queryProducts()
        val params = a_2()
        params.a = "subs"
        (activity.billingClient as e_2).p(params.a().a,
                SubscriptionListener(activity)
            )

        // query again when a purchase was started but premium is not active
        if(!activity.premium) {
            // Only an explicit true counts; a missing preference reads as false.
            if( getPref(activity,"purchaseStarted", false) == true) {
                val retryParams = a_2()
                retryParams.a = "subs"
                (activity.billingClient as e_2).p(
                    retryParams.a().a,
                    SubscriptionListener(activity, true)
                )
            }
        }
}
