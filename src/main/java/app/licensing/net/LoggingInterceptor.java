package app.licensing.net;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Interceptor para logging de requests y responses
 */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();

        // Log request
        String requestLog = "🔗 REQUEST: " + request.method() + " " + request.url().toString();
        System.out.println(requestLog);

        // Log headers, without the authorization value
        String headersLog = "📤 Headers: " + String.valueOf(request.headers()).replaceAll("(?i)(authorization:\\s*)[^\\n]*", "$1<redacted>");
        System.out.println(headersLog);

        // The measured time covers the rest of the chain, including later interceptors and the
        // network.
        long startTime = System.currentTimeMillis();

        Response response = chain.proceed(request);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        // Log response
        String responseLog = "📥 RESPONSE: " + response.code() + " (" + duration + "ms)";
        System.out.println(responseLog);

        //  LOGGING DE LA RESPUESTA SIN CONSUMIR
        String headersLogResponse = "📋 Response Headers: " + response.headers().toString();
        System.out.println(headersLogResponse);

        // The response is returned untouched, so its body is still unread for the caller.
        return response;
    }
}
