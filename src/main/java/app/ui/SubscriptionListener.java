package app.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.lock.PatternLockHolder;

import java.util.List;

/**
 * Answer to the subscriptions query ("subs") of SubscriptionRestorer; retrying is true for the
 * second query made after a purchase was started.
 */
public final class SubscriptionListener implements PurchasesResponseListener {
    public final MainActivity activity;
    public final boolean retrying;

    public SubscriptionListener(MainActivity activity) {
        // A first query, not the retry.
        this(activity, false);
    }

    public SubscriptionListener(MainActivity activity, boolean retrying) {
        this.activity = activity;
        this.retrying = retrying;
    }

    /**
     * The answer goes to PurchasesUpdateListener: the first query as its type 0 (an acknowledged
     * subscription, then the lifetime purchase through PremiumPurchaseListener, which revokes a
     * stored flag that neither backs), the retry as its type 1 (acknowledge a finished purchase).
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Each answer gets a new PurchasesUpdateListener: type 1 for the retry, 0 for the first
        // query. The billing result and purchases are passed on unchanged.
        new PurchasesUpdateListener(activity, retrying ? 1 : 0).onQueryPurchasesResponse(billingResult, purchases);
    }
}
