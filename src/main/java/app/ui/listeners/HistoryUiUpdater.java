/*
 * Applies values observed by the history screen to its views. Kind 0 sets the loading view's
 * visibility from a View visibility constant. Any other kind replaces the adapter's items with the
 * given account list, redraws it, and then shows or hides the empty view. Both paths need the
 * activity's binding to be set already, or they throw.
 */
package app.ui.listeners;

import android.view.View;

import app.account.Account;
import app.history.HistoryAdapter;
import app.viewbinding.HistoryBinding;
import cu.tiaris.mymoneycount.view.HistoryActivity;

import java.util.List;

/**
 * Consolidates multiple 1-line lambdas into a single class by switching
 * behavior based on the `kind` parameter.
 */
public final class HistoryUiUpdater implements kotlin.jvm.functions.Function1 {
    public final HistoryActivity activity;
    public final int kind; // 0 = loading indicator visibility, otherwise list update

    public HistoryUiUpdater(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: {
                Integer visibility = (Integer) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                HistoryBinding binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The boxed Integer is unboxed here, so a null value throws NullPointerException.
                binding.loadingView.setVisibility(visibility);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                List<Account> accounts = (List<Account>) p;
                if (accounts != null) {
                    HistoryAdapter adapter = activity.getAdapterMoneyCount();
                    adapter.items = accounts;
                    // notifyDataSetChanged rebinds every row, since no per-row difference is
                    // computed.
                    adapter.notifyDataSetChanged();
                }

                // A null list skips the adapter update above and then throws NullPointerException
                // here.
                kotlin.jvm.internal.Intrinsics.checkNotNull(accounts);
                // The empty view shows for an empty list and is hidden again once the list has
                // entries.
                if (accounts.isEmpty()) {
                    HistoryBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.emptyView.setVisibility(View.VISIBLE);

                } else {
                    // An empty view hidden this way stays hidden until a later empty list shows it
                    // again.
                    activity.binding.emptyView.setVisibility(View.GONE);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
