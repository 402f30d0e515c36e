package model

/** Outcome of cancelling an Enzona payment. */
data class CancelResult(
    val statusName: String?,
    val transactionName: String?,
    val transactionUuid: String?,
    val statusCode: Int,
    val updateAt: String?
)
