package app.ui.listeners;

import O2.F_2;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.Y_2;

import cu.tiaris.mymoneycount.view.HistoryActivity;

import app.account.Account;
import app.cuenta.CuentaViewModel;
import app.cuenta.InsertEntry;

/**
 * Listener used in the delete-entry confirmation dialog.
 * If confirm is clicked: delete the entry and notify adapter.
 * If cancel is clicked: notify adapter that nothing happened.
 */
public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {

    public final HistoryActivity activity;
    public final G2.m_2 positionHolder;
    public final int kind; // 0 = confirm, otherwise cancel

    /**
     * Kind 0 removes the entry at the held position. Any other kind leaves the list unchanged and
     * only redraws that row.
     */
    public DeleteAccountClickListener(HistoryActivity activity, G2.m_2 positionHolder, int kind) {
        this.activity = activity;
        this.positionHolder = positionHolder;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: { // confirm
                // perform deletion and notify adapter
                int defaultValue = HistoryActivity.defaultValue;
                CuentaViewModel viewModel = activity.getViewModel();
                // The entry is read from the adapter before the adapter is told about the removal,
                // while the position still refers to it.
                Account account = (Account) activity.getAdapterMoneyCount().items.get(positionHolder.a);
                G2.i_2.e("cuenta", account);
                F_2.i(Y_2.f(viewModel), null, new InsertEntry(viewModel, account, null), 3);
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, activity.getString(2131820700), 1).show();
                activity.getAdapterMoneyCount().a.d(positionHolder.a);
                break;
            }
            default: { // cancel
                // just notify adapter that nothing changed for this position
                activity.getAdapterMoneyCount().a.c(positionHolder.a);
                break;
            }
        }
    }
}
