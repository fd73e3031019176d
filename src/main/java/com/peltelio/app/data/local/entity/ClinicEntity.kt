/*
 * Room table row for one clinic of a doctor, keyed by clinicId, with photos and specialities kept
 * as JSON array strings.
 */
package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lastUpdated defaults to the epoch milliseconds at construction, not at insert time.
 */
@Entity(tableName = "clinics")
data class ClinicEntity(
    @PrimaryKey val clinicId: String,
    val doctorId: String,
    val clinicName: String,
    val address: String,
    val area: String,
    val city: String,
    val state: String = "Delhi",
    val pincode: String = "110001",
    val latitude: Double,
    val longitude: Double,
    val contactNumber: String,
    val paNumber: String,
    val openingTime: String,
    val closingTime: String,
    val workingDays: String = "Mon - Sat",
    val photosJson: String = "[]",
    val specialitiesJson: String = "[]",
    val lastUpdated: Long = System.currentTimeMillis()
)
