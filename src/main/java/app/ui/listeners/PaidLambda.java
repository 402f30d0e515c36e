/*
 * Kotlin function object bound to a PaidActivity whose kind picks the action: kind 1 shows the
 * given String as a short Snackbar on the root view, and every other kind sets the progress
 * indicator's visibility from the given Integer.
 */
package app.ui.listeners;

import cu.tiaris.mymoneycount.view.PaidActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.material.snackbar.Snackbar;

public final class PaidLambda implements Function1 {
    // Selects which action this instance performs
    public final int kind;
    public final PaidActivity activity;

    public PaidLambda(PaidActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // value is passed straight to setVisibility, so it must be an Integer such as
                // View.VISIBLE or View.GONE; any other type throws ClassCastException.
                Integer visibility = (Integer) value;
                activity.binding.progressIndicator.setVisibility(visibility);
                return Unit.INSTANCE;
            }
            case 1: {
                String message = (String) value;
                Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                Integer visibility = (Integer) value;
                activity.binding.progressIndicator.setVisibility(visibility);
                return Unit.INSTANCE;
            }
        }
    }
}
