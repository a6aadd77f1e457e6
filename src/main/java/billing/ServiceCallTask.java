/*
 * Makes one zzg call on the service held by a BillingConnection and returns its answer. A missing
 * service or a thrown exception becomes a value from zze.zzn or zze.zzo instead of propagating.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable<Object> {
  public final String sku;
  public final int apiVersion;
  public final String skuType;
  public final Bundle extras;
  public final BillingConnection service;

  public ServiceCallTask(BillingConnection service, int apiVersion, String sku, String skuType, BillingFlowParams params, Bundle extras) {
    this.service = service;
    this.apiVersion = apiVersion;
    this.sku = sku;
    this.skuType = skuType;
    this.extras = extras;
  }

  @Override
  public final Object call() {
    BillingConnection service = this.service;
    int apiVersion = this.apiVersion;
    String sku = this.sku;
    String skuType = this.skuType;
    Bundle extras = this.extras;
    try {
      zzan billingService;
      // The service reference is read under the connection lock but called outside it.
      synchronized (service.lock) {
        billingService = service.service;
      }
      if (billingService == null) {
        return zze.zzn(BillingResponses.SERVICE_DISCONNECTED, 119);
      } else {
        return billingService.zzg(apiVersion, service.context.getPackageName(), sku, skuType, null, extras);
      }
    } catch (DeadObjectException e) {
      return zze.zzo(
          BillingResponses.SERVICE_DISCONNECTED, 5, BillingUtils.describeException(e));
    } catch (Exception e) {
      return zze.zzo(
          BillingResponses.SERVICE_ERROR, 5, BillingUtils.describeException(e));
    }
  }
}
