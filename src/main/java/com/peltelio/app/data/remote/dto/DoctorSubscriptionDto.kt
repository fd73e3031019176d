/*
 * Holds a doctor's subscription record from the server, with each field bound by Gson to the JSON
 * key of the same name.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Dates and status are kept as the raw strings from the JSON.
 */
data class DoctorSubscriptionDto(
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("doctorId")        val doctorId: String,
    @SerializedName("planName")        val planName: String,
    @SerializedName("amount")          val amount: Int,
    @SerializedName("startDate")       val startDate: String,
    @SerializedName("expiryDate")      val expiryDate: String,
    @SerializedName("status")          val status: String,
    @SerializedName("daysRemaining")   val daysRemaining: Int
)
