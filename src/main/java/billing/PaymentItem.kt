package billing

/** One line of an Enzona payment. */
class PaymentItem(
    @JvmField val quantity: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val price: Double,
    @JvmField val tax: Double
)
