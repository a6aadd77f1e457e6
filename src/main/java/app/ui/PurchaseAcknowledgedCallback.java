package app.ui;

import android.util.Log;

import billing.BillingResult;
import billing.ResponseListener;
import com.android.billingclient.api.Purchase;

public final class PurchaseAcknowledgedCallback implements ResponseListener {
   public final int kind;
   public final Purchase purchase;

   public PurchaseAcknowledgedCallback(Purchase purchase, int kind) {
      this.kind = kind;
      this.purchase = purchase;
   }

   @Override
   public final void onResult(BillingResult result) {
      // Both kinds log the same line, made of the purchase field c and the result code.
      switch(this.kind) {
      case 0:
         Log.d("MA", "Acknowledged purchase " + this.purchase.c() + ": " + result.a);
         break;
      default:
         Log.d("MA", "Acknowledged purchase " + this.purchase.c() + ": " + result.a);
      }

   }
}
