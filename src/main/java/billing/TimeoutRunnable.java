/*
 * Sets the connection state to 0, logs error 24 with SERVICE_TIMEOUT, and only then passes that
 * result to notifySetupResult.
 */
package billing;

/**
 * Reports a setup that did not finish in time.
 */
public final class TimeoutRunnable implements Runnable {
    public final ServiceConnectionHandler client;

    public TimeoutRunnable(ServiceConnectionHandler client) {
        this.client = client;
    }

    @Override
    public final void run() {
        BillingConnection connection = this.client.connection;
        connection.setConnectionState(0);
        BillingResult result = BillingResponses.SERVICE_TIMEOUT;
        connection.logError(24, 6, result);
        this.client.notifySetupResult(result);
    }
}
