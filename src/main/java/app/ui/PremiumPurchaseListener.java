/*
 * Reconciles the stored premium flag with the in-app purchases returned by the billing library. It
 * first checks whether any purchased item is the lifetime premium product. A stored flag without
 * such a purchase is cleared, unless the constructor flag is set, and a DelayedPostCoroutine is
 * then launched. Afterwards the stored flag is read again. If it is off but a lifetime purchase or
 * the constructor flag is present, the activity's premium check is started.
 */
package app.ui;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.Purchase;
import com.sellefen.deLate.app.MainActivity;
import kotlin.math.MathKt;
import com.sellefen.deLate.app.lock.PatternLockHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PremiumPurchaseListener implements PurchasesResponseListener {
    public final MainActivity activity;
    public final boolean restoring;

    public PremiumPurchaseListener(MainActivity activity, boolean restoring) {
        this.activity = activity;
        this.restoring = restoring;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List inAppList) {
        int initialCode = MainActivity.initialCode;
        MainActivity activity = this.activity;

        Iterable purchases = (Iterable) inAppList;
        boolean hasPremium = false;
        // An empty collection skips the loop. A non-collection iterable is always iterated.
        if (!(purchases instanceof Collection) || !((Collection) purchases).isEmpty()) {
            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                boolean isLifetime = purchase.getProducts().contains("com.sellefen.delate.app.premium.life");
                // Purchase state 1 is PURCHASED, so pending purchases do not count. The loop stops
                // at the first match.
                if (isLifetime && purchase.getPurchaseState() == 1) {
                    hasPremium = true;
                    break;
                }
            }
        }

        Context applicationContext = activity.getApplicationContext();
        PatternLockHolder holder = new PatternLockHolder(
                applicationContext,
                22
        );

        boolean prem = holder.isPremium();
        boolean result = this.restoring;
        // Stored premium flag without a matching purchase gets revoked
        if (prem && !hasPremium && !result) {
            PatternLockHolder revokeHolder = new PatternLockHolder(
                    activity,
                    22
            );

            revokeHolder.setPremium(false);

            kotlinx.coroutines.BuildersKt.launch(
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new DelayedPostCoroutine(activity).run(continuation)
            );
        }

        Context applicationContext2 = activity.getApplicationContext();

        // Read again after the possible revoke, so a flag cleared just above counts as off here.
        boolean storedPremium = (new PatternLockHolder(
                applicationContext2,
                22
        )).isPremium();

        // Example: stored flag false and the constructor flag true. This calls checkPremium even
        // when no lifetime purchase was returned.
        if (!storedPremium && (hasPremium || result)) {
            activity.checkPremium();
        }

    }
}
