package com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request

import com.google.gson.annotations.SerializedName

data class DetailsDto(
    @SerializedName("discount") val discount: String?,
    @SerializedName("shipping") val shipping: String?,
    @SerializedName("tax") val tax: String?,
    @SerializedName("tip") val tip: String?
)
