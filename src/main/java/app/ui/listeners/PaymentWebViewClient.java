/*
 * WebView client for the payment page that checks each finished page URL for the cancel and return
 * paths. On either path, it starts the matching cancel or complete call for the transaction in the
 * view model's coroutine scope and hides the web view behind the progress indicator. On return, it
 * also observes the view model's result to finish the payment with the stored operation id,
 * preferences holder, device id and phone text.
 */
package app.ui.listeners;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.Editable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.snackbar.Snackbar;

import androidx.lifecycle.ViewModelKt;

import app.cuenta.CompletePayment;
import app.cuenta.CancelPayment;
import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.PaidActivity;
import app.payment.result.PaymentOutcome;
import app.payment.result.PaymentResult;
import app.payment.model.PaymentResponse;

public final class PaymentWebViewClient extends WebViewClient {
    public final PaidActivity activity;
    public final PaymentOutcome payment;
    public final String merchantOpId;
    public final Ref.ObjectRef prefsHolder;
    public final String androidId;
    public final Editable phoneText;

    public PaymentWebViewClient(PaidActivity activity, PaymentOutcome payment, String merchantOpId, Ref.ObjectRef prefsHolder, String androidId, Editable phoneText) {
        this.activity = activity;
        this.payment = payment;
        this.merchantOpId = merchantOpId;
        this.prefsHolder = prefsHolder;
        this.androidId = androidId;
        this.phoneText = phoneText;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every link itself, so redirects to the cancel and
        // return URLs reach onPageFinished.
        return false;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel stops the load on any SSL certificate error, so that page is never shown.
        handler.cancel();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Both URL checks run on every finished page. The transaction uuid comes from the payment
        // request, not the URL, so payment must be a PaymentResult holding a PaymentResponse.
        if (url != null && url.contains("payment/cancel?transaction_uuid")) {
            String transactionUuid = ((PaymentResponse) ((PaymentResult) payment).data).transactionUuid;
            activity.viewModel.loadingLiveData.setValue(View.VISIBLE);
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared rather than when the WebView or activity changes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(activity.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CancelPayment.CancelPayment(transactionUuid, activity.viewModel, c));
            activity.binding.progressIndicator.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);

            Snackbar.make(activity.binding.root, activity.getString(R.string.cancel), Snackbar.LENGTH_SHORT).show();
        }

        if (url != null && url.contains("payment/return?transaction_uuid")) {
            String transactionUuid = ((PaymentResponse) ((PaymentResult) payment).data).transactionUuid;
            activity.viewModel.loadingLiveData.setValue(View.VISIBLE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(activity.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CompletePayment.CompletePayment(transactionUuid, activity.viewModel, c));
            activity.binding.progressIndicator.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);

            // The observer is bound to the activity's lifecycle, so results arrive only while the
            // activity is active and stop after it is destroyed; the handler gets the same
            // operation id, preferences holder, device id and phone text this client was built
            // with.
            activity.viewModel.resultLiveData.observe(activity, new DelegatingObserver(new PaymentResultHandler(activity, merchantOpId, prefsHolder, androidId, phoneText, 1), 2));
        }
    }
}
