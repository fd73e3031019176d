/*
 * Carries one user record through Gson, each field bound to the JSON key named in its annotation.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only email is declared nullable, so callers must handle it being absent.
 */
data class UserDto(
    @SerializedName("userId") val userId: String,
    @SerializedName("name") val name: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("email") val email: String?,
    @SerializedName("userType") val userType: String,
    @SerializedName("status") val status: String
)
