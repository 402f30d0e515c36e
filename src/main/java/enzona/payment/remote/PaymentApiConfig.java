package enzona.payment.remote;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

/**
 * Like ApiClientConfig, plus one Gson instance shared by every request built from this config.
 */
public final class PaymentApiConfig {

    public final OkHttpClient httpClient;

    public final V2.d_2 dispatcher;

    public final PaymentRemoteDataSource remoteSource;

    public final Gson gson;

    public PaymentApiConfig(OkHttpClient okHttpClient, V2.d_2 dispatcher, PaymentRemoteDataSource remoteDatasource) {
        G2.i_2.e("okHttpClient", okHttpClient);
        G2.i_2.e("dispatcher", dispatcher);
        G2.i_2.e("remoteDatasource", remoteDatasource);

        this.httpClient = okHttpClient;
        this.dispatcher = dispatcher;
        this.remoteSource = remoteDatasource;
        // Created once per config, so all requests reuse the same serializer.
        this.gson = new Gson();

    }
}
