package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// Response to OTP verification: the session token and the signed-in user
data class AuthResponse(
    @SerializedName("token") val token: String = "",
    @SerializedName("user") val user: UserDto? = null
)
