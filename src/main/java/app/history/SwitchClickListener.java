/*
 * Handles three kinds of click, chosen by actionId: 0 opens a saved count in MainActivity, 1 shows
 * its comment in a dialog, and any other id checks the phone number on PaidActivity and starts a
 * license payment. The payment path builds a random eleven-digit operation number and launches
 * CreatePayment in the StateViewModel's scope. It then observes paymentLiveData and
 * loadingLiveData, so that PaymentResultHandler and PaidLambda react to the result.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.MainActivity;
import cu.tiaris.mymoneycount.view.PaidActivity;

import utils.ActivityUtils;
import kotlin.collections.CollectionsKt;

import app.account.Account;

import billing.PaymentItem;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

import app.ui.listeners.DelegatingObserver;
import app.ui.listeners.PaidLambda;
import app.ui.listeners.PaymentResultHandler;

import app.cuenta.CreatePayment;
import app.cuenta.StateViewModel;

import databinding.ActivityPaidBinding;

import kotlin.text.StringsKt;

/**
 * Click listener for the history and payment screens: 0 opens the count,
 * 1 shows its comment, any other id starts the license payment.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Ids 0 and 1 pick the history actions. Every other value selects the payment path.
     */
    public final int actionId;
    /**
     * A HistoryAdapter for ids 0 and 1, a PaidActivity otherwise.
     */
    public final Object target;
    /**
     * The clicked Account for ids 0 and 1.
     */
    public final Object argument;

    /**
     * The target comes before the id here, unlike in ActionClickListener.
     */
    public SwitchClickListener(Object target, int actionId, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        if (this.actionId != 0) {
            if (this.actionId == 1) {
                HistoryAdapter adapter = (HistoryAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Account account = (Account) this.argument;
                // The dialog is held in a Ref.ObjectRef so that ActionClickListener case 0 can
                // reach and cancel it.
                Ref.ObjectRef dialog = new Ref.ObjectRef();
                dialog.element = new Dialog(adapter.activity);
                // The dialog and its layout use the adapter's activity as context, so activity
                // must be set before a comment is clicked.
                View dialogView = View.inflate(adapter.activity, R.layout.dialog_comment, null);
                EditText editText = dialogView.findViewById(R.id.comment_text);
                MaterialButton button = dialogView.findViewById(R.id.comment_close_button);
                // The full comment is shown here, while the list row shows only titleComment.
                editText.setText(account.comment);
                ((Dialog) dialog.element).setContentView(dialogView);
                button.setOnClickListener(new ActionClickListener(0, dialog));
                ((Dialog) dialog.element).show();
                return;
            }
            PaidActivity paidActivity = (PaidActivity) this.target;
            // With any id other than 0 or 1, the target must be a PaidActivity and the argument a
            // Ref.ObjectRef holding its PurchaseState.
            Ref.ObjectRef purchaseStateRef = (Ref.ObjectRef) this.argument;
            ActivityUtils.hideKeyboard(paidActivity, paidActivity);
            // The device's android_id is read on each click and handed to PaymentResultHandler.
            String androidId = Settings.Secure.getString(paidActivity.getContentResolver(), "android_id");
            ActivityPaidBinding binding = paidActivity.binding;
            if (binding != null) {
                EditText editText = binding.phoneLayout.getEditText();
                Intrinsics.checkNotNull(editText);
                Editable phoneText = editText.getText();
                // An invalid number sets an error on phoneLayout and returns. Nothing is launched
                // or observed.
                if (!ActivityUtils.isValidPhone(phoneText.toString())) {
                    ActivityPaidBinding bindingForError = paidActivity.binding;
                    if (bindingForError != null) {
                        bindingForError.phoneLayout.setError(paidActivity.getString(R.string.phone_invalid));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A single PaymentItem built from fixed values is sent with every payment.
                    List items = CollectionsKt.listOf(new PaymentItem(1, "License", "License to App MyMoneyCount", 57.5d, 0.0d));
                    // Eleven ints, each from 0 up to but not including 9, so every digit is 0 to
                    // 8.
                    IntStream stream = new SecureRandom().ints(11, 0, 9);
                    Intrinsics.checkNotNullExpressionValue(stream, "ints(...)");
                    // joins the random digits into one number
                    StringBuilder builder = new StringBuilder();
                    builder.append("");
                    Iterator iterator = stream.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    // The separators and affixes are all empty, so the digits are joined directly:
                    // 3, 0, 7, ... gives "307...". The string is always eleven characters long.
                    int count = 0;
                    while (iterator.hasNext()) {
                        Object digit = iterator.next();
                        if (++count > 1) {
                            builder.append("");
                        }
                        StringsKt.appendElement(builder, digit, null);
                    }
                    builder.append("");
                    String transactionId = builder.toString();
                    StateViewModel stateViewModel = paidActivity.viewModel;
                    if (stateViewModel != null) {
                        // Eleven digits fit in a long (at most 88888888888), but leading zeros are
                        // lost. "04123456781" parses to 4123456781, while transactionId keeps the
                        // zero.
                        long merchantOpId = Long.parseLong(transactionId);
                        // Loading is marked VISIBLE before the coroutine is launched. setValue
                        // runs at once here on the UI thread.
                        stateViewModel.loadingLiveData.setValue(View.VISIBLE);
                        // The coroutine belongs to the view model's scope. It is cancelled when
                        // the view model is cleared, not when the activity is destroyed.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(stateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CreatePayment.CreatePayment(merchantOpId, items, stateViewModel, c));
                        StateViewModel viewModelForPayment = paidActivity.viewModel;
                        if (viewModelForPayment != null) {
                            // Observers are tied to the activity's lifecycle and are added on
                            // every click that passes the check. A new observer receives the
                            // latest value already set, including the VISIBLE loading flag above.
                            viewModelForPayment.paymentLiveData.observe(paidActivity, new DelegatingObserver(new PaymentResultHandler(paidActivity, transactionId, purchaseStateRef, androidId, phoneText, 0), 2));
                            StateViewModel viewModelForLoading = paidActivity.viewModel;
                            if (viewModelForLoading != null) {
                                viewModelForLoading.loadingLiveData.observe(paidActivity, new DelegatingObserver(new PaidLambda(paidActivity, 2), 2));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            HistoryAdapter adapter = (HistoryAdapter) this.target;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            // Id 0 passes the account id to MainActivity as the "ItemSelect" extra.
            Intent intent = new Intent(adapter.activity, MainActivity.class);
            intent.putExtra("ItemSelect", ((Account) this.argument).id);
            adapter.activity.startActivity(intent);
        }
    }
}
