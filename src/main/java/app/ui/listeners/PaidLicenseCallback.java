/*
 * Handles the result of an Apklis license purchase for the chosen plan on the payment screen, and
 * both callbacks first hide the progress indicator. A successful response needs a non-empty
 * username. When success and paid are both true, it shows a plan-specific toast, records the plan
 * name and purchase time as premium in "license_prefs", returns RESULT_OK and finishes the
 * activity. Any other outcome becomes a Spanish error message on the activity.
 */
package app.ui.listeners;

import kotlin.NoWhenBranchMatchedException;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import cu.tiaris.mymoneycount.view.PaidActivity;
import cu.uci.android.apklis_license_validator.ApklisLicenseValidator;

import java.util.Map;

public final class PaidLicenseCallback implements ApklisLicenseValidator.LicenseCallback {
    public final PaidActivity activity;
    /**
     * The plan's ordinal chooses the toast text, and its name() is stored as the license type.
     */
    public final SubscriptionPeriod plan;

    public PaidLicenseCallback(PaidActivity activity, SubscriptionPeriod plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public final void onSuccess(Map response) {
        activity.hideProgress();

        Object successValue = response.get("success");
        Boolean successFlag = successValue instanceof Boolean ? (Boolean) successValue : null;
        // Missing or non-Boolean "success" and "paid" entries count as false, so if either one is
        // absent the response goes to the error branch.
        boolean success = successFlag != null ? successFlag.booleanValue() : false;
        Object paidValue = response.get("paid");
        Boolean paidFlag = paidValue instanceof Boolean ? (Boolean) paidValue : null;
        boolean paid = paidFlag != null ? paidFlag.booleanValue() : false;
        Object usernameValue = response.get("username");
        String usernameText = usernameValue instanceof String ? (String) usernameValue : null;
        String username = usernameText == null ? "" : usernameText;
        boolean hasDetail = response.get("detail") instanceof String;

        // The username is checked before the payment state, so a paid response without a username
        // only reports that the user must sign in.
        if (username.equals("")) {
            activity.showError("Debe estar autenticado en Apklis");
            return;
        }

        if (success && paid) {
            String activatedMessage;
            switch (plan.ordinal()) {
                case 0:
                    activatedMessage = "¡Licencia mensual activada!";
                    break;
                case 1:
                    activatedMessage = "¡Licencia trimestral activada!";
                    break;
                case 2:
                    activatedMessage = "¡Licencia anual activada!";
                    break;
                default:
                    // Any ordinal other than 0, 1 or 2 throws here, before anything is saved.
                    throw new NoWhenBranchMatchedException();
            }
            Toast.makeText(activity, activatedMessage, Toast.LENGTH_LONG).show();
            SharedPreferences.Editor editor = activity.getSharedPreferences("license_prefs", Context.MODE_PRIVATE).edit();
            editor.putString("license_type", plan.name());
            editor.putLong("purchase_date", System.currentTimeMillis());
            editor.putBoolean("is_premium", true);
            editor.apply();

            // RESULT_OK is delivered to the activity that started this one for a result.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }

        Object errorValue = response.get("error");
        String message = errorValue instanceof String ? (String) errorValue : null;
        if (message == null) {
            message = "Unknown error";
        }
        // The substrings are tested in order and the first match wins; for example, an error
        // containing both "pending_payment" and "WebSocket connection failed" shows the
        // pending-payment message. Unmatched text, including the "Unknown error" default, is
        // appended to the developer-notification message.
        if (message.contains("pending_payment")) {
            activity.showError("Licencia pendiente de pago, usted puede eliminar la suscripción en Apklis");
        } else if (message.contains("Dialog closed by user")) {
            activity.showError("Si no pagó la licencia, debes eliminar la suscripción en Apklis");
        } else if (message.contains("There was a problem with the payment service") || message.contains("WebSocket connection failed")) {
            activity.showError("Estamos precentando problemas con el servicio de pago, por favor intentelo mas tarde");
        } else if (message.contains("Authentication credentials were not provided")) {
            activity.showError("Cierre su cuenta en apklis y vuelva a autenticarse");
        } else {
            activity.showError("Notificar a desarrollador ".concat(message));
        }
    }

    @Override
    public final void onError(ApklisLicenseValidator.LicenseError error) {
        activity.hideProgress();
        // Each code maps to one message, and every message except the INVALID_ARGUMENT one
        // includes the error text; only communication failures are also logged.
        switch (error.getCode()) {
            case "VERIFICATION_FAILED":
            case "PURCHASE_FAILED":
                activity.showError("Error de comunicación: " + error.getMessage());
                Log.e("ApklisError", "Error de comunicación: " + error.getMessage());
                break;
            case "INVALID_ARGUMENT":
                activity.showError("Error de configuración");
                break;
            case "PURCHASE_ERROR":
                activity.showError("Error en el proceso de compra: " + error.getMessage());
                break;
            default:
                activity.showError("Error desconocido: " + error.getMessage());
                break;
        }
    }
}
