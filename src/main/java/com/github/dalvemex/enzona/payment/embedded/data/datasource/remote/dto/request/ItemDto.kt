package com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request

import com.google.gson.annotations.SerializedName

data class ItemDto(
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("tax") val tax: String?
)
