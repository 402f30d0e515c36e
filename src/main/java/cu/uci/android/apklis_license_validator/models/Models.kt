/*
 * Data shapes of the Apklis licence flow: the account read from the Apklis provider, the JSON
 * request bodies and answers (Gson uses the @SerializedName keys), and the two outcomes of a
 * purchase. LicenseService sends LicenseRequest or PaymentRequest and turns VerifyLicenseResponse
 * or PaymentResponse into its result maps.
 */
package cu.uci.android.apklis_license_validator.models

import com.google.gson.annotations.SerializedName

/** Account data read from the Apklis app's content provider; any field may be null. */
class ApklisAccountData(
    val username: String?,
    val deviceId: String?,
    val accessToken: String?,
    val code: String?
) {
    // The access token and code are left out so that logging this object does not leak them.
    override fun toString(): String = "ApklisAccountData(username=$username, deviceId=$deviceId)"
}

/** Body of the licence verify call. */
data class LicenseRequest(
    @SerializedName("package_name") val packageName: String,
    @SerializedName("device") val device: String
)

/** Body of the Transfermóvil purchase call. */
data class PaymentRequest(
    @SerializedName("device") val device: String
)

/** Licence answer of the verify call (and of a purchase that grants the licence at once). */
data class VerifyLicenseResponse(
    @SerializedName("license") val license: String?,
    @SerializedName("expire_in") val expireIn: String?
)

/** Transfermóvil payment QR data of a purchase that still has to be paid. */
data class QrCode(
    @SerializedName("id_transaccion") val idTransaccion: String?,
    @SerializedName("importe") val importe: String?,
    @SerializedName("moneda") val moneda: String?,
    @SerializedName("numero_proveedor") val numeroProveedor: String?,
    @SerializedName("version") val version: String?
)

/** Answer of the purchase call: the licence itself, or a QR code to pay. */
sealed class PaymentResponse {
    /**
     * LicenseService reports this case as success and paid, with the licence text, or "" when that
     * text is null.
     */
    data class DirectLicense(val license: VerifyLicenseResponse) : PaymentResponse()
    /**
     * LicenseService turns this case into the error pending_payment with paid false, and the QR
     * fields are not read there.
     */
    data class Qr(val qrCode: QrCode) : PaymentResponse()
}
