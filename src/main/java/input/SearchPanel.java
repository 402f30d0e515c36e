/*
 * Pairs a text field with its clear button and shows the button only when there is something to
 * clear.
 */
package input;

import android.view.View;
import android.widget.EditText;

/**
 * A text field with a clear button (ActionClickListener id 2 empties the field and calls refreshState).
 */
public final class SearchPanel {
    public EditText editText;
    public View clearButton;

    public SearchPanel(EditText editText, View clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
    }

    /** The clear button shows only while the field holds text. */
    public final void refreshState() {
        if (clearButton != null) {
            // A null field counts as empty: "" gives GONE and "a" gives VISIBLE. GONE also frees
            // the button's layout space.
            clearButton.setVisibility(editText != null && editText.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
