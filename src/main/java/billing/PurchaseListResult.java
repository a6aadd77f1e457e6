/*
 * Carries a response code, debug message and purchase list as plain fields; the list is kept by
 * reference, not copied.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseListResult {
  public final List<Object> purchases;
  public final String debugMessage;
  public final int responseCode;

  public PurchaseListResult(int responseCode, String debugMessage, ArrayList purchases, int reserved) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
    this.purchases = purchases;
  }
}
