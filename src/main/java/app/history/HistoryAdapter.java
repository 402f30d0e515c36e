/*
 * Shows a list of saved counts in a RecyclerView. onCreateViewHolder inflates item_history into a
 * HistoryViewHolder, and onBindViewHolder fills its binding from the Account at that position and
 * wires two SwitchClickListener actions. The activity and items fields are set from outside and
 * must be set before the list is shown.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import app.account.Account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.HistoryActivity;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import databinding.HistoryItemBinding;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public HistoryActivity activity;
    /**
     * Must hold Account objects and must be non-null before the RecyclerView asks for the count,
     * because getItemCount reads its size with no check.
     */
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        Account account = (Account) this.items.get(position);
        Intrinsics.checkNotNullParameter(account, "count");
        HistoryItemBinding binding = viewHolder.binding;
        // Id 0 opens the count in MainActivity and id 1 shows the comment dialog. The holder's
        // adapter is passed so the listener can reach activity.
        binding.card.setOnClickListener(new SwitchClickListener(viewHolder.adapter, 0, account));
        binding.buttonComment.setOnClickListener(new SwitchClickListener(viewHolder.adapter, 1, account));
        binding.textId.setText(String.valueOf(account.id));
        binding.textDate.setText(account.date);
        // For example, a result of 1250 is shown as "$ 1250.00".
        binding.textResult.setText("$ " + String.format(java.util.Locale.US, "%.2f", account.result));
        // Each denomination count is shown as a plain integer string with no currency formatting,
        // e.g. 3 becomes "3".
        binding.text20000.setText(String.valueOf(account.denomination20000));
        binding.text10000.setText(String.valueOf(account.denomination10000));
        binding.text5000.setText(String.valueOf(account.denomination5000));
        binding.text2000.setText(String.valueOf(account.denomination2000));
        binding.text1000.setText(String.valueOf(account.denomination1000));
        binding.text500.setText(String.valueOf(account.denomination500));
        binding.text200.setText(String.valueOf(account.denomination200));
        binding.text100.setText(String.valueOf(account.denomination100));
        binding.text50.setText(String.valueOf(account.denomination50));
        binding.text20.setText(String.valueOf(account.denomination20));
        binding.text10.setText(String.valueOf(account.denomination10));
        binding.text5.setText(String.valueOf(account.denomination5));
        binding.text3.setText(String.valueOf(account.denomination3));
        binding.text1.setText(String.valueOf(account.denomination1));
        binding.text020.setText(String.valueOf(account.denomination020));
        binding.text010.setText(String.valueOf(account.denomination010));
        binding.text05.setText(String.valueOf(account.denomination05));
        // The comment section shows only when titleComment is non-empty. The button that opens the
        // full comment shows only when comment is also non-empty. layoutComment visibility is set
        // on every bind because holders are reused.
        if (!Intrinsics.areEqual(account.titleComment, "")) {
            binding.layoutComment.setVisibility(View.VISIBLE);
            binding.textComment.setText(account.titleComment.toString());
            if (Intrinsics.areEqual(account.comment, "")) {
                binding.buttonComment.setVisibility(View.GONE);
                return;
            }
            // a recycled holder may still have the button hidden
            binding.buttonComment.setVisibility(View.VISIBLE);
            return;
        }
        binding.layoutComment.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new HistoryViewHolder(this, inflate);
    }
}
