package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Response to an OTP send request
data class SendOtpResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String = ""
)
