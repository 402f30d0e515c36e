package enzona.payment.remote;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client, dispatcher and data source. Each constructor argument is checked by name
 * before storing.
 */
public final class ApiClientConfig {

    public final OkHttpClient httpClient;

    public final V2.d_2 dispatcher;

    public final PaymentRemoteDataSource remoteSource;

    public ApiClientConfig(OkHttpClient okHttpClient, V2.d_2 dispatcher, PaymentRemoteDataSource remoteDatasource) {
        G2.i_2.e("okHttpClient", okHttpClient);
        G2.i_2.e("dispatcher", dispatcher);
        G2.i_2.e("remoteDatasource", remoteDatasource);

        this.httpClient = okHttpClient;
        this.dispatcher = dispatcher;
        this.remoteSource = remoteDatasource;

    }
}
