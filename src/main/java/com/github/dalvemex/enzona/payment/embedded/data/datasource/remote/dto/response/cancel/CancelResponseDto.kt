package com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.response.cancel

import androidx.annotation.Keep as a_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields are non-null Strings; updateAt is kept as raw text, not parsed into a date.
 */
@a_2
internal data class CancelResponseDto(
    @b_2("status_code")
    val statusCode: String,
    @b_2("status_denom")
    val statusName: String,
    @b_2("transaction_denom")
    val transactionName: String,
    @b_2("transaction_uuid")
    val transactionUuid: String,
    @b_2("updated_at")
    val updateAt: String
)
