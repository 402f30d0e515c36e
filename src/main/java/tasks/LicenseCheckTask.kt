/*
 * Acts as the callback handed to LicenseStore's check, and chooses by kind how the two flags
 * become an action. For the service it either signals expiry or starts an online re-verification.
 * For the activity it either falls back to the online check or unlocks the app and schedules the
 * service.
 */
package tasks

import android.content.Intent
import app.functions.DispatchFunction
import app.settings.LicenseCheckCallback
import cu.tiaris.mymoneycount.data.util.LicenseCheckService
import cu.tiaris.mymoneycount.view.MainActivity

/**
 * What to do with LicenseStore's answer (valid, needsVerify) about the cached licence.
 * Kind 2: LicenseCheckService re-verifies a valid cached licence online and reports an invalid one as expired.
 * Kind 3: MainActivity becomes licensed on a valid one (re-verified in the background when due), else it
 * verifies online.
 */
class LicenseCheckTask(private val kind: Int, private val target: Any) : (Boolean, Boolean) -> Unit {

    override fun invoke(valid: Boolean, needsVerify: Boolean) {
        when (kind) {
            2 -> {
                val service = target as LicenseCheckService
                // This callback receives false right away for an invalid licence, and is also
                // handed to LicenseCheckCallback for the online result.
                val expiry = DispatchFunction(3, service)
                // An invalid licence ignores needsVerify. A valid one with needsVerify false does
                // nothing in this kind.
                if (!valid) {
                    expiry.invoke(false)
                } else if (needsVerify) {
                    service.licenseManager.validator.verifyCurrentLicense(
                        service, service.packageName, LicenseCheckCallback(service.licenseManager, expiry)
                    )
                }
            }
            else -> {
                // Every kind other than 2 lands here, so target must be a MainActivity, or the
                // cast throws ClassCastException.
                val activity = target as MainActivity
                if (!valid) {
                    activity.checkLicense()
                } else {
                    activity.setLicensed()
                    if (needsVerify) {
                        // The licence is granted first, and the check by the service follows
                        // without blocking the screen.
                        activity.startService(Intent(activity, LicenseCheckService::class.java))
                    }
                }
            }
        }
    }
}
