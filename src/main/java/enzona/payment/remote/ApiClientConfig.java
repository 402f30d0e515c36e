/*
 * Bundles the HTTP client, coroutine dispatcher and remote data source used to fetch access
 * tokens; AccessTokenFetch reads httpClient from it.
 */
package enzona.payment.remote;

import okhttp3.OkHttpClient;

public final class ApiClientConfig {

    public final OkHttpClient httpClient;

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public final PaymentRemoteDataSource remoteSource;

    public ApiClientConfig(OkHttpClient okHttpClient, kotlinx.coroutines.CoroutineDispatcher dispatcher, PaymentRemoteDataSource remoteDatasource) {
        // Each argument is checked first, so a null throws before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteDatasource, "remoteDatasource");

        this.httpClient = okHttpClient;
        this.dispatcher = dispatcher;
        this.remoteSource = remoteDatasource;

    }
}
