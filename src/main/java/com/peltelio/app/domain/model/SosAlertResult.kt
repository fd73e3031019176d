package com.peltelio.app.domain.model

/**
 * Result returned after an SOS alert is dispatched.
 */
data class SosAlertResult(
    val alertId: String,
    val timestamp: Long,
    val nearestHospitalName: String,
    val nearestHospitalContact: String,
    val distanceKm: Double,
    val patientLat: Double,
    val patientLng: Double,
    val status: String = "DISPATCHED",
    val message: String
)
