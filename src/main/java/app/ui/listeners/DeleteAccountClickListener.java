package app.ui.listeners;

import kotlinx.coroutines.BuildersKt;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.HistoryActivity;

import app.account.Account;
import app.cuenta.CuentaViewModel;
import app.cuenta.DeleteEntry;

/**
 * Listener used in the delete-entry confirmation dialog.
 * If confirm is clicked: delete the entry and notify adapter.
 * If cancel is clicked: notify adapter that nothing happened.
 */
public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {

    public final HistoryActivity activity;
    public final kotlin.jvm.internal.Ref.IntRef positionHolder;
    public final int kind; // 0 = confirm, otherwise cancel

    /**
     * Kind 0 removes the entry at the held position. Any other kind leaves the list unchanged and
     * only redraws that row.
     */
    public DeleteAccountClickListener(HistoryActivity activity, kotlin.jvm.internal.Ref.IntRef positionHolder, int kind) {
        this.activity = activity;
        this.positionHolder = positionHolder;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: { // confirm
                // perform deletion and notify adapter
                CuentaViewModel viewModel = activity.getViewModel();
                // The entry is read from the adapter before the adapter is told about the removal,
                // while the position still refers to it.
                Account account = (Account) activity.getAdapterMoneyCount().items.get(positionHolder.element);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "cuenta");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> DeleteEntry.DeleteEntry(viewModel, account, c));
                Toast.makeText(activity, activity.getString(R.string.history_deleted), Toast.LENGTH_LONG).show();
                activity.getAdapterMoneyCount().notifyItemRemoved(positionHolder.element);
                break;
            }
            default: { // cancel
                // just notify adapter that nothing changed for this position
                activity.getAdapterMoneyCount().notifyItemChanged(positionHolder.element);
                break;
            }
        }
    }
}
