package billing

/**
 * One line of an Enzona payment. [code] is the line's description (sent as the item description).
 */
class PaymentItem(
    @JvmField val quantity: Int,
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val price: Double,
    @JvmField val tax: Double
)
