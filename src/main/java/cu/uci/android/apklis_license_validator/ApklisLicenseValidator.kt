package cu.uci.android.apklis_license_validator

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry point of the licence validator: checks the arguments, then runs the verify or purchase
 * driver off the main thread. The callback is always called on the main thread.
 */
class ApklisLicenseValidator {

    interface LicenseCallback {
        fun onSuccess(response: Map<String, Any>)
        fun onError(error: LicenseError)
    }

    data class LicenseError(val code: String, val message: String, val exception: Exception?)

    fun verifyCurrentLicense(context: Context, packageId: String, callback: LicenseCallback) {
        if (packageId.isBlank()) {
            callback.onError(LicenseError("INVALID_ARGUMENT", context.getString(R.string.error_empty_package_id), null))
            return
        }
        val appContext = context.applicationContext ?: context
        Log.d(TAG, appContext.getString(R.string.verifying_license))
        CoroutineScope(Dispatchers.IO).launch { verifyLicense(appContext, packageId, callback) }
    }

    fun purchaseLicense(context: Context, licenseUuid: String, callback: LicenseCallback) {
        if (licenseUuid.isBlank()) {
            callback.onError(LicenseError("INVALID_ARGUMENT", context.getString(R.string.error_empty_license_uuid), null))
            return
        }
        val appContext = context.applicationContext ?: context
        Log.d(TAG, appContext.getString(R.string.purchasing_license))
        // No user token is given here: the service takes the Apklis account's own token.
        CoroutineScope(Dispatchers.IO).launch { purchaseLicense(appContext, licenseUuid, "", callback) }
    }

    private companion object {
        const val TAG = "ApklisLicenseValidator"
    }
}
