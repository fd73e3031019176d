package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// One subscription plan in the plans list
data class SubscriptionPlanDto(
    @SerializedName("planId") val planId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("priceMonthly") val priceMonthly: Int = 0,
    @SerializedName("priceFormatted") val priceFormatted: String = "",
    @SerializedName("features") val features: List<String> = emptyList(),
    @SerializedName("isPopular") val isPopular: Boolean = false,
    @SerializedName("badge") val badge: String = ""
)
