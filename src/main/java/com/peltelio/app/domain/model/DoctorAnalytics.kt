/*
 * Immutable domain record of one doctor's engagement counts, rating and subscription state, keyed
 * by doctorId.
 */
package com.peltelio.app.domain.model

/**
 * Only weeklyTrends has a default (an empty list), so every other field must be supplied.
 */
data class DoctorAnalytics(
    val doctorId: String,
    val profileViews: Int,
    val searchAppearances: Int,
    val callsGenerated: Int,
    val directionRequests: Int,
    val appointmentBookings: Int,
    val reviewsReceived: Int,
    val averageRating: Double,
    val subscriptionStatus: String,
    val renewalDueDate: String,
    val weeklyTrends: List<WeeklyMetric> = emptyList()
)
