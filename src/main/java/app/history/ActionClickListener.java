/*
 * Runs one of five click actions, picked by the actionId given at construction. The target is cast
 * to the type that action expects, so the id and the object passed in must match, or the click
 * throws ClassCastException. The actions cancel a dialog held in a Ref.ObjectRef, open a store
 * page from the settings screen, clear a search field, hand off to an ActionController, or switch
 * password masking on or off.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.settings.DialogHost;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cu.tiaris.mymoneycount.view.MainActivity;

import input.ActionController;
import input.PasswordPanel;
import input.SearchPanel;

/**
 * Click listener that runs one of several actions, chosen by its id.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 3 each select a fixed action. Every other value falls through to the password
     * toggle.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Uri storeUri;
        switch (this.actionId) {
            case 0:
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.target;
                // Throws if the reference itself is null; the dialog inside it is not checked.
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                ((Dialog) dialog.element).cancel();
                return;
            case 1:
                DialogHost settingsScreen = (DialogHost) this.target;
                storeUri = Uri.parse("https://apklis.cu/application/org.example.app");
                ((MainActivity) settingsScreen.activity).startActivity(new Intent("android.intent.action.VIEW", storeUri), null);
                return;
            case 2:
                SearchPanel searchPanel = (SearchPanel) this.target;
                if (searchPanel.editText != null) {
                    Editable text = searchPanel.editText.getText();
                    // Focus moves to the field only when the clicked view holds focus.
                    if (view.hasFocus()) {
                        searchPanel.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // Runs only when the field exists. With no field the click does nothing.
                    searchPanel.refreshState();
                    return;
                }
                return;
            case 3:
                ((ActionController) this.target).performAction();
                return;
            default:
                PasswordPanel inputPanel = (PasswordPanel) this.target;
                if (inputPanel.textView != null) {
                    // Changing the transformation method can move the cursor, so its end position
                    // is saved and restored. getSelectionEnd returns -1 when there is no
                    // selection, and that value skips the restore.
                    int selectionEnd = inputPanel.textView.getSelectionEnd();
                    // Masked text becomes plain. Any other method, including none, becomes masked.
                    if (inputPanel.textView != null && inputPanel.textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        inputPanel.textView.setTransformationMethod(null);
                    } else {
                        inputPanel.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        inputPanel.textView.setSelection(selectionEnd);
                    }
                    inputPanel.refreshState();
                    return;
                }
                return;
        }
    }
}
