/*
 * Logs the result of acknowledging a purchase, with its order id and the response code. Both kinds
 * log the same message.
 */
package app.ui;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class PurchaseAcknowledgedCallback implements AcknowledgePurchaseResponseListener {
   public final int kind;
   public final Purchase purchase;

   public PurchaseAcknowledgedCallback(Purchase purchase, int kind) {
      this.kind = kind;
      this.purchase = purchase;
   }

   @Override
   public final void onAcknowledgePurchaseResponse(BillingResult result) {
      switch(this.kind) {
      case 0:
         // Failure codes are logged in the same way as success; nothing is retried or reported to
         // the user here.
         Log.d("MA", "Acknowledged purchase " + this.purchase.getOrderId() + ": " + result.getResponseCode());
         break;
      default:
         Log.d("MA", "Acknowledged purchase " + this.purchase.getOrderId() + ": " + result.getResponseCode());
      }

   }
}
