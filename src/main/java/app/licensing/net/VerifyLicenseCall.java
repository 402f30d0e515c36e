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

import cu.uci.android.apklis_license_validator.models.LicenseRequest;
import cu.uci.android.apklis_license_validator.models.VerifyLicenseResponse;

import java.io.IOException;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;

/**
 * Suspend block that posts licenseRequest to the verify endpoint. A 2xx body is always read as
 * VerifyLicenseResponse.
 */
public final class VerifyLicenseCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String acceptLanguage;
    public final String licenseId;
    public final LicenseRequest licenseRequest;
    public final ApiClient services;

    public VerifyLicenseCall(ApiClient apiClient, LicenseRequest licenseRequest, String str, String str2, Continuation d_2Var) {
        super(2, d_2Var);
        this.services = apiClient;
        this.licenseRequest = licenseRequest;
        this.licenseId = str;
        this.acceptLanguage = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        // Copies the request arguments into a fresh instance bound to the given continuation.
        return new VerifyLicenseCall(this.services, this.licenseRequest, this.licenseId, this.acceptLanguage, d_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyLicenseCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiClient apiClient = this.services;
        com.google.gson.Gson json = apiClient.json;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            String requestJson = json.toJson(this.licenseRequest);
            Intrinsics.checkNotNull(requestJson);
            RequestBody requestBody = RequestBody.create(requestJson, (MediaType) apiClient.mediaType);
            Request.Builder builder = new Request.Builder();
            builder.url("https://api.apklis.cu/license/v1/license/verify/");
            builder.method("POST", requestBody);
            builder.addHeader("Authorization", "Bearer ".concat(this.licenseId));
            builder.addHeader("Accept-Language", this.acceptLanguage);
            builder.addHeader("Content-Type", "application/json");
            Request request = builder.build();
            OkHttpClient client = (OkHttpClient) apiClient.httpClient;
            Response response = client.newCall(request).execute();
            int i = response.code();
            // Only 2xx counts as success. Other codes fall through to the error branch.
            if (200 <= i && i < 300) {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : null;
                if (text != null) {
                    // If parsing fails here, the catch below returns an ExceptionResult, not an
                    // ErrorResult.
                    return new SuccessResult((VerifyLicenseResponse) json.fromJson(text, VerifyLicenseResponse.class), MapsKt.toMap(response.headers()));
                }
                // A 2xx without body text is still an error, carrying the actual status.
                return new ErrorResult(new Integer(i), "Empty response body");
            }
            ResponseBody errorBody = response.body();
            // Server error text is preferred. Otherwise the message is "HTTP <code>: " plus
            // response.message().
            if (errorBody != null) {
                String errorText = errorBody.string();
                if (errorText != null) {
                    return new ErrorResult(new Integer(i), errorText);
                }
            }
            return new ErrorResult(new Integer(i), "HTTP " + i + ": " + response.message());
        } catch (IOException e) {
            return new ExceptionResult(e);
        } catch (Exception e2) {
            return new ExceptionResult(e2);
        }
    }
}
