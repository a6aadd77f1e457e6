/*
 * Handles the result of a purchase query in one of three modes picked by the type code. Mode 0
 * checks for an acknowledged, purchased item, then queries in-app purchases and passes that
 * finding as the flag of a PremiumPurchaseListener. Mode 1 acknowledges every purchased but
 * unacknowledged item, then queries in-app purchases again with mode 2. Mode 2, and any other
 * code, only acknowledges and queries nothing more. The two acknowledging modes give
 * PurchaseAcknowledgedCallback code 0 or 1.
 */
package app.ui;

import com.android.billingclient.api.Purchase;
import com.sellefen.deLate.app.MainActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PurchasesUpdateListener implements PurchasesResponseListener {
    public final int type;
    public final MainActivity activity;

    public PurchasesUpdateListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchasesList) {
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int initialCode = MainActivity.initialCode;
                Iterable purchases = (Iterable) purchasesList;
                boolean hasActivePurchase = false;
                // An empty collection leaves the flag false without iterating.
                if (!(purchases instanceof Collection) || !((Collection) purchases).isEmpty()) {
                    Iterator iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        Purchase purchase = (Purchase) iterator.next();
                        // Only a purchase that is both acknowledged and in state 1 (PURCHASED)
                        // counts. Pending or unacknowledged purchases leave the flag false.
                        if (purchase.isAcknowledged() && purchase.getPurchaseState() == 1) {
                            hasActivePurchase = true;
                            break;
                        }
                    }
                }

                BillingClient client = activity.getBillingClient();
                QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                PremiumPurchaseListener listener = new PremiumPurchaseListener(
                        activity,
                        hasActivePurchase
                );
                // The query is asynchronous. PremiumPurchaseListener runs later with the in-app
                // results, along with the flag computed here.
                client.queryPurchasesAsync(queryParams, listener);
                break;
            }
            case 1: {
                int initialCode = MainActivity.initialCode;

                // Acknowledge every purchased but unacknowledged item
                Iterable purchases = (Iterable) purchasesList;
                // Matching purchases are collected first and acknowledged in a second loop, so the
                // filter and the requests stay separate.
                ArrayList pending = new ArrayList<>();
                for (Object next : purchases) {
                    Purchase purchase = (Purchase) next;
                    if (!purchase.isAcknowledged() && purchase.getPurchaseState() == 1) {
                        pending.add(next);
                    }
                }

                for (Object next : pending) {
                    Purchase purchase = (Purchase) next;
                    String token = purchase.getPurchaseToken();
                    // A null token throws out of the loop. Acknowledgements already sent for
                    // earlier items are not undone, and the follow-up query is not made.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    // Each acknowledgement is an asynchronous request. Its result goes to a
                    // callback built with code 0 for this purchase.
                    activity.getBillingClient().acknowledgePurchase(
                            params,
                            new PurchaseAcknowledgedCallback(purchase, 0)
                    );
                }

                BillingClient billingClient = activity.getBillingClient();
                QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                // The follow-up in-app query uses mode 2, which acknowledges the items it finds
                // and stops there, so the chain does not repeat.
                PurchasesUpdateListener callback = new PurchasesUpdateListener(
                        activity,
                        2
                );
                billingClient.queryPurchasesAsync(queryParams, callback);
                break;
            }
            // Same filter as mode 1, but with callback code 1 and no further query.
            default: {
                int initialCode = MainActivity.initialCode;

                Iterable iterable = (Iterable) purchasesList;
                ArrayList pending = new ArrayList<>();
                for (Object collectionItem : iterable) {
                    Purchase pur = (Purchase) collectionItem;
                    if (!pur.isAcknowledged() && pur.getPurchaseState() == 1) {
                        pending.add(collectionItem);
                    }
                }

                for (Object collectionItem : pending) {
                    Purchase p = (Purchase) collectionItem;
                    String token = p.getPurchaseToken();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    activity.getBillingClient().acknowledgePurchase(
                            params,
                            new PurchaseAcknowledgedCallback(p, 1)
                    );
                }
                break;
            }
        }
    }
}
