/*
 * Keeps the license state in the "license_prefs" shared preferences and holds an
 * ApklisLicenseValidator. checkLicense works only from stored values and reports two booleans:
 * whether the license is still valid, and whether a new check against the validator is due.
 * LicenseCheckCallback writes and clears the same keys after a remote check.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import cu.uci.android.apklis_license_validator.ApklisLicenseValidator;

public final class LicenseStore {
    public final ContextWrapper context;

    public final SharedPreferences prefs;

    public final ApklisLicenseValidator validator = new ApklisLicenseValidator();

    public LicenseStore(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.prefs = contextWrapper.getSharedPreferences("license_prefs", 0);
    }

    public final void checkLicense(Function2 biBooleanCallback) {
        boolean z;
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString("license_type", null);
        long j = sharedPreferences.getLong("purchase_date", 0L);
        boolean z2 = sharedPreferences.getBoolean("is_premium", false);
        long j2 = sharedPreferences.getLong("last_verification", 0L);
        // Reports (false, true) unless premium is set, a license type is stored and purchase_date
        // is non-zero.
        if (z2 && string != null && j != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long j3 = 0;
            // Matches the type on its hash and then confirms it with equals. Any type other than
            // the three listed keeps a period of 0, so the license stays valid only while the
            // current time is not after the purchase time.
            switch (string.hashCode()) {
                case -1681232246:
                    if (string.equals("YEARLY")) {
                        j3 = 31536000000L;
                        break;
                    }
                    break;
                case 1720567065:
                    if (string.equals("QUARTERLY")) {
                        j3 = 7776000000L;
                        break;
                    }
                    break;
                case 1954618349:
                    if (string.equals("MONTHLY")) {
                        j3 = 2592000000L;
                        break;
                    }
                    break;
            }
            // The license is valid until purchase_date plus the period. For example, MONTHLY
            // bought at time T stays valid until T + 2592000000 ms, and is reported as expired
            // with (false, true) after that.
            if (currentTimeMillis <= j + j3) {
                // A new check is flagged when more than 604800000 ms have passed since
                // last_verification. A stored value of 0 always flags one.
                if (System.currentTimeMillis() - j2 > 604800000) {
                    z = true;
                } else {
                    z = false;
                }
                biBooleanCallback.invoke(true, Boolean.valueOf(z));
                return;
            }
            biBooleanCallback.invoke(false, true);
            return;
        }
        biBooleanCallback.invoke(false, true);
    }
}
