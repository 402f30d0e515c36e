/*
 * Clears the error shown on one input layout as soon as its text changes, choosing the layout from
 * kind; the other two TextWatcher callbacks do nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import cu.tiaris.mymoneycount.view.HistoryActivity;
import cu.tiaris.mymoneycount.view.PaidActivity;

public final class ErrorClearWatcher implements TextWatcher {
    // 0: transaction number field of PaidActivity, 1: phone field of PaidActivity, other: HistoryActivity input
    public final int kind;
    public final AppCompatActivity target;

    public ErrorClearWatcher(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // kind 0 and 1 cast target to PaidActivity, and any other value casts it to
        // HistoryActivity, so target must be an instance of the matching activity or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ((PaidActivity) target).binding.merchantOpIdLayout.setError(null);
                return;
            case 1:
                ((PaidActivity) target).binding.phoneLayout.setError(null);
                return;
            default:
                ((HistoryActivity) target).getTitleComment().setError(null);
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
