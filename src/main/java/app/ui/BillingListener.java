/*
 * Handles the billing client connection result for the main activity. On response code 0
 * (BillingClient's OK) it logs and starts a SubscriptionRestorer coroutine; on any other code it
 * logs the debug message. A disconnect is only logged and no reconnect is attempted here.
 */
package app.ui;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.sellefen.deLate.app.MainActivity;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BillingListener implements BillingClientStateListener {
   public final MainActivity activity;

   public BillingListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBillingServiceDisconnected() {
      Log.e("MA", "billing disconnected");
   }

   @Override
   public final void onBillingSetupFinished(BillingResult billingResult) {
      if (billingResult.getResponseCode() == 0) {
         Log.e("MA", "billing connected");
         MainActivity activity = this.activity;
         // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
         // activity is destroyed.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionRestorer(activity));
      } else {
         Log.e("MA", "billing error " + billingResult.getDebugMessage());
      }

   }
}
