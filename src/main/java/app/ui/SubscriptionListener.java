package app.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.lock.PatternLockHolder;

import java.util.List;

/**
 * Answer to the subscriptions query ("subs"), sibling of PremiumPurchaseListener (which checks the
 * lifetime product): an active subscription with premium not yet stored makes the activity check
 * premium again. retrying is true for the second query made after a purchase was started; once
 * that finds the subscription, the started purchase is settled.
 */
public final class SubscriptionListener implements PurchasesResponseListener {
    public final MainActivity activity;
    public final boolean retrying;

    public SubscriptionListener(MainActivity activity) {
        this(activity, false);
    }

    public SubscriptionListener(MainActivity activity, boolean retrying) {
        this.activity = activity;
        this.retrying = retrying;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        boolean subscribed = false;
        for (Purchase purchase : purchases) {
            // 1 is Purchase.PurchaseState.PURCHASED.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                subscribed = true;
                break;
            }
        }
        if (!subscribed) {
            return;
        }
        if (this.retrying) {
            AlarmUtils.savePref(activity, "purchaseStarted", false);
        }
        if (!new PatternLockHolder(activity.getApplicationContext(), 22).isPremium()) {
            activity.checkPremium();
        }
    }
}
