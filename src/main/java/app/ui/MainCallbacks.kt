/*
 * Handles results for MainActivity from four sources: the document picker, billing purchase
 * updates, purchase acknowledgement and native ad loading. A successful purchase update refreshes
 * the premium state and then acknowledges the purchase, passing a new MainCallbacks as the
 * listener, whose acknowledgement callback clears the purchaseStarted flag. Picked documents and
 * loaded ads go back into the activity's own methods and views.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R

class MainCallbacks(val activity: MainActivity) : ActivityResultCallback<Uri?>,
    AcknowledgePurchaseResponseListener, NativeAd.OnNativeAdLoadedListener,
    PurchasesUpdatedListener {

    override fun onActivityResult(result: Uri?) {
        // A null result means nothing was picked, and nothing happens.
        if (result != null) {
            // use closes the cursor; a failed query or an empty cursor ends the call without
            // notifying the activity.
            activity.contentResolver?.query(result, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val displayName = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    Log.e("MA", "$result selected from launcher.")
                    activity.onAdEvent(displayName, result)
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        // Other response codes, or a null list, are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            activity.checkPremium()
            // Only the first purchase's token is acknowledged; this needs a non-empty list.
            val purchaseToken = purchases[0].purchaseToken
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            activity.billingClient.acknowledgePurchase(params, MainCallbacks(activity))
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // The started purchase is settled once it is acknowledged.
        AppUtils.savePref(activity, "purchaseStarted", false)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val adContainer = activity.binding.flAdplaceholder
        // Inflated with no parent; it is attached to the placeholder at the end.
        val adView = activity.layoutInflater.inflate(R.layout.admob_native, null) as NativeAdView
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        headline.text = ad.headline
        adView.headlineView = headline

        val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
        // A missing icon gives a null drawable, which clears the image.
        icon.setImageDrawable(ad.icon?.drawable)
        adView.findViewById<MaterialButton>(R.id.ad_call_to_action).text = ad.callToAction
        // Set after the asset views are filled and registered.
        adView.nativeAd = ad
        // Clearing first keeps at most one ad in the placeholder.
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }
}
