package app.payment.model

/** An Enzona payment: its transaction, status, total and links (links[0] is the confirmation page). */
class PaymentResponse(
    @JvmField val transactionUuid: String,
    @JvmField val merchantOpId: String?,
    @JvmField val statusCode: String?,
    @JvmField val statusDenom: String?,
    @JvmField val total: String?,
    @JvmField val links: List<PaymentLink>
) {
    override fun toString(): String =
        "PaymentResponse(transactionUuid=$transactionUuid, statusCode=$statusCode, statusDenom=$statusDenom, total=$total)"
}

class PaymentLink(@JvmField val rel: String?, @JvmField val method: String?, @JvmField val href: String)
