/*
 * Handles the Apklis license check result for the main screen. On success it reads the response
 * map entry by entry, tolerating missing or mistyped values. When the license is paid and has a
 * non-empty type, it stores the premium state in the "license_prefs" preferences, marks the
 * activity licensed and dispatches a positive LicenseResult through a DialogHost; otherwise the
 * activity is marked unlicensed. Errors are only logged.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.functions.DispatchFunction;
import app.license.LicenseResult;
import app.settings.DialogHost;

import cu.tiaris.mymoneycount.view.MainActivity;
import cu.uci.android.apklis_license_validator.ApklisLicenseValidator;

import java.util.Map;

public final class MainLicenseCallback implements ApklisLicenseValidator.LicenseCallback {
    public final MainActivity activity;

    public MainLicenseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Map response) {
        Object license = response.get("license");
        // A missing or non-String "license" entry becomes the empty string, which the check below
        // treats as not licensed.
        String licenseType = license instanceof String ? (String) license : null;
        if (licenseType == null) {
            licenseType = "";
        }
        Object paid = response.get("paid");
        Boolean paidValue = paid instanceof Boolean ? (Boolean) paid : null;
        // A missing "paid" entry, or one of another type, counts as unpaid.
        boolean isPaid = paidValue != null ? paidValue.booleanValue() : false;
        boolean hasUsername = response.get("username") instanceof String;

        if (isPaid && licenseType.length() > 0) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("license_prefs", Context.MODE_PRIVATE).edit();
            editor.putString("license_type", licenseType);
            editor.putLong("purchase_date", System.currentTimeMillis());
            editor.putBoolean("is_premium", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process already see the premium flag.
            editor.apply();
            activity.setLicensed();
            new DispatchFunction(4, new DialogHost(activity)).invoke(new LicenseResult(true));
            return;
        }
        activity.setUnlicensed();
    }

    @Override
    public final void onError(ApklisLicenseValidator.LicenseError error) {
        Log.e("License", "Verification failed: " + error.getMessage());
        String code = error.getCode();
        // Known verification errors currently trigger no further action
        switch (code) {
            case "VERIFICATION_FAILED":
            case "INVALID_ARGUMENT":
            case "VERIFY_ERROR":
                break;
            default:
                break;
        }
    }
}
