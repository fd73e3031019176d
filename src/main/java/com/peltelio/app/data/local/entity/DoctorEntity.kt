/*
 * Defines the Room row for the "doctors" table, keyed by doctorId, holding each doctor's profile,
 * rating, fee and clinic details in one flat record.
 */
package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Optional fields default to empty text or 0.0, availableSlotsJson defaults to the text of an
 * empty JSON array, and lastUpdated defaults to construction time in epoch milliseconds.
 */
@Entity(tableName = "doctors")
data class DoctorEntity(
    @PrimaryKey val doctorId: String,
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
    val availableSlotsJson: String = "[]",
    val lastUpdated: Long = System.currentTimeMillis()
)
