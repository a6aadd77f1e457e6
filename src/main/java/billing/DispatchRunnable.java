/*
 * Runs one deferred ClientActions call chosen by opcode, passing the two stored arguments cast to
 * that call's parameter types.
 */
package billing;

public final class DispatchRunnable implements Runnable {
    public final int opcode;
    public final ClientActions owner;
    public final Object first;
    public final Object second;

    public DispatchRunnable(ClientActions owner, Object first, Object second, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        // Opcode 1 runs the purchase history query, 0 runs the consume, and any other value runs
        // the product details query; arguments of the wrong type make the casts throw
        // ClassCastException.
        if(opcode == 1) {
            ((ClientActions) this.owner).runQueryPurchaseHistory((QueryProductParams)this.first, (ProductDetailsListener)this.second);
            return;
        }

        if(opcode == 0) {
            ((ClientActions) this.owner).runConsume((ConsumeParams)this.first, (DeferredResult)this.second);
            return;
        }

        ((ClientActions) this.owner).runQueryProductDetails((ProductParams)this.first, (ResponseListener)this.second);
    }
}
