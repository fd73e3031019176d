package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Request body for registering a user's FCM push token
data class RegisterFcmTokenRequest(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("token") val token: String = ""
)
