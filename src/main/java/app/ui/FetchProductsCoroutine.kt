/*
 * Runs a product details query through the Play Billing suspend extension, using the billing
 * client held by MainActivity, and returns the resulting product list.
 */
package app.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

import com.sellefen.deLate.app.MainActivity

suspend fun fetchProductsCoroutine(activity: MainActivity, productList: QueryProductDetailsParams.Builder): Any? {
    // The client is read from the activity at call time, and the !! below throws if it has not
    // been set yet.
    val billingClient: BillingClient? = activity.billingClient
    val params = productList.build()
    val result = billingClient!!.queryProductDetails(params)
    // The list itself can be null, which the Any? return type passes on to the caller.
    return result.productDetailsList
}
