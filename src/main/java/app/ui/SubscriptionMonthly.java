/*
 * A singleton Plan for the monthly subscription whose equality goes by type: any
 * SubscriptionMonthly equals another, which matches the constant hash code, and it prints as its
 * class name.
 */
package app.ui;

import billing.Plan;

public final class SubscriptionMonthly extends Plan {
    public static final SubscriptionMonthly INSTANCE = new SubscriptionMonthly();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SubscriptionMonthly)) {
                return false;
            }

            SubscriptionMonthly monthly = (SubscriptionMonthly)other;
            return true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 520963009;
    }

    @Override
    public final String toString() {
        return "SubscriptionMonthly";
    }
}
