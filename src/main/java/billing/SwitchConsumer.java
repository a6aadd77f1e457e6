/*
 * Delivers a BillingResult to one of four kinds of target chosen by opcode, supplying an empty or
 * null list where the target also takes one.
 */
package billing;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
  public final int opcode;
  public final Object target;

  public SwitchConsumer(Object target, int opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public final void accept(Object param) {
    // Opcode 0 completes a DeferredResult with a new empty list, 1 calls onResponse with a null
    // list, 2 calls onResult, and any other value calls reportResult.
    switch(opcode) {
      case 0: {
        final BillingResult billingResult = (BillingResult)param;
        final List<Object> purchases = new ArrayList<Object>();
        ((DeferredResult) this.target).completeDeferred(billingResult, purchases);
        break;
      }
      case 1: {
        ((ProductDetailsListener) this.target).onResponse((BillingResult)param, null);
        break;
      }
      case 2: {
        ((ResponseListener) this.target).onResult((BillingResult)param);
        break;
      }
      default: {
        ((ClientActions) this.target).reportResult((BillingResult)param);
        break;
      }
    }
  }
}
