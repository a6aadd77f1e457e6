package app.ui

import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.CompletableDeferred
import billing.f_2
import billing.r_2
import billing.v_2

suspend fun loadProducts(activity: MainActivity, productParams: v_2) : Any? {
    activity.billingClient.let {
        productParams.let { params ->
            if (params.a == null) {
                // A null product list fails here, before anything is sent to the billing client.
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }

            // The client gets a copy, so later changes to productParams do not reach the request.
            val immutableParams = v_2(params)

            val result = CompletableDeferred<Any?>()
            val listener = f_2(result)
            it.e(immutableParams, listener)

            // This suspends until the listener completes result. If the listener is never called,
            // it never resumes.
            return (result.await() as r_2).b
        }
    }

}
