/*
 * Body of a request to start a call with a doctor, written to JSON by Gson.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * patientId alone may be null, and Gson by default leaves null fields out of the JSON.
 */
data class InitiateCallRequest(
    @SerializedName("doctorId")     val doctorId: String,
    @SerializedName("doctorName")   val doctorName: String,
    @SerializedName("patientId")    val patientId: String?,
    @SerializedName("callType")     val callType: String,
    @SerializedName("targetNumber") val targetNumber: String,
    @SerializedName("sourceScreen") val sourceScreen: String
)
