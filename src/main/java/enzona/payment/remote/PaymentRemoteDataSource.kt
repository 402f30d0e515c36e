/*
 * Turns a suspending Enzona request into a single result type, so callers handle success and
 * failure alike.
 */
package enzona.payment.remote

import app.payment.result.PaymentFailure
import app.payment.result.PaymentOutcome
import app.payment.result.PaymentResult

/** Runs one Enzona call and wraps its outcome: PaymentResult(data), or PaymentFailure(reason). */
class PaymentRemoteDataSource {
    /**
     * Only Exception subclasses become PaymentFailure. An Error thrown by request reaches the
     * caller.
     */
    suspend fun <T> load(request: suspend () -> T): PaymentOutcome =
        try {
            PaymentResult(request())
        } catch (e: Exception) {
            PaymentFailure(e)
        }
}
