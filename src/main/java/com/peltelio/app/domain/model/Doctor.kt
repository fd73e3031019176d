/*
 * Immutable domain record of a doctor's profile, clinic, location and saved state; as a data class
 * it compares by value and supports copy.
 */
package com.peltelio.app.domain.model

/**
 * The first ten parameters are required; the rest have defaults, so a Doctor can be built from
 * core profile data alone.
 */
data class Doctor(
    val doctorId: String,
    val name: String,
    val speciality: String,
    val qualification: String,
    val experience: Int,
    val registrationNumber: String,
    val rating: Double,
    val reviewCount: Int,
    val verifiedStatus: Boolean,
    val consultationFee: Int,
    val photoUrl: String = "",
    val about: String = "",
    val clinicId: String = "",
    val clinicName: String = "",
    val clinicAddress: String = "",
    val clinicTimings: String = "",
    val clinicContactNumber: String = "",
    val paNumber: String = "",
    val distanceKm: Double = 0.0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val isSaved: Boolean = false,
    val availableSlots: List<String> = emptyList()
)
