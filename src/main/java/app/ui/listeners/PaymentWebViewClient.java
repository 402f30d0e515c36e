package app.ui.listeners;

import O2.F_2;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.Editable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Y_2;

import app.cuenta.FetchAndStore;
import app.cuenta.FetchFromUrl;
import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.PaidActivity;
import payment.PaymentRequest;
import payment.PaymentResult;
import paymentdata.PaymentData;

/**
 * Watches the payment page for its cancel and return URLs and hands the transaction over to the
 * view model.
 */
public final class PaymentWebViewClient extends WebViewClient {
    public final PaidActivity activity;
    public final PaymentRequest paymentRequest;
    public final String token;
    public final G2.n_2 callback;
    public final String description;
    public final Editable amount;

    public PaymentWebViewClient(PaidActivity activity, PaymentRequest paymentRequest, String token, G2.n_2 callback, String description, Editable amount) {
        this.activity = activity;
        this.paymentRequest = paymentRequest;
        this.token = token;
        this.callback = callback;
        this.description = description;
        this.amount = amount;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every link itself rather than passing it
        // elsewhere.
        return false;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts the load on any certificate error. No path lets the page proceed.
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
        // request, not the URL, so paymentRequest must be a PaymentResult holding PaymentData.
        if (url != null && M2.f.m0(url, "payment/cancel?transaction_uuid")) {
            String transactionUuid = ((PaymentData) ((PaymentResult) paymentRequest).data).transactionUuid;
            // The web view is hidden and the payment progress is shown while the transaction is
            // processed.
            activity.viewModel.progressVisibility.g(0);
            F_2.i(Y_2.f(activity.viewModel), null, new FetchFromUrl(transactionUuid, activity.viewModel, null), 3);
            activity.binding.paymentProgress.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);

            p1.j snackbar = p1.j.f(activity.binding.main, activity.getString(R.string.cancel));
            snackbar.g();
            snackbar.h();
        }

        if (url != null && M2.f.m0(url, "payment/return?transaction_uuid")) {
            String transactionUuid = ((PaymentData) ((PaymentResult) paymentRequest).data).transactionUuid;
            activity.viewModel.progressVisibility.g(0);
            F_2.i(Y_2.f(activity.viewModel), null, new FetchAndStore(transactionUuid, activity.viewModel, null), 3);
            activity.binding.paymentProgress.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);

            // Only the return path registers an observer on resultLiveData with the activity. The
            // cancel path just shows the cancel text.
            activity.viewModel.resultLiveData.d(activity, new LambdaObserver(new PaymentLambda(activity, token, callback, description, amount, 1), 2));
        }
    }
}
