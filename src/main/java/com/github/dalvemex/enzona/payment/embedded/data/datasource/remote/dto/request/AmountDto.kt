package com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request

import com.google.gson.annotations.SerializedName

data class AmountDto(
    @SerializedName("details") val details: DetailsDto?,
    @SerializedName("total") val total: String?
)
