/*
 * One click listener serves several buttons of the payment screen, and the constructor's action
 * code decides what a click does. Codes 0 and 4 and any other unlisted value set the activity's
 * selectedPlan to yearly, monthly or quarterly and ask it to refresh the selection. Code 1 checks
 * the network and starts an online purchase for the selected plan. Code 2 validates a manual
 * transaction form and registers a License, and code 3 copies a card number to the clipboard. The
 * listener keeps no state of its own; all reads and writes go through the PaidActivity.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import android.widget.Toast
import app.account.License
import com.google.android.material.snackbar.Snackbar
import utils.ActivityUtils
import cu.tiaris.mymoneycount.R
import cu.tiaris.mymoneycount.view.PaidActivity

class PaidClickListener(
    private val activity: PaidActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.selectedPlan = SubscriptionPeriod.YEARLY
                activity.updatePlanSelection()
            }

            1 -> {
                val selectedPlan = activity.selectedPlan
                if (selectedPlan != null) {
                    // License id chosen by the plan's position in SubscriptionPeriod
                    val planId = when (selectedPlan.ordinal) {
                        // An ordinal outside 0 to 2 throws, so a fourth SubscriptionPeriod would
                        // need its own branch here.
                        0 -> "YOUR_LICENSE_UUID_0"
                        1 -> "YOUR_LICENSE_UUID_1"
                        2 -> "YOUR_LICENSE_UUID_2"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The progress indicator is shown before the network check, so the offline
                    // path must hide it again before returning.
                    activity.binding.progressIndicator.visibility = View.VISIBLE
                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    // A missing network, null capabilities, or either flag being false all make
                    // the comparison with true fail, and the click ends here.
                    if (network == null || connectivityManager.getNetworkCapabilities(network)
                            ?.run {
                                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            } != true
                    ) {
                        activity.hideProgress()
                        activity.showError("Error de Red: Con\u00e9ctece a internet")
                        return
                    }
                    // The result arrives later through PaidLicenseCallback, which is given both
                    // the activity and the chosen plan.
                    activity.licenseValidator.purchaseLicense(
                        activity,
                        planId,
                        PaidLicenseCallback(activity, selectedPlan)
                    )
                } else {
                    // Without a selected plan nothing is sent.
                    Toast.makeText(activity, activity.getString(R.string.select_a_plan), Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                // Validates the manual payment form and registers the license
                val merchantOpId = activity.binding.merchantOpIdLayout.editText!!.text
                val androidId =
                    Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                // isValid starts true, and only the phone check below can clear it.
                var isValid = true

                val phoneText = activity.binding.phoneLayout.editText!!.text
                val isPhoneNumber = ActivityUtils.isValidPhone(phoneText.toString())
                if (!isPhoneNumber) {
                    val errorMsg = activity.getString(R.string.phone_invalid)
                    activity.binding.phoneLayout.error = errorMsg
                    isValid = false
                }

                // The transaction id's length is checked only when the id is non-blank and the
                // phone passed validation.
                if (merchantOpId != null && !merchantOpId.isBlank() && isValid) {
                    val length = merchantOpId.length
                    // Only exactly 13 characters are accepted; a 12-character id gets the
                    // required-length error and no license is created.
                    if (length == 13) {
                        ActivityUtils.hideKeyboard(activity, activity)
                        val transactionNumber = merchantOpId.toString()
                        // The second argument is false here, while PaymentResultHandler passes
                        // true after a confirmed online payment.
                        val license = License(transactionNumber, false, androidId!!, phoneText.toString())
                        activity.countsClientViewModel.initAppwrite(license, activity)
                    } else {
                        val errorMsg = "${activity.getString(R.string.transaction_number)}: ${activity.getString(R.string.required_length)}"
                        activity.binding.merchantOpIdLayout.error = errorMsg
                    }
                } else {
                    val errorMsg = "${activity.getString(R.string.transaction_number)}: ${activity.getString(R.string.required)}"
                    activity.binding.merchantOpIdLayout.error = errorMsg
                }
            }

            3 -> {
                // Copies the payment card number to the clipboard
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("text", "1111-2222-3333-4444")
                clipboard.setPrimaryClip(clipData)

                val snackBarMsg = activity.getString(R.string.card_copied)
                val snackBar = Snackbar.make(activity.binding.root, snackBarMsg, Snackbar.LENGTH_SHORT)
                snackBar.show()
            }

            4 -> {
                activity.selectedPlan = SubscriptionPeriod.MONTHLY
                activity.updatePlanSelection()
            }

            else -> {
                // Any action code other than 0 to 4 selects the quarterly plan.
                activity.selectedPlan = SubscriptionPeriod.QUARTERLY
                activity.updatePlanSelection()
            }
        }
    }
}
