package com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.response

import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.AmountDto
import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.ItemDto
import com.google.gson.annotations.SerializedName

/** Payment as the Enzona API returns it (create and complete). */
data class PaymentResponseDto(
    @SerializedName("amount") val amount: AmountDto?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("invoice_number") val invoiceNumber: String?,
    @SerializedName("items") val items: List<ItemDto>?,
    @SerializedName("links") val links: List<LinkResponseDto>,
    @SerializedName("merchant_op_id") val merchantOpId: String?,
    @SerializedName("status_code") val statusCode: String?,
    @SerializedName("status_denom") val statusDenom: String?,
    @SerializedName("terminal_id") val terminalId: String?,
    @SerializedName("transaction_uuid") val transactionUuid: String,
    @SerializedName("updated_at") val updatedAt: String?
)

data class LinkResponseDto(
    @SerializedName("rel") val rel: String?,
    @SerializedName("method") val method: String?,
    @SerializedName("href") val href: String
)
