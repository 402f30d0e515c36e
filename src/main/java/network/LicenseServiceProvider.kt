/*
 * Links the Apklis account data to the licence HTTP calls. Each method reads the account through
 * ApklisDataGetter, builds the call object, runs it on the IO dispatcher and maps SuccessResult or
 * ErrorResult into a flat map for the callbacks, while an ExceptionResult is rethrown. A missing
 * account is logged and replaced by empty strings, so the request is still sent. All callers share
 * one LicenseService through LicenseServiceProvider.
 */
package network

import android.content.Context
import app.licensing.ApiClient
import app.licensing.net.ErrorResult
import app.licensing.net.ExceptionResult
import app.licensing.net.PayWithTransferMovilCall
import app.licensing.net.SuccessResult
import app.licensing.net.VerifyLicenseCall
import cu.uci.android.apklis_license_validator.ApklisDataGetter
import cu.uci.android.apklis_license_validator.R
import cu.uci.android.apklis_license_validator.models.LicenseRequest
import cu.uci.android.apklis_license_validator.models.PaymentRequest
import cu.uci.android.apklis_license_validator.models.PaymentResponse
import cu.uci.android.apklis_license_validator.models.VerifyLicenseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.util.Log
import java.util.Locale

/** Holds the one licence service of the app. */
object LicenseServiceProvider {
    /**
     * Created on first access only, through Kotlin's default synchronized lazy, so every caller
     * shares one ApiClient.
     */
    val service: LicenseService by lazy { LicenseService(ApiClient()) }
}

/**
 * Runs the licence API calls for the user of the Apklis app and turns their results into the maps
 * the callbacks read (paid, license, username, error, success).
 */
class LicenseService(private val api: ApiClient) {

    suspend fun verifyLicense(context: Context, packageName: String): Map<String, Any>? {
        val account = account(context)
        val username = account?.username ?: ""
        // The device id and token fall back to "" when the account or the field is missing. The
        // language is the default locale's language code, for example "es".
        val call = VerifyLicenseCall(api, LicenseRequest(packageName, account?.deviceId ?: ""), account?.accessToken ?: "", Locale.getDefault().language, null)
        // The call object runs as a suspend block on Dispatchers.IO, so this may be called from
        // the main thread. Errors map to paid false with the message and the code (0 when absent),
        // exceptions reach the caller, and any other result gives null.
        return when (val result = withContext(Dispatchers.IO, call as suspend CoroutineScope.() -> Any?)) {
            is SuccessResult -> {
                // A null success payload also yields a null licence.
                val license = (result.data as VerifyLicenseResponse?)?.license
                // paid follows from the licence text alone: "abc" gives paid=true and
                // license="abc", while null gives paid=false and license="".
                mapOf("paid" to (license != null), "license" to (license ?: ""), "username" to username)
            }
            is ErrorResult -> mapOf("paid" to false, "error" to result.message, "status_code" to (result.code ?: 0), "username" to username)
            is ExceptionResult -> throw result.throwable
            else -> null
        }
    }

    suspend fun purchaseLicense(context: Context, licenseUuid: String, userToken: String): Map<String, Any>? {
        val account = account(context)
        val username = account?.username ?: ""
        // An empty userToken falls back to the account token, so an empty userToken with no
        // account sends an empty token.
        val token = userToken.ifEmpty { account?.accessToken ?: "" }
        val call = PayWithTransferMovilCall(api, PaymentRequest(account?.deviceId ?: ""), licenseUuid, token, Locale.getDefault().language, null)
        // Direct licences give success and paid true. Errors, exceptions and unknown results are
        // handled as in verifyLicense, with success false added on errors.
        return when (val result = withContext(Dispatchers.IO, call as suspend CoroutineScope.() -> Any?)) {
            is SuccessResult -> when (val data = result.data) {
                is PaymentResponse.DirectLicense ->
                    mapOf("success" to true, "paid" to true, "license" to (data.license.license ?: ""), "username" to username)
                // The QR payment dialog is not part of this copy: the licence stays pending until paid.
                is PaymentResponse.Qr -> mapOf("success" to false, "paid" to false, "error" to "pending_payment", "username" to username)
                else -> null
            }
            is ErrorResult -> mapOf("success" to false, "paid" to false, "error" to result.message, "status_code" to (result.code ?: 0), "username" to username)
            is ExceptionResult -> throw result.throwable
            else -> null
        }
    }

    /**
     * Returns the provider's answer unchanged, possibly null, after logging a warning when there
     * is none.
     */
    private fun account(context: Context) = ApklisDataGetter.loadAccountData(context).also {
        if (it == null) Log.w("LicenseService", context.getString(R.string.apklis_provider_not_available))
    }
}
