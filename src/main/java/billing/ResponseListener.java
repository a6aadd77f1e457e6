/*
 * Receives the single BillingResult of a finished operation, with no data beyond it.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface ResponseListener {

    void onResult(BillingResult billingResult);
}
