/*
 * Immutable record of one doctor's paid plan, with dates and status held as plain strings.
 */
package com.peltelio.app.domain.model

data class DoctorSubscription(
    val subscriptionId: String,
    val doctorId: String,
    val planName: String,
    val amount: Int,
    val startDate: String,
    val expiryDate: String,
    val status: String,
    val daysRemaining: Int = 30
)
