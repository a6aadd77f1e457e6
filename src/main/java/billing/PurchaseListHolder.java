/*
 * Pairs a billing result with a purchase list that is stored by reference, so later changes to the
 * caller's list show through.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseListHolder {
  public final List<Object> purchases;
  public final BillingResult billingResult;

  public PurchaseListHolder(BillingResult billingResult, ArrayList purchases, int reserved) {
    this.purchases = purchases;
    this.billingResult = billingResult;
  }
}
