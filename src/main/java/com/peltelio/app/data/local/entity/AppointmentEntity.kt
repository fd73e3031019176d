/*
 * Declares the Room "appointments" table: one row per appointment, keyed by appointmentId, with
 * patient, doctor and clinic names stored beside their ids.
 */
package com.peltelio.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * createdTimestamp takes the clock reading from when the object is constructed unless a value is
 * passed.
 */
@Entity(tableName = "appointments")
data class AppointmentEntity(
    @PrimaryKey val appointmentId: String,
    val patientId: String,
    val patientName: String,
    val patientPhone: String,
    val doctorId: String,
    val doctorName: String,
    val doctorSpeciality: String = "",
    val clinicId: String,
    val clinicName: String,
    val clinicAddress: String = "",
    val date: String,
    val time: String,
    val status: String,
    val notes: String = "",
    val isReviewed: Boolean = false,
    val createdTimestamp: Long = System.currentTimeMillis()
)
