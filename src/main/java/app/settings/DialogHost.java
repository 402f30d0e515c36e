package app.settings;

import android.app.Activity;

/**
 * The screen a licence dialog is shown on (DispatchFunction kind 4, ActionClickListener case 1).
 */
public final class DialogHost {
    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }
}
