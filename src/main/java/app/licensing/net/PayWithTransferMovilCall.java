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

import cu.uci.android.apklis_license_validator.models.PaymentRequest;
import cu.uci.android.apklis_license_validator.models.PaymentResponse;
import cu.uci.android.apklis_license_validator.models.QrCode;
import cu.uci.android.apklis_license_validator.models.VerifyLicenseResponse;

import java.io.IOException;
import java.util.Map;

import o0.I_2;

import q2.k;

import r2.t_2;

/**
 * Suspend block that posts a payment request for licenseId. Every outcome is returned as an
 * ApiResult subclass, never thrown.
 */
public final class PayWithTransferMovilCall extends w2.g_2 implements p_2 {
    public final String acceptLanguage;
    public final String authToken;
    public final String licenseId;
    public final PaymentRequest paymentRequest;
    public final ApiClient services;

    public PayWithTransferMovilCall(ApiClient apiClient, PaymentRequest paymentRequest, String str, String str2, String str3, u2.d_2 d_2Var) {
        super(2, d_2Var);
        this.services = apiClient;
        this.paymentRequest = paymentRequest;
        this.licenseId = str;
        this.authToken = str2;
        this.acceptLanguage = str3;
    }

    @Override
    public final u2.d_2 create(Object obj, u2.d_2 d_2Var) {
        ApiClient apiClient = this.services;
        PaymentRequest paymentRequest = this.paymentRequest;
        String str = this.licenseId;
        String str2 = this.authToken;
        String str3 = this.acceptLanguage;
        return new PayWithTransferMovilCall(apiClient, paymentRequest, str, str2, str3, d_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayWithTransferMovilCall) create((C_2) obj, (u2.d_2) obj2)).invokeSuspend(k.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiClient apiClient = this.services;
        t1.d_2 json = (t1.d_2) apiClient.json;
        v2.a_2 coroutineState = v2.a_2.COROUTINE_SUSPENDED;
        I_2.a0(obj);
        try {
            String requestJson = json.e(this.paymentRequest);
            i_2.b(requestJson);
            D_2 requestBody = f3.d_2.t(requestJson, (u_2) apiClient.mediaType);
            A_2 builder = new A_2();
            // licenseId is inserted into the path as-is.
            builder.e("https://api.apklis.cu/license/v1/license/" + this.licenseId + "/pay-with-transfermovil/");
            builder.d("POST", requestBody);
            builder.a("Authorization", "Bearer ".concat(this.authToken));
            builder.a("Accept-Language", this.acceptLanguage);
            builder.a("Content-Type", "application/json");
            B_2 request = builder.b();
            y_2 client = (y_2) apiClient.httpClient;
            F_2 response = new j(client, request, false).f();
            int i = response.d;
            // Only 2xx counts as success. Any other status goes to the error branch.
            if (200 <= i && i < 300) {
                X2.I_2 body = response.h;
                String text = body != null ? body.n() : null;
                if (text != null) {
                    Map headers = t_2.j0(response.f);
                    // The body is parsed at most twice: first as a direct license, then as a QR
                    // code.
                    try {
                        VerifyLicenseResponse verifyLicenseResponse = (VerifyLicenseResponse) json.c(text, VerifyLicenseResponse.class);
                        // A license response needs license or expireIn. If both are null, the body
                        // is read as a QR code.
                        if ((verifyLicenseResponse != null ? verifyLicenseResponse.getLicense() : null) != null || (verifyLicenseResponse != null ? verifyLicenseResponse.getExpireIn() : null) != null) {
                            return new SuccessResult(new PaymentResponse.DirectLicense(verifyLicenseResponse), headers);
                        }
                    } catch (t1.k e) {
                        // not a license response; read it as a QR code instead
                    }
                    // Reached after a parse failure or an empty license response. A failure here
                    // lands in the outer catch as an ExceptionResult.
                    QrCode qrCode = (QrCode) json.c(text, QrCode.class);
                    i_2.b(qrCode);
                    return new SuccessResult(new PaymentResponse.Qr(qrCode), headers);
                }
                // A 2xx without body text is reported as an error carrying the real status.
                return new ErrorResult(new Integer(i), "Empty response body");
            }
            X2.I_2 errorBody = response.h;
            // Server error text is preferred. Otherwise the message is "HTTP <code>: " plus
            // response.c, e.g. "HTTP 500: ...".
            if (errorBody != null) {
                String errorText = errorBody.n();
                if (errorText != null) {
                    return new ErrorResult(new Integer(i), errorText);
                }
            }
            return new ErrorResult(new Integer(i), "HTTP " + i + ": " + response.c);
        } catch (IOException e2) {
            return new ExceptionResult(e2);
        } catch (Exception e3) {
            return new ExceptionResult(e3);
        }
    }
}
