package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Request body for sending an OTP to a mobile number
data class SendOtpRequest(
    @SerializedName("mobile") val mobile: String = ""
)
