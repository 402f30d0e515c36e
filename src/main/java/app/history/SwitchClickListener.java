package app.history;

import functions.NullChecks;
import app.functions.PaymentCallback;

import coroutines.CoroutineBuilders;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.H;
import androidx.lifecycle.Y_2;

import com.google.android.material.button.MaterialButton;

import cu.tiaris.mymoneycount.view.MainActivity;
import cu.tiaris.mymoneycount.view.PaidActivity;

import utils.ActivityUtils;
import utils.TypefaceUtils;

import app.account.Account;

import billing.PaymentItem;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

import app.ui.listeners.DelegatingObserver;
import app.ui.listeners.PaidLambda;
import app.ui.listeners.PaymentResultHandler;

import app.cuenta.FetchByKey;
import app.cuenta.StateViewModel;

import databinding.PaidBinding;

import common.CommonUtils;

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
                NullChecks.checkNotNullParameter("this$0", HistoryAdapter);
                Account cuentas = (Account) this.argument;
                // The dialog is held in a PaymentCallback so that ActionClickListener case 0 can
                // reach and cancel it.
                PaymentCallback dialogo = new PaymentCallback();
                dialogo.value = new Dialog(HistoryAdapter.activity);
                View view2 = View.inflate(HistoryAdapter.activity, 2131427362, null);
                EditText editText = (EditText) view2.findViewById(2131230882);
                MaterialButton button = (MaterialButton) view2.findViewById(2131230877);
                editText.setText(cuentas.comment);
                ((Dialog) dialogo.value).setContentView(view2);
                button.setOnClickListener(new ActionClickListener(0, dialogo));
                ((Dialog) dialogo.value).show();
                return;
            }
            int i = PaidActivity.DEFAULT_VALUE;
            PaidActivity paidActivity = (PaidActivity) this.target;
            // With any id other than 0 or 1, the target must be a PaidActivity and the argument a
            // PaymentCallback.
            PaymentCallback callbackProxy = (PaymentCallback) this.argument;
            ActivityUtils.prepare(paidActivity, paidActivity);
            // The device's android_id is read here and handed to the result handler together with
            // transactionId.
            String androidId = Settings.Secure.getString(paidActivity.getContentResolver(), "android_id");
            PaidBinding binding = paidActivity.binding;
            if (binding != null) {
                EditText editText = binding.textInputLayout.getEditText();
                NullChecks.checkNotNull(editText);
                Editable editText2 = editText.getText();
                // On invalid input the error is shown on the input layout, and the method returns
                // before any payment request is built.
                if (!ActivityUtils.isValidInput(editText2.toString())) {
                    PaidBinding binding2 = paidActivity.binding;
                    if (binding2 != null) {
                        binding2.textInputLayout.setError(paidActivity.getString(2131820869));
                        return;
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A single license item priced at 57.5.
                    List items = TypefaceUtils.listOf(new PaymentItem(1, "License", "License to App MyMoneyCount", 57.5d, 0.0d));
                    // Eleven values in [0, 9). The upper bound is exclusive, so each digit is 0 to
                    // 8.
                    IntStream stream = new SecureRandom().ints(11, 0, 9);
                    NullChecks.checkNotNullExpressionValue("ints(...)", stream);
                    // joins the random digits into one number
                    StringBuilder builder = new StringBuilder();
                    // Prefix, separator and suffix are all empty, so the digits are joined
                    // directly. For example, 3, 0, 7 gives "307".
                    builder.append((CharSequence) "");
                    Iterator iterator = stream.iterator();
                    NullChecks.checkNotNullExpressionValue("iterator(...)", iterator);
                    int count = 0;
                    while (iterator.hasNext()) {
                        Object digit = iterator.next();
                        if (++count > 1) {
                            builder.append((CharSequence) "");
                        }
                        CommonUtils.appendElement(builder, digit, null);
                    }
                    builder.append((CharSequence) "");
                    String transactionId = builder.toString();
                    StateViewModel stateViewModel = paidActivity.viewModel;
                    if (stateViewModel != null) {
                        // Eleven digits always fit in a long, since the largest is 88888888888.
                        // Leading zeros are lost in the number but kept in transactionId. For
                        // example, "00412345678" parses to 412345678.
                        long parseLong = Long.parseLong(transactionId);
                        H stateFlow = stateViewModel.loadingLiveData;
                        stateFlow.g(0);
                        CoroutineBuilders.launch(Y_2.f(stateViewModel), null, new FetchByKey(parseLong, items, stateViewModel, null), 3);
                        StateViewModel stateViewModel2 = paidActivity.viewModel;
                        if (stateViewModel2 != null) {
                            // Observers use the activity as lifecycle owner. Every click that
                            // passes validation registers one more pair.
                            stateViewModel2.messageLiveData.d(paidActivity, new DelegatingObserver(new PaymentResultHandler(paidActivity, transactionId, callbackProxy, androidId, editText2, 0), 2));
                            StateViewModel stateViewModel3 = paidActivity.viewModel;
                            if (stateViewModel3 != null) {
                                stateViewModel3.loadingLiveData.d(paidActivity, new DelegatingObserver(new PaidLambda(paidActivity, 2), 2));
                                return;
                            } else {
                                NullChecks.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            } else {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // With id 0, MainActivity is opened with the account id under the "ItemSelect" extra.
            HistoryAdapter HistoryAdapter2 = (HistoryAdapter) this.target;
            NullChecks.checkNotNullParameter("this$0", HistoryAdapter2);
            Intent a = new Intent(HistoryAdapter2.activity, MainActivity.class);
            a.putExtra("ItemSelect", ((Account) this.argument).id);
            HistoryAdapter2.activity.startActivity(a);
        }
    }
}
