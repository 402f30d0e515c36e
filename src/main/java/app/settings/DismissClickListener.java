/*
 * Click listener that dismisses the Dialog it was built with.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both the kind 0 branch and the default branch null-check the dialog and dismiss it, so
        // kind does not change what happens.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                break;
        }
    }
}
