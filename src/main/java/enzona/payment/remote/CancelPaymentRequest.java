/*
 * Cancels a payment as a one-argument Kotlin suspend lambda. invokeSuspend posts an empty JSON
 * body to the payment's cancel path with a Bearer token. It parses the reply with the config's
 * Gson into a CancelResponseDto and copies that DTO's fields into a CancelResult. create and
 * invoke run a fresh copy carrying the same payment id, token, environment and config.
 */
package enzona.payment.remote;

import config.Environment;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function1;

import model.CancelResult;

import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.response.cancel.CancelResponseDto;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.HttpUtils;

import java.util.Map;

public final class CancelPaymentRequest extends SuspendLambda implements Function1<Object, Object> {

    public final PaymentApiConfig dataSource;

    public final Environment environment;

    public final String paymentId;

    public final String accessToken;

    public CancelPaymentRequest(PaymentApiConfig dataSource, Environment environment, String paymentId, String accessToken, Continuation continuation) {

        super(1, continuation);
        this.dataSource = dataSource;
        this.environment = environment;
        this.paymentId = paymentId;
        this.accessToken = accessToken;

    }

    @Override
    public Continuation create(Continuation continuation) {
        return new CancelPaymentRequest(dataSource, environment, paymentId, accessToken, continuation);
    }

    @Override
    public Object invoke(Object result) {
        return ((CancelPaymentRequest) create((Continuation) result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        PaymentApiConfig dataSource = this.dataSource;
        OkHttpClient okHttpClient = dataSource.httpClient;
        String baseUrl = this.environment.baseUrl;
        StringBuilder sb = new StringBuilder();
        // For payment id "p1" the path after the environment's base URL is
        // "/payment/v1.0.0/payments/p1/cancel".
        String url = sb.append(baseUrl).append("/payment/v1.0.0/payments/").append(paymentId).append("/cancel").toString();
        Map map = kotlin.collections.MapsKt.mapOf(new Pair("Authorization", "Bearer ".concat(accessToken)));

        // The body is empty; the payment id in the path and the Bearer header carry the whole
        // request.
        okhttp3.ResponseBody body = HttpUtils.post(okHttpClient, url, "application/json", "", map).body();


        // A missing body becomes null, which Gson turns into a null DTO, so the check after
        // parsing throws NullPointerException instead of returning.
        String jsonString = body != null ? kotlin.io.TextStreamsKt.readText(body.charStream()) : null;


        CancelResponseDto dto = dataSource.gson.fromJson(jsonString, CancelResponseDto.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dto, "fromJson(...)");

        // The status code arrives as text and is parsed here; a non-numeric value makes parseInt
        // throw NumberFormatException.
        return new CancelResult(
                dto.getStatusName(),
                dto.getTransactionName(),
                dto.getTransactionUuid(),
                Integer.parseInt(dto.getStatusCode()),
                dto.getUpdateAt()
        );
    }
}
