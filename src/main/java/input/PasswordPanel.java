/*
 * Pairs an editable field with its visibility toggle and keeps the toggle's selected state in line
 * with whether the text is masked.
 */
package input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A password field with a show/hide button (ActionClickListener's default id toggles the field and
 * calls refreshState).
 */
public final class PasswordPanel {
    public EditText textView;
    public View toggleButton;

    public PasswordPanel(EditText textView, View toggleButton) {
        this.textView = textView;
        this.toggleButton = toggleButton;
    }

    /** The button is marked selected while the password is shown in clear. */
    public final void refreshState() {
        // Either view may be null; then the state is left as it is.
        if (toggleButton != null && textView != null) {
            // A PasswordTransformationMethod masks the text, so the button is unselected. Any
            // other method, or none at all, counts as shown and selects it.
            toggleButton.setSelected(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
