/*
 * Handles the Apklis license validator's reply for a LicenseStore. It records the verification
 * time in the store's shared preferences, or clears the stored license, and passes a boolean
 * result to the DispatchFunction.
 */
package app.settings;

import app.functions.DispatchFunction;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import cu.uci.android.apklis_license_validator.ApklisLicenseValidator;

import java.util.Map;

public final class LicenseCheckCallback implements ApklisLicenseValidator.LicenseCallback {
    public final DispatchFunction resultCallback;
    public final LicenseStore store;

    public LicenseCheckCallback(LicenseStore licenseStore, DispatchFunction dispatchFunction) {
        this.store = licenseStore;
        this.resultCallback = dispatchFunction;
    }

    @Override // cu.uci.android.apklis_license_validator.ApklisLicenseValidator.LicenseCallback
    public final void onError(ApklisLicenseValidator.LicenseError licenseError) {
        Intrinsics.checkNotNullParameter(licenseError, "error");
        this.store.prefs.edit().putLong("last_verification", System.currentTimeMillis()).apply();
        // Any validator error counts as valid: the verification time is refreshed and true is
        // dispatched.
        this.resultCallback.invoke(true);
    }

    @Override // cu.uci.android.apklis_license_validator.ApklisLicenseValidator.LicenseCallback
    public final void onSuccess(Map map) {
        boolean z;
        Boolean bool;
        Intrinsics.checkNotNullParameter(map, "response");
        Object obj = map.get("paid");
        if (obj instanceof Boolean) {
            bool = (Boolean) obj;
        } else {
            bool = null;
        }
        // A missing or non-Boolean "paid" value counts as not paid.
        if (bool != null) {
            z = bool.booleanValue();
        } else {
            z = false;
        }
        DispatchFunction dispatchFunction = this.resultCallback;
        LicenseStore licenseStore = this.store;
        if (z) {
            licenseStore.prefs.edit().putLong("last_verification", System.currentTimeMillis()).apply();
            dispatchFunction.invoke(true);
        } else {
            // If the license is not paid, all four license keys are removed. After that,
            // checkLicense finds no premium flag and reports the license as invalid.
            SharedPreferences.Editor edit = licenseStore.prefs.edit();
            edit.remove("license_type");
            edit.remove("purchase_date");
            edit.remove("is_premium");
            edit.remove("last_verification");
            edit.apply();
            dispatchFunction.invoke(false);
        }
    }
}
