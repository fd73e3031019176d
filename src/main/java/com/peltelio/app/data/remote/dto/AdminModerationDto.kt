package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// An admin's moderation decision on a doctor, clinic or review (e.g. APPROVED or REJECTED)
data class AdminModerationDto(
    @SerializedName("status") val status: String = "",
    @SerializedName("reason") val reason: String? = null
)
