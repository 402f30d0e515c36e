package app.payment.result

/** Outcome of an Enzona payment call: [PaymentResult] with its data, or [PaymentFailure]. */
sealed class PaymentOutcome

/** A call that succeeded; [data] is what the call returned (payment, token or cancel result). */
class PaymentResult(@JvmField val data: Any?) : PaymentOutcome() {
    override fun toString(): String = "PaymentResult(data=$data)"
}

/** A call that failed, with the reason. */
class PaymentFailure(@JvmField val exception: Throwable) : PaymentOutcome() {
    override fun toString(): String = "PaymentFailure(exception=$exception)"
}
