/*
 * Static helpers with no state: a whole-string phone number check and a keyboard dismissal tied to
 * the focused view.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Phone check and keyboard helper of the purchase screen (PaidClickListener and the Enzona pay
 * button, SwitchClickListener).
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** A Cuban mobile number: 8 digits starting with 5. */
    public static boolean isValidPhone(String phone) {
        // The pattern must match the whole string: "55123456" passes, while "+5355123456" and
        // "551234567" fail. A null phone throws NullPointerException.
        return phone.matches("5[0-9]{7}");
    }

    /** Hides the soft keyboard from the activity's focused view, if there is one. */
    public static void hideKeyboard(Context context, Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
