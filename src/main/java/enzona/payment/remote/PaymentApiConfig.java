/*
 * Holds the HTTP client, dispatcher and remote data source for the payment calls, plus one Gson
 * created per instance. The cancel, complete and create requests read httpClient for their POST
 * and gson to read replies.
 */
package enzona.payment.remote;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

public final class PaymentApiConfig {

    public final OkHttpClient httpClient;

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public final PaymentRemoteDataSource remoteSource;

    public final Gson gson;

    public PaymentApiConfig(OkHttpClient okHttpClient, kotlinx.coroutines.CoroutineDispatcher dispatcher, PaymentRemoteDataSource remoteDatasource) {
        // Nulls are rejected before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteDatasource, "remoteDatasource");

        this.httpClient = okHttpClient;
        this.dispatcher = dispatcher;
        this.remoteSource = remoteDatasource;
        this.gson = new Gson();

    }
}
