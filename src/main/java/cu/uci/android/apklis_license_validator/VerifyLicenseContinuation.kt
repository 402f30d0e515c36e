/*
 * Asks the license service about the package's license and passes the response, or any exception,
 * to a handler on the main dispatcher.
 */
package cu.uci.android.apklis_license_validator

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.LicenseServiceProvider

internal suspend fun verifyLicense(
    appContext: Context,
    packageName: String,
    licenseCallback: ApklisLicenseValidator.LicenseCallback
) {
    try {
        val response = LicenseServiceProvider.service.verifyLicense(appContext, packageName)
        Log.d("ApklisLicenseValidator", appContext.getString(R.string.verification_response, response))

        // The callback work runs on Dispatchers.Main, and because it sits inside the try, a
        // failure there also ends in VerifyErrorHandler.
        withContext(Dispatchers.Main) {
            VerificationResultHandler(response, licenseCallback, appContext, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        Log.e("ApklisLicenseValidator", appContext.getString(R.string.error_verifying_license, e))
        withContext(Dispatchers.Main) {
            VerifyErrorHandler(licenseCallback, appContext, e, null).invokeSuspend(Unit)
        }
    }
}
