package app.ui;

import android.util.Log;

import billing.BillingResult;
import billing.ConnectionListener;
import com.sellefen.deLate.app.MainActivity;
import common.SelectionIndex;

public final class BillingListener implements ConnectionListener {
   public final MainActivity activity;

   public BillingListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onServiceDisconnected() {
      Log.e("MA", "billing disconnected");
   }

   @Override
   public final void onSetupFinished(BillingResult billingResult) {
      // A response code of zero is treated as a successful setup; any other code is only logged
      // with its message.
      if (billingResult.a == 0) {
         Log.e("MA", "billing connected");
         MainActivity activity = this.activity;
         // Restoring subscriptions runs as a coroutine tied to the activity's lifecycle scope, so
         // it stops when the activity is destroyed.
         SelectionIndex.launch(i9.a_2.L0(activity), null, new SubscriptionRestorer(activity, null), 3);
      } else {
         Log.e("MA", "billing error " + billingResult.b);
      }

   }
}
