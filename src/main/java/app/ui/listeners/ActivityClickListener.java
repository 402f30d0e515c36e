/*
 * Click listener that keeps an integer mode from construction and switches on it when clicked;
 * mode 0 and every other mode do nothing.
 */
package app.ui.listeners;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {

    public final int mode;

    public ActivityClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
