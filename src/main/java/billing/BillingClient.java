/*
 * Declares the operations a billing client must provide. These are connecting and disconnecting,
 * checking readiness, querying products, purchases and purchase history, consuming a purchase, and
 * launching a purchase flow from an Activity.
 */
package billing;

import android.app.Activity;

public abstract class BillingClient {

    public abstract void queryPurchaseHistory(QueryProductParams params, ProductDetailsListener listener);

    public abstract void consumeAsync(ConsumeParams params, DeferredResult callback);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryProductDetails(ProductParams params, ResponseListener listener);

    public abstract void queryPurchasesAsync(String productType, PurchaseHistoryListener listener);

    public abstract void startConnection(ConnectionListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();
}
