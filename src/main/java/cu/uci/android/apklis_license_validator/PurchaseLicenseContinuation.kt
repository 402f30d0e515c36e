/*
 * Requests a license purchase for the given package and user token, then hands either the service
 * response or the thrown exception to a handler run on the main dispatcher.
 */
package cu.uci.android.apklis_license_validator

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.LicenseServiceProvider

internal suspend fun purchaseLicense(
    appContext: Context,
    packageName: String,
    userToken: String,
    licenseCallback: ApklisLicenseValidator.LicenseCallback
) {
    // The try also covers the main-thread handler, so an exception thrown inside
    // PurchaseResultHandler also reaches PurchaseErrorHandler.
    try {
        val instance = LicenseServiceProvider.service
        val response = instance.purchaseLicense(appContext, packageName, userToken)
        Log.d("ApklisLicenseValidator", appContext.getString(R.string.purchase_response, response))

        withContext(Dispatchers.Main) {
            PurchaseResultHandler(response, licenseCallback, appContext, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        Log.e("ApklisLicenseValidator", appContext.getString(R.string.error_purchasing_license, e))
        withContext(Dispatchers.Main) {
            PurchaseErrorHandler(licenseCallback, appContext, e, null).invokeSuspend(Unit)
        }
    }
}
