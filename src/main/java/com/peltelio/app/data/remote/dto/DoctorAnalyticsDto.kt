/*
 * Carries a doctor's analytics as Gson reads them from JSON. It holds the view, search, call,
 * direction, booking and review counts, the average rating, the subscription status and renewal
 * date, and a list of weekly trend entries.
 */
package com.peltelio.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only weeklyTrends has a default, an empty list, so Kotlin code that builds this class must pass
 * every other field.
 */
data class DoctorAnalyticsDto(
    @SerializedName("doctorId")
    val doctorId: String,
    @SerializedName("profileViews")
    val profileViews: Int,
    @SerializedName("searchAppearances")
    val searchAppearances: Int,
    @SerializedName("callsGenerated")
    val callsGenerated: Int,
    @SerializedName("directionRequests")
    val directionRequests: Int,
    @SerializedName("appointmentBookings")
    val appointmentBookings: Int,
    @SerializedName("reviewsReceived")
    val reviewsReceived: Int,
    @SerializedName("averageRating")
    val averageRating: Double,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String,
    @SerializedName("renewalDueDate")
    val renewalDueDate: String,
    @SerializedName("weeklyTrends")
    val weeklyTrends: List<WeeklyMetricDto> = emptyList()
)
