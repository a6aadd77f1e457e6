/*
 * Probes the bound billing service for the highest subscription and in-app API levels it answers
 * with 0, counting down from 23 to 3, and records the resulting capability flags on the shared
 * BillingConnection. Connection state is read and written under connection.lock, but the service
 * calls run outside it, so the state is checked again before it is moved to 2. The state seen at
 * the start decides whether the outcome is logged through the connection's own log methods or
 * through its logger. Every path ends in notifySetupResult, except the two where state 3 is seen.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;
import com.google.android.gms.internal.play_billing.zzlo;
import com.google.android.gms.internal.play_billing.zzlq;

import java.util.concurrent.Callable;

/**
 * Finds the highest API levels the service supports, updates the connection state
 * and reports the setup result.
 */
public final class ConnectionInitTask implements Callable {
    public final ServiceConnectionHandler client;

    public ConnectionInitTask(ServiceConnectionHandler client) {
        this.client = client;
    }

    @Override
    public final Object call() {
        ServiceConnectionHandler client = this.client;
        int previousState;
        // When the state is already 3, the task returns without reporting anything. The state
        // captured here also picks the logging path at the end.
        synchronized (client.connection.lock) {
            if (client.connection.connectionState == 3) {
                return null;
            }
            previousState = client.connection.connectionState;
        }
        int reason;
        int responseCode;
        int useLogger;
        String message;
        // Labeled block: the success path leaves it with break setup, so the exception handling
        // after the catch runs only when something inside the try threw.
        setup: {
            Exception failure;
            Bundle bundle;
            if (!TextUtils.isEmpty(null)) {
                bundle = new Bundle();
                bundle.putString("accountName", null);
                BillingConnection connection = client.connection;
                zze.zzc(bundle, connection.clientVersion, connection.clientInfo);
            } else {
                bundle = null;
            }
            try {
                zzan service;
                // The service reference is read under the lock but used outside it, so the remote
                // calls below never hold the lock.
                synchronized (client.connection.lock) {
                    service = client.connection.service;
                }
                // With no bound service, the state goes to 0 and SERVICE_DISCONNECTED is reported
                // at once, skipping both probes and the logging at the end.
                if (service == null) {
                    client.connection.setConnectionState(0);
                    BillingConnection connection = client.connection;
                    BillingResult result = BillingResponses.SERVICE_DISCONNECTED;
                    connection.logError(119, 6, result);
                    client.notifySetupResult(result);
                    return null;
                }
                String packageName = client.connection.context.getPackageName();
                responseCode = 3;
                int subsLevel = 23;
                // The first subs level that answers 0 wins. Example: if 18 is the first to answer
                // 0, the calls go 23, 22, 21, 20, 19, 18 and subsLevel stays 18; if no level
                // answers 0, subsLevel ends at 0.
                while (true) {
                    if (subsLevel < 3) {
                        subsLevel = 0;
                        break;
                    }
                    if (bundle == null) {
                        responseCode = service.zzy(subsLevel, packageName, "subs");
                    } else {
                        responseCode = service.zzc(subsLevel, packageName, "subs", bundle);
                    }
                    if (responseCode == 0) {
                        zze.zzk("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                        break;
                    }
                    subsLevel--;
                }
                // A subs failure alone does not fail setup; it only clears subsSupported and sets
                // reason 9.
                client.connection.subsSupported = subsLevel >= 3;
                if (subsLevel < 3) {
                    zze.zzk("BillingClient", "In-app billing API does not support subscription on this device.");
                    reason = 9;
                } else {
                    reason = 1;
                }
                // This loop always runs at least once and overwrites responseCode, so the final
                // outcome depends on the in-app probe, not the subs probe. If no level answers 0,
                // highestInAppLevel keeps its earlier value and responseCode holds the last
                // nonzero answer.
                for (int inAppLevel = 23; inAppLevel >= 3; inAppLevel--) {
                    if (bundle == null) {
                        responseCode = service.zzy(inAppLevel, packageName, "inapp");
                    } else {
                        responseCode = service.zzc(inAppLevel, packageName, "inapp", bundle);
                    }
                    if (responseCode == 0) {
                        client.connection.highestInAppLevel = inAppLevel;
                        zze.zzk("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                        break;
                    }
                }
                // Each flag is a threshold on the same level. For example, level 17 sets
                // supportsApi17 and every lower flag but leaves the 19, 20 and 21 flags false.
                BillingConnection connection = client.connection;
                int level = connection.highestInAppLevel;
                connection.supportsApi21 = level >= 21;
                connection.supportsApi20 = level >= 20;
                connection.supportsApi19 = level >= 19;
                connection.supportsApi17 = level >= 17;
                connection.supportsApi16 = level >= 16;
                connection.supportsApi15 = level >= 15;
                connection.supportsApi14 = level >= 14;
                connection.supportsApi10 = level >= 10;
                connection.supportsApi9 = level >= 9;
                connection.supportsApi6 = level >= 6;
                // Replaces reason 1 or 9 when the recorded in-app level is below 3.
                if (level < 3) {
                    zze.zzl("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    reason = 36;
                }
                if (responseCode == 0) {
                    SetupCallback callback;
                    // The state may have changed while the probes ran unlocked, so it is checked
                    // for 3 again before moving to 2. The callback is captured under the lock but
                    // invoked after leaving it.
                    synchronized (client.connection.lock) {
                        if (client.connection.connectionState == 3) {
                            return null;
                        }
                        // useLogger becomes 0 only when setup started from state 1, which selects
                        // the connection's own log methods at the end; any other starting state
                        // logs through the logger field.
                        if (previousState == 1) {
                            useLogger = 0;
                        } else {
                            useLogger = 1;
                        }
                        client.connection.setConnectionState(2);
                        if (client.connection.setupCallback != null) {
                            callback = client.connection.setupCallback;
                        } else {
                            callback = null;
                        }
                    }
                    if (callback != null) {
                        callback.onSetupReady(client.connection.supportsApi21);
                    }
                } else {
                    // The in-app probe never answered 0, so the state returns to 0 and the failure
                    // is logged with the reason found above.
                    if (previousState == 1) {
                        useLogger = 0;
                    } else {
                        useLogger = 1;
                    }
                    client.connection.setConnectionState(0);
                }
                message = null;
                break setup;
            } catch (Exception e) {
                failure = e;
            }
            // The exception type picks the reason, and only the catch-all case, reason 42, carries
            // a text description of the exception.
            useLogger = previousState == 1 ? 0 : 1;
            zze.zzm("BillingClient", "Exception while checking if billing is supported; try to reconnect", failure);
            if (failure instanceof DeadObjectException) {
                reason = 101;
            } else if (failure instanceof RemoteException) {
                reason = 100;
            } else if (failure instanceof SecurityException) {
                reason = 102;
            } else {
                reason = 42;
            }
            message = reason == 42 ? BillingUtils.describeException(failure) : null;
            client.connection.setConnectionState(0);
            // Forces the failure branch below, whatever responseCode held before the exception.
            responseCode = 6;
        }
        BillingResult result;
        // Both logging branches sit inside catch-all handlers, so a logging failure never keeps
        // notifySetupResult from running.
        if (responseCode == 0) {
            try {
                if (1 != useLogger) {
                    BillingConnection connection = client.connection;
                    try {
                        connection.logEvent(BillingUtils.createEvent(6));
                    } catch (Throwable error) {
                        zze.zzm("BillingClient", "Unable to log.", error);
                    }
                } else {
                    BillingLogger logger = client.connection.logger;
                    zzlo event = zzlq.zzc();
                    zzke details = zzki.zzc();
                    details.zzn(0);
                    event.zza(details);
                    zzlq built = (zzlq) event.zzf();
                    ((androidx.appcompat.widget.b0_2) logger).r(built);
                }
            } catch (Throwable error) {
                zze.zzm("BillingClient", "Unable to log.", error);
            }
            result = BillingResponses.SETUP_OK;
        } else {
            // The failure entry records the response code and debug message of SETUP_FAILED and
            // the reason, plus the exception text when there is one.
            BillingResult failedResult = BillingResponses.SETUP_FAILED;
            try {
                if (1 != useLogger) {
                    client.connection.logErrorWithMessage(reason, 6, failedResult, message);
                } else {
                    zzke details = zzki.zzc();
                    details.zzn(failedResult.responseCode);
                    details.zzm(failedResult.debugMessage);
                    details.zzo(reason);
                    if (message != null) {
                        details.zza(message);
                    }
                    BillingLogger logger = client.connection.logger;
                    zzlo event = zzlq.zzc();
                    event.zzm((zzki) details.zzf());
                    zzlq built = (zzlq) event.zzf();
                    ((androidx.appcompat.widget.b0_2) logger).r(built);
                }
            } catch (Throwable error) {
                zze.zzm("BillingClient", "Unable to log.", error);
            }
            result = BillingResponses.SETUP_FAILED;
        }
        client.notifySetupResult(result);
        return null;
    }
}
