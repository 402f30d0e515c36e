package app.ui.listeners;

import cu.tiaris.mymoneycount.R;

/**
 * The licence plans offered on the purchase screen, in the order of its plan cards.
 */
public enum SubscriptionPeriod {
    MONTHLY(R.string.plan_monthly, R.string.plan_monthly_price),
    QUARTERLY(R.string.plan_quarterly, R.string.plan_quarterly_price),
    YEARLY(R.string.plan_yearly, R.string.plan_yearly_price);

    public final int labelRes;
    public final int priceRes;

    SubscriptionPeriod(int labelRes, int priceRes) {
        this.labelRes = labelRes;
        this.priceRes = priceRes;
    }
}
