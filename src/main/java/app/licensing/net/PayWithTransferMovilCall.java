package app.licensing.net;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import app.licensing.ApiClient;

import kotlin.coroutines.Continuation;

import cu.uci.android.apklis_license_validator.models.PaymentRequest;
import cu.uci.android.apklis_license_validator.models.PaymentResponse;
import cu.uci.android.apklis_license_validator.models.QrCode;
import cu.uci.android.apklis_license_validator.models.VerifyLicenseResponse;

import java.io.IOException;
import java.util.Map;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;

/**
 * Suspend block that posts a payment request for licenseId. Every outcome is returned as an
 * ApiResult subclass, never thrown.
 */
public final class PayWithTransferMovilCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String acceptLanguage;
    public final String authToken;
    public final String licenseId;
    public final PaymentRequest paymentRequest;
    public final ApiClient services;

    public PayWithTransferMovilCall(ApiClient apiClient, PaymentRequest paymentRequest, String str, String str2, String str3, Continuation d_2Var) {
        super(2, d_2Var);
        this.services = apiClient;
        this.paymentRequest = paymentRequest;
        this.licenseId = str;
        this.authToken = str2;
        this.acceptLanguage = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        ApiClient apiClient = this.services;
        PaymentRequest paymentRequest = this.paymentRequest;
        String str = this.licenseId;
        String str2 = this.authToken;
        String str3 = this.acceptLanguage;
        return new PayWithTransferMovilCall(apiClient, paymentRequest, str, str2, str3, d_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayWithTransferMovilCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiClient apiClient = this.services;
        com.google.gson.Gson json = apiClient.json;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            String requestJson = json.toJson(this.paymentRequest);
            Intrinsics.checkNotNull(requestJson);
            RequestBody requestBody = RequestBody.create(requestJson, (MediaType) apiClient.mediaType);
            Request.Builder builder = new Request.Builder();
            // licenseId is inserted into the path as-is.
            builder.url("https://api.apklis.cu/license/v1/license/" + this.licenseId + "/pay-with-transfermovil/");
            builder.method("POST", requestBody);
            builder.addHeader("Authorization", "Bearer ".concat(this.authToken));
            builder.addHeader("Accept-Language", this.acceptLanguage);
            builder.addHeader("Content-Type", "application/json");
            Request request = builder.build();
            OkHttpClient client = (OkHttpClient) apiClient.httpClient;
            Response response = client.newCall(request).execute();
            int i = response.code();
            // Only 2xx counts as success. Any other status goes to the error branch.
            if (200 <= i && i < 300) {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : null;
                if (text != null) {
                    Map headers = MapsKt.toMap(response.headers());
                    // The body is parsed at most twice: first as a direct license, then as a QR
                    // code.
                    try {
                        VerifyLicenseResponse verifyLicenseResponse = (VerifyLicenseResponse) json.fromJson(text, VerifyLicenseResponse.class);
                        // A license response needs license or expireIn. If both are null, the body
                        // is read as a QR code.
                        if ((verifyLicenseResponse != null ? verifyLicenseResponse.getLicense() : null) != null || (verifyLicenseResponse != null ? verifyLicenseResponse.getExpireIn() : null) != null) {
                            return new SuccessResult(new PaymentResponse.DirectLicense(verifyLicenseResponse), headers);
                        }
                    } catch (com.google.gson.JsonSyntaxException e) {
                        // not a license response; read it as a QR code instead
                    }
                    // Reached after a parse failure or an empty license response. A failure here
                    // lands in the outer catch as an ExceptionResult.
                    QrCode qrCode = (QrCode) json.fromJson(text, QrCode.class);
                    Intrinsics.checkNotNull(qrCode);
                    return new SuccessResult(new PaymentResponse.Qr(qrCode), headers);
                }
                // A 2xx without body text is reported as an error carrying the real status.
                return new ErrorResult(new Integer(i), "Empty response body");
            }
            ResponseBody errorBody = response.body();
            // Server error text is preferred. Otherwise the message is "HTTP <code>: " plus
            // response.message(), e.g. "HTTP 500: ...".
            if (errorBody != null) {
                String errorText = errorBody.string();
                if (errorText != null) {
                    return new ErrorResult(new Integer(i), errorText);
                }
            }
            return new ErrorResult(new Integer(i), "HTTP " + i + ": " + response.message());
        } catch (IOException e2) {
            return new ExceptionResult(e2);
        } catch (Exception e3) {
            return new ExceptionResult(e3);
        }
    }
}
