/*
 * Receives the outcome of a payment call and reacts according to the action code it was built
 * with. With action 0, a PaymentResult hides the form and shows a JavaScript-enabled web view. It
 * attaches a PaymentWebViewClient that carries this handler's transaction id, preference holder,
 * device id and phone, then loads the first link of the PaymentResponse. With any other action, a
 * PaymentResult sets a paid-in-process flag in shared preferences, hides the keyboard and
 * registers a paid License. A PaymentFailure shows an error snackbar for either action, with a
 * different message for each. Implementing Function1 lets the handler be passed wherever a
 * one-argument callback is expected.
 */
package app.ui.listeners

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.account.License
import app.payment.model.PaymentResponse
import app.payment.result.PaymentFailure
import app.payment.result.PaymentOutcome
import app.payment.result.PaymentResult
import com.google.android.material.snackbar.Snackbar
import purchase.PurchaseState
import cu.tiaris.mymoneycount.R
import cu.tiaris.mymoneycount.view.PaidActivity
import kotlin.jvm.internal.Ref

class PaymentResultHandler(
    private val activity: PaidActivity,
    private val merchantOpId: String,
    private val prefsHolder: Ref.ObjectRef<PurchaseState>,
    private val androidId: String?,
    private val phoneText: Editable,
    private val action: Int
) : Function1<Any?, Unit> {

    companion object {
        /**
         * Used as the license transaction id whenever the id does not have 11 characters.
         */
        private val DEFAULT_VALUE: String = ""
    }

    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                // Opens the returned payment page in the web view
                when (val paymentResult = result as PaymentOutcome) {
                    is PaymentResult -> {
                        activity.binding.webView.visibility = View.VISIBLE
                        activity.binding.formLayout.visibility = View.GONE
                        val webSettings = activity.binding.webView.settings
                        webSettings.javaScriptEnabled = true
                        val webViewClient = PaymentWebViewClient(
                            activity,
                            paymentResult,
                            merchantOpId,
                            prefsHolder,
                            androidId,
                            phoneText
                        )
                        activity.binding.webView.webViewClient = webViewClient
                        // Only the first link is loaded, and an empty links list throws before any
                        // page opens.
                        val redirectURL = (paymentResult.data as PaymentResponse).links[0].href
                        activity.binding.webView.loadUrl(redirectURL)
                    }

                    is PaymentFailure -> {
                        val message = activity.getString(R.string.error_payment_create)
                        val snackBar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT)
                        snackBar.show()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Registers the license once the payment is confirmed
                when (result as PaymentOutcome) {
                    is PaymentResult -> {
                        val message = activity.getString(R.string.payment_success)
                        val snackBar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT)
                        snackBar.show()
                        // An 11-character id gains a leading zero, giving 12 characters; an id of
                        // any other length is replaced by DEFAULT_VALUE.
                        val mopId = if (merchantOpId.length == 11) "0$merchantOpId" else DEFAULT_VALUE
                        // The flag is written through apply before registration starts, so the
                        // write is queued and does not block this callback.
                        prefsHolder.element.sharedPreferences.edit().putBoolean("PAID_IN_PROCESS", true).apply()
                        val deviceId = androidId!!
                        val phone = phoneText.toString()
                        val currentFocus = activity.currentFocus
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (currentFocus != null) {
                            // The keyboard is hidden only when a view holds focus, because its
                            // window token is needed.
                            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                        }
                        val license = License(mopId, true, deviceId, phone)
                        activity.countsClientViewModel.initAppwrite(license, activity)
                    }

                    is PaymentFailure -> {
                        val message = activity.getString(R.string.error_payment_complete)
                        val snackBar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT)
                        snackBar.show()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
