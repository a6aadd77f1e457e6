package app.ui

import com.sellefen.deLate.app.MainActivity
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.QueryProductDetailsParams as v_2

suspend fun loadProducts(activity: MainActivity, productParams: v_2) : Any? {
    activity.billingClient.let {
        productParams.let { params ->
            // The product list was checked when the params were built (empty lists are rejected
            // there), so the query goes straight to the billing client.

            // This suspends until the billing client answers.
            return it.queryProductDetails(params).productDetailsList
        }
    }

}
