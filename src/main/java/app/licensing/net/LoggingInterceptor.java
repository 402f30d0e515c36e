package app.licensing.net;

import X2.B_2;
import X2.F_2;
import X2.t_2;

/**
 * Interceptor para logging de requests y responses
 */
public final class LoggingInterceptor implements t_2 {

    @Override
    public final F_2 a(c3.f chain) {
        B_2 request = chain.e;

        // Log request
        String requestLog = "🔗 REQUEST: " + request.b + " " + request.a.toString();
        System.out.println(requestLog);

        // Log headers, without the authorization value
        String headersLog = "📤 Headers: " + String.valueOf(request.c).replaceAll("(?i)(authorization:\\s*)[^\\n]*", "$1<redacted>");
        System.out.println(headersLog);

        // The measured time covers the rest of the chain, including later interceptors and the
        // network.
        long startTime = System.currentTimeMillis();

        F_2 response = chain.b(request);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        // Log response
        String responseLog = "📥 RESPONSE: " + response.d + " (" + duration + "ms)";
        System.out.println(responseLog);

        //  LOGGING DE LA RESPUESTA SIN CONSUMIR
        String headersLogResponse = "📋 Response Headers: " + response.f.toString();
        System.out.println(headersLogResponse);

        // The response is returned untouched, so its body is still unread for the caller.
        return response;
    }
}
