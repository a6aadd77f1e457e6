/*
 * Singleton Plan for the lifetime purchase, equal to any LifeTimePlan, with a fixed hash and the
 * label "LifeTime".
 */
package app.ui;

import billing.Plan;

public final class LifeTimePlan extends Plan {
    public static final LifeTimePlan INSTANCE = new LifeTimePlan();

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof LifeTimePlan;
    }

    @Override
    public int hashCode() {
        return -1393743624;
    }

    @Override
    public String toString() {
        return "LifeTime";
    }
}
