/*
 * Gson maps the success flag, call id, bridge number and message from a call result's JSON onto
 * these properties.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CallResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("callId")
    val callId: String,
    @SerializedName("bridgeNumber")
    val bridgeNumber: String,
    @SerializedName("message")
    val message: String
)
