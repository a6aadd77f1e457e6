package billing;

/**
 * Base of the premium plans on the plan screen: MonthlyPlan/SubscriptionMonthly,
 * AnnualPlan/AnnualSubscriptionPlan and LifetimePlan/LifeTimePlan, each a singleton.
 */
public abstract class Plan {
}
