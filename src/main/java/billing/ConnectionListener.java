/*
 * Receives the setup outcome and a later loss of the billing service.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface ConnectionListener {

  void onSetupFinished(BillingResult billingResult);

  void onServiceDisconnected();
}
