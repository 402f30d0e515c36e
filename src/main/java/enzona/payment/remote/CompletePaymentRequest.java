/*
 * Completes a payment as a one-argument Kotlin suspend lambda. invokeSuspend posts an empty JSON
 * body to the payment's complete path with a Bearer token. It parses the reply with the config's
 * Gson into a PaymentResponseDto and hands that DTO to ResultUtils.toPaymentResult. create and
 * invoke rerun a fresh copy with the same captured values.
 */
package enzona.payment.remote;

import config.Environment;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function1;

import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.response.PaymentResponseDto;

import common.ResultUtils;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.HttpUtils;

import java.util.Map;

public final class CompletePaymentRequest extends SuspendLambda implements Function1<Object, Object> {

    public final PaymentApiConfig dataSource;

    public final Environment environment;

    public final String paymentId;

    public final String accessToken;

    public CompletePaymentRequest(PaymentApiConfig dataSource, Environment environment, String paymentId, String accessToken, Continuation continuation) {

        super(1, continuation);
        this.dataSource = dataSource;
        this.environment = environment;
        this.paymentId = paymentId;
        this.accessToken = accessToken;

    }

    @Override
    public Continuation create(Continuation continuation) {
        return new CompletePaymentRequest(dataSource, environment, paymentId, accessToken, continuation);
    }

    @Override
    public Object invoke(Object result) {
        return ((CompletePaymentRequest) create((Continuation) result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        PaymentApiConfig dataSource = this.dataSource;
        OkHttpClient okHttpClient = dataSource.httpClient;
        String baseUrl = this.environment.baseUrl;
        StringBuilder sb = new StringBuilder();
        // For payment id "p1" the URL is the base URL followed by
        // "/payment/v1.0.0/payments/p1/complete".
        String url = sb.append(baseUrl).append("/payment/v1.0.0/payments/").append(paymentId).append("/complete").toString();
        Map map = kotlin.collections.MapsKt.mapOf(new Pair("Authorization", "Bearer ".concat(accessToken)));

        // The body is empty; the payment id in the path and the Bearer header carry the request.
        okhttp3.ResponseBody body = HttpUtils.post(okHttpClient, url, "application/json", "", map).body();


        // A missing body yields null, which Gson maps to a null DTO, so the following check throws
        // NullPointerException.
        String jsonString = body != null ? kotlin.io.TextStreamsKt.readText(body.charStream()) : null;


        PaymentResponseDto response = dataSource.gson.fromJson(jsonString, PaymentResponseDto.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "fromJson(...)");

        return ResultUtils.toPaymentResult(response);
    }
}
