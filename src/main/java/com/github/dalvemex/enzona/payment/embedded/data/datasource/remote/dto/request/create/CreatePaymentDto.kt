package com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.create

import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.AmountDto
import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.ItemDto
import com.google.gson.annotations.SerializedName

data class CreatePaymentDto(
    @SerializedName("amount") val amount: AmountDto,
    @SerializedName("buyer_identity_code") val buyerIdentityCode: String,
    @SerializedName("cancel_url") val cancelUrl: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("description") val description: String,
    @SerializedName("invoice_number") val invoiceNumber: String,
    @SerializedName("items") val items: List<ItemDto>,
    @SerializedName("merchant_op_id") val merchantOpId: String,
    @SerializedName("merchant_uuid") val merchantUuid: String,
    @SerializedName("return_url") val returnUrl: String,
    @SerializedName("terminal_id") val terminalId: String
)
