package app.ui

import com.sellefen.deLate.app.MainActivity
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Runs a subscription query first; the second query depends on the premium flag and the stored
 * purchaseStarted preference.
 */
class SubscriptionRestorer(private val activity: MainActivity) : Coroutine {
    /** Java launches it as a coroutine block; the completion argument is not used. */
    constructor(activity: MainActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke() = restoreSubscription(activity)
}

private suspend fun restoreSubscription(activity: MainActivity) {
        activity.queryProducts()
        val params = QueryPurchasesParams.newBuilder().setProductType("subs")
        activity.billingClient.queryPurchasesAsync(params.build(),
                SubscriptionListener(activity)
            )

        // query again when a purchase was started but premium is not active
        if(!activity.premium) {
            // Only an explicit true counts; a missing preference reads as false.
            if( getPref(activity,"purchaseStarted", false) == true) {
                val retryParams = QueryPurchasesParams.newBuilder().setProductType("subs")
                activity.billingClient.queryPurchasesAsync(
                    retryParams.build(),
                    SubscriptionListener(activity, true)
                )
            }
        }
}
