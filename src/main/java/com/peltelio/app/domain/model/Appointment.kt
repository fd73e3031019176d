/*
 * Holds one booked visit, keeping patient, doctor and clinic names beside their ids; date, time
 * and status are plain strings.
 */
package com.peltelio.app.domain.model

data class Appointment(
    val appointmentId: String,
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
)
