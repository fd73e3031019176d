package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Request body for OTP verification
data class VerifyOtpRequest(
    @SerializedName("mobile") val mobile: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("userType") val userType: String
)
