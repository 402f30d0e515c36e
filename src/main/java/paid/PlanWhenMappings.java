/*
 * Builds, once at class load, the table that turns a SubscriptionPeriod into a fixed branch number
 * for a switch.
 */
package paid;

import app.ui.listeners.SubscriptionPeriod;

/**
 * The branch numbers of PaidActivity's switch over SubscriptionPeriod: index = ordinal, value 1..3
 * (MONTHLY, QUARTERLY, YEARLY), the mapping a Kotlin `when` over the enum compiles to.
 */
public final class PlanWhenMappings {
    public static final int[] SWITCH_MAP;

    static {
        // Sized to the enum's current constant count. Any constant not set below keeps Java's
        // default 0.
        int[] map = new int[SubscriptionPeriod.values().length];
        map[SubscriptionPeriod.MONTHLY.ordinal()] = 1;
        map[SubscriptionPeriod.QUARTERLY.ordinal()] = 2;
        map[SubscriptionPeriod.YEARLY.ordinal()] = 3;
        SWITCH_MAP = map;
    }

    private PlanWhenMappings() {
    }
}
