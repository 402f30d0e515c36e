/*
 * Opens the purchase preferences and snapshots the completion flag at construction.
 */
package purchase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase screen's stored state. completed tells whether an Enzona payment was already
 * confirmed ("PAID_IN_PROCESS", written by PaymentResultHandler).
 */
public final class PurchaseState {
    public final SharedPreferences sharedPreferences;
    public final boolean completed;

    public PurchaseState(Context context) {
        this.sharedPreferences = context.getSharedPreferences("purchase_prefs", Context.MODE_PRIVATE);
        // Read only once here, so later writes to the flag are not seen by this object. A missing
        // key reads as false.
        this.completed = sharedPreferences.getBoolean("PAID_IN_PROCESS", false);
    }
}
