/*
 * Handles the two buttons of the history edit dialog for one row. Kind 0 copies the dialog's title
 * and comment into the activity and rejects a blank title with an error on its field. Otherwise it
 * writes both into the activity's current Account, launches an update in the view model scope,
 * dismisses the dialog and refreshes the row. Any other kind only refreshes the row and cancels
 * the dialog. The row index comes from an IntRef that the swipe handler fills before showing the
 * dialog.
 */
package app.ui.listeners;

import kotlinx.coroutines.BuildersKt;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.HistoryActivity;

import app.account.Account;
import app.cuenta.CuentaViewModel;
import app.cuenta.UpdateEntry;

public final class HistoryEditDialogListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final kotlin.jvm.internal.Ref.IntRef positionHolder;
    public final int kind; // 0 = confirm, otherwise cancel

    public HistoryEditDialogListener(HistoryActivity activity, kotlin.jvm.internal.Ref.IntRef positionHolder, int kind) {
        this.activity = activity;
        this.positionHolder = positionHolder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                updateEditEntry(activity, positionHolder);
                return;
            }
            default: {
                // Rebinding the row brings back the item that the swipe moved aside.
                activity.getAdapterMoneyCount().notifyItemChanged(positionHolder.element);
                activity.getAlertDialog().cancel();
                return;
            }
        }
    }

    /**
     * Reads both fields, validates only the title, then writes to the Account and saves it.
     */
    private static void updateEditEntry(HistoryActivity activity, kotlin.jvm.internal.Ref.IntRef position) {
        EditText titleInput = activity.getTitleComment().getEditText();
        kotlin.jvm.internal.Intrinsics.checkNotNull(titleInput);
        String title = titleInput.getText().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        // Stored before validation, so the activity keeps the typed text even when the title is
        // rejected.
        activity.titleText = title;

        TextInputLayout commentLayout = activity.descriptionComment;
        if (commentLayout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bodyComment");
            // The call above always throws; throw null only ends this path for the compiler.
            throw null;
        }
        EditText commentInput = commentLayout.getEditText();
        kotlin.jvm.internal.Intrinsics.checkNotNull(commentInput);
        String comment = commentInput.getText().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "<set-?>");
        activity.descriptionText = comment;

        String checkedTitle = activity.titleText;
        if (checkedTitle == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }

        // Whitespace-only text such as "  " counts as blank. Returning here leaves the dialog
        // open, because dismissal comes later.
        if (kotlin.text.StringsKt.isBlank(checkedTitle)) {
            activity.getTitleComment().setError(activity.getString(R.string.required));
            return;
        }

        // store the edited title and comment, then save the entry
        Account count = activity.getCount();

        String newTitle = activity.titleText;
        if (newTitle == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }

        count.titleComment = newTitle;

        Account countForComment = activity.getCount();
        String newComment = activity.descriptionText;
        if (newComment == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("comment");
            throw null;
        }
        countForComment.comment = newComment;

        CuentaViewModel viewModel = activity.getViewModel();
        Account entry = activity.getCount();
        // The entry is captured before launch, so the coroutine saves this Account. The steps
        // below run without waiting for the save to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> UpdateEntry.UpdateEntry(viewModel, entry, c));

        activity.getAlertDialog().dismiss();
        Toast.makeText(activity, activity.getString(R.string.history_updated), Toast.LENGTH_LONG).show();
        // Rebinding from the adapter's item shows the edited text and restores the swiped row.
        activity.getAdapterMoneyCount().notifyItemChanged(position.element);
    }
}
