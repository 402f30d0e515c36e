package app.licensing;

import app.licensing.net.LoggingInterceptor;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import servers.ApklisLicenseServer;

/**
 * What the licence API calls share: the JSON mapper, the body media type and the HTTP client.
 * The client's last interceptor is the stand-in of the licence server, which answers every call.
 */
public final class ApiClient {
    public final Gson json = new Gson();
    public final MediaType mediaType = MediaType.get("application/json; charset=utf-8");
    public final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new LoggingInterceptor())
            .addInterceptor(new ApklisLicenseServer())
            .build();
}
