package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// One day's weekly metrics
data class WeeklyMetricDto(
    @SerializedName("day") val day: String,
    @SerializedName("views") val views: Int,
    @SerializedName("calls") val calls: Int,
    @SerializedName("directions") val directions: Int
)
