package billing;

public interface ConnectionListener {

  void onSetupFinished(BillingResult billingResult);

  void onServiceDisconnected();
}
