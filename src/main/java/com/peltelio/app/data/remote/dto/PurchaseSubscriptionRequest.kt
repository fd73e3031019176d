/*
 * Body of a request to buy a subscription plan for a doctor, tying the chosen plan to a payment
 * ID.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PurchaseSubscriptionRequest(
    @SerializedName("doctorId") val doctorId: String,
    @SerializedName("planId")   val planId: String,
    @SerializedName("paymentId") val paymentId: String
)
