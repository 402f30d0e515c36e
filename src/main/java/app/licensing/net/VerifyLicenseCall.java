package app.licensing.net;

import F2.p_2;

import G2.i_2;

import O2.C_2;

import X2.A_2;
import X2.B_2;
import X2.D_2;
import X2.F_2;
import X2.u_2;
import X2.y_2;

import app.licensing.ApiClient;

import b3.j;

import cu.uci.android.apklis_license_validator.models.LicenseRequest;
import cu.uci.android.apklis_license_validator.models.VerifyLicenseResponse;

import java.io.IOException;

import o0.I_2;

import q2.k;

import r2.t_2;

/**
 * Suspend block that posts licenseRequest to the verify endpoint. A 2xx body is always read as
 * VerifyLicenseResponse.
 */
public final class VerifyLicenseCall extends w2.g_2 implements p_2 {
    public final String acceptLanguage;
    public final String licenseId;
    public final LicenseRequest licenseRequest;
    public final ApiClient services;

    public VerifyLicenseCall(ApiClient apiClient, LicenseRequest licenseRequest, String str, String str2, u2.d_2 d_2Var) {
        super(2, d_2Var);
        this.services = apiClient;
        this.licenseRequest = licenseRequest;
        this.licenseId = str;
        this.acceptLanguage = str2;
    }

    @Override
    public final u2.d_2 create(Object obj, u2.d_2 d_2Var) {
        // Copies the request arguments into a fresh instance bound to the given continuation.
        return new VerifyLicenseCall(this.services, this.licenseRequest, this.licenseId, this.acceptLanguage, d_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyLicenseCall) create((C_2) obj, (u2.d_2) obj2)).invokeSuspend(k.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiClient apiClient = this.services;
        t1.d_2 json = (t1.d_2) apiClient.json;
        v2.a_2 coroutineState = v2.a_2.COROUTINE_SUSPENDED;
        I_2.a0(obj);
        try {
            String requestJson = json.e(this.licenseRequest);
            i_2.b(requestJson);
            D_2 requestBody = f3.d_2.t(requestJson, (u_2) apiClient.mediaType);
            A_2 builder = new A_2();
            builder.e("https://api.apklis.cu/license/v1/license/verify/");
            builder.d("POST", requestBody);
            builder.a("Authorization", "Bearer ".concat(this.licenseId));
            builder.a("Accept-Language", this.acceptLanguage);
            builder.a("Content-Type", "application/json");
            B_2 request = builder.b();
            y_2 client = (y_2) apiClient.httpClient;
            F_2 response = new j(client, request, false).f();
            int i = response.d;
            // Only 2xx counts as success. Other codes fall through to the error branch.
            if (200 <= i && i < 300) {
                X2.I_2 body = response.h;
                String text = body != null ? body.n() : null;
                if (text != null) {
                    // If parsing fails here, the catch below returns an ExceptionResult, not an
                    // ErrorResult.
                    return new SuccessResult((VerifyLicenseResponse) json.c(text, VerifyLicenseResponse.class), t_2.j0(response.f));
                }
                // A 2xx without body text is still an error, carrying the actual status.
                return new ErrorResult(new Integer(i), "Empty response body");
            }
            X2.I_2 errorBody = response.h;
            // Server error text is preferred. Otherwise the message is "HTTP <code>: " plus
            // response.c.
            if (errorBody != null) {
                String errorText = errorBody.n();
                if (errorText != null) {
                    return new ErrorResult(new Integer(i), errorText);
                }
            }
            return new ErrorResult(new Integer(i), "HTTP " + i + ": " + response.c);
        } catch (IOException e) {
            return new ExceptionResult(e);
        } catch (Exception e2) {
            return new ExceptionResult(e2);
        }
    }
}
