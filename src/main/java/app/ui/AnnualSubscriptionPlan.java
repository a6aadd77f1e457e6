/*
 * Singleton Plan for the annual subscription: equality is by type, the hash is a fixed constant,
 * and toString gives "SubscriptionAnnually".
 */
package app.ui;

import billing.Plan;

public final class AnnualSubscriptionPlan extends Plan {
    public static final AnnualSubscriptionPlan INSTANCE = new AnnualSubscriptionPlan();

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof AnnualSubscriptionPlan;
    }

    @Override
    public int hashCode() {
        return -1355692424;
    }

    @Override
    public String toString() {
        return "SubscriptionAnnually";
    }
}
