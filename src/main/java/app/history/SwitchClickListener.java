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

import androidx.lifecycle.MutableLiveData;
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
    public final int actionId;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, id, argument. ActionClickListener takes id first.
     */
    public SwitchClickListener(Object obj, int i, Object obj2) {
        this.actionId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        if (this.actionId != 0) {
            if (this.actionId == 1) {
                // With id 1 the target must be a HistoryAdapter and the argument an Account. Any
                // other pairing fails with ClassCastException.
                HistoryAdapter HistoryAdapter = (HistoryAdapter) this.target;
                Intrinsics.checkNotNullParameter(HistoryAdapter, "this$0");
                Account cuentas = (Account) this.argument;
                // The dialog is held in a PaymentCallback so that ActionClickListener case 0 can
                // reach and cancel it.
                Ref.ObjectRef dialogo = new Ref.ObjectRef();
                dialogo.element = new Dialog(HistoryAdapter.activity);
                View view2 = View.inflate(HistoryAdapter.activity, R.layout.dialog_comment, null);
                EditText editText = (EditText) view2.findViewById(R.id.comment_text);
                MaterialButton button = (MaterialButton) view2.findViewById(R.id.comment_close_button);
                editText.setText(cuentas.comment);
                ((Dialog) dialogo.element).setContentView(view2);
                button.setOnClickListener(new ActionClickListener(0, dialogo));
                ((Dialog) dialogo.element).show();
                return;
            }
            int i = PaidActivity.DEFAULT_VALUE;
            PaidActivity paidActivity = (PaidActivity) this.target;
            // With any id other than 0 or 1, the target must be a PaidActivity and the argument a
            // PaymentCallback.
            Ref.ObjectRef callbackProxy = (Ref.ObjectRef) this.argument;
            ActivityUtils.prepare(paidActivity, paidActivity);
            // The device's android_id is read here and handed to the result handler together with
            // transactionId.
            String androidId = Settings.Secure.getString(paidActivity.getContentResolver(), "android_id");
            ActivityPaidBinding binding = paidActivity.binding;
            if (binding != null) {
                EditText editText = binding.phoneLayout.getEditText();
                Intrinsics.checkNotNull(editText);
                Editable editText2 = editText.getText();
                // On invalid input the error is shown on the input layout, and the method returns
                // before any payment request is built.
                if (!ActivityUtils.isValidInput(editText2.toString())) {
                    ActivityPaidBinding binding2 = paidActivity.binding;
                    if (binding2 != null) {
                        binding2.phoneLayout.setError(paidActivity.getString(R.string.phone_invalid));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A single license item priced at 57.5.
                    List items = CollectionsKt.listOf(new PaymentItem(1, "License", "License to App MyMoneyCount", 57.5d, 0.0d));
                    // Eleven values in [0, 9). The upper bound is exclusive, so each digit is 0 to
                    // 8.
                    IntStream stream = new SecureRandom().ints(11, 0, 9);
                    Intrinsics.checkNotNullExpressionValue(stream, "ints(...)");
                    // joins the random digits into one number
                    StringBuilder builder = new StringBuilder();
                    // Prefix, separator and suffix are all empty, so the digits are joined
                    // directly. For example, 3, 0, 7 gives "307".
                    builder.append((CharSequence) "");
                    Iterator iterator = stream.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    int count = 0;
                    while (iterator.hasNext()) {
                        Object digit = iterator.next();
                        if (++count > 1) {
                            builder.append((CharSequence) "");
                        }
                        StringsKt.appendElement(builder, digit, null);
                    }
                    builder.append((CharSequence) "");
                    String transactionId = builder.toString();
                    StateViewModel stateViewModel = paidActivity.viewModel;
                    if (stateViewModel != null) {
                        // Eleven digits always fit in a long, since the largest is 88888888888.
                        // Leading zeros are lost in the number but kept in transactionId. For
                        // example, "00412345678" parses to 412345678.
                        long parseLong = Long.parseLong(transactionId);
                        MutableLiveData stateFlow = stateViewModel.loadingLiveData;
                        stateFlow.setValue(View.VISIBLE);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(stateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CreatePayment.CreatePayment(parseLong, items, stateViewModel, c));
                        StateViewModel stateViewModel2 = paidActivity.viewModel;
                        if (stateViewModel2 != null) {
                            // Observers use the activity as lifecycle owner. Every click that
                            // passes validation registers one more pair.
                            stateViewModel2.paymentLiveData.observe(paidActivity, new DelegatingObserver(new PaymentResultHandler(paidActivity, transactionId, callbackProxy, androidId, editText2, 0), 2));
                            StateViewModel stateViewModel3 = paidActivity.viewModel;
                            if (stateViewModel3 != null) {
                                stateViewModel3.loadingLiveData.observe(paidActivity, new DelegatingObserver(new PaidLambda(paidActivity, 2), 2));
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
            // With id 0, MainActivity is opened with the account id under the "ItemSelect" extra.
            HistoryAdapter HistoryAdapter2 = (HistoryAdapter) this.target;
            Intrinsics.checkNotNullParameter(HistoryAdapter2, "this$0");
            Intent a = new Intent(HistoryAdapter2.activity, MainActivity.class);
            a.putExtra("ItemSelect", ((Account) this.argument).id);
            HistoryAdapter2.activity.startActivity(a);
        }
    }
}
